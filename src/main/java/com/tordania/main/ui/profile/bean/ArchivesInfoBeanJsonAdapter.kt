/*
 * Converts between JSON objects and ArchivesInfoBean with Moshi, mapping 55 JSON keys, some with a
 * "_cn" suffix, onto the bean's constructor parameters. fromJson reads the object key by key into
 * locals, matching names against a fixed option table whose positions drive a when dispatch, and
 * records in a bit mask whether birthCertificateNo was seen. If it was, the primary constructor is
 * called directly; otherwise Kotlin's synthetic default-argument constructor is used, found by
 * reflection once and cached in a volatile field. toJson writes all 55 names back in the same
 * order, with one String and one boxed-Int delegate adapter handling every value.
 */
package com.tordania.main.ui.profile.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is a plain constructor parameter, not a property, so it is used only here to
 * obtain the two delegate adapters and is not kept afterwards.
 */
class ArchivesInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchivesInfoBean>() {
    /**
     * Positions in this table are the contract with fromJson: selectName returns the index of the
     * matched name, and each when branch assumes that index, so inserting or reordering a name
     * here shifts every later branch. Names match exactly, so "bloodType" and "bloodType_cn" are
     * separate keys feeding bloodType and bloodTypeCn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "age",
        "archiveType",
        "avatarUri",
        "birthday",
        "birthplace",
        "bloodType",
        "bloodType_cn",
        "chestCircumference",
        "code",
        "dueDate",
        "educational",
        "educational_cn",
        "email",
        "headCircumference",
        "height",
        "hometown",
        "hometownAddress",
        "id",
        "idcard",
        "marriage",
        "marriage_cn",
        "medicalTreatmentPayType",
        "medicalTreatmentPayType_cn",
        "memberId",
        "mobile",
        "name",
        "nation",
        "nationality",
        "occupation",
        "occupation_cn",
        "organizationId",
        "phone",
        "relationId",
        "residentType",
        "residentType_cn",
        "rhBloodType",
        "rhBloodType_cn",
        "sex",
        "sex_cn",
        "type",
        "type_cn",
        "waistline",
        "weight",
        "workType",
        "workType_cn",
        "workUnit",
        "birthChestCircumference",
        "birthHeadCircumference",
        "birthLength",
        "birthWeight",
        "fatherName",
        "motherName",
        "defaultStatus",
        "birthCertificateNo",
    )

    /**
     * One adapter instance serves all 49 String-typed properties; "address" is only the field name
     * passed to Moshi for this lookup, not a restriction on where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "address",
    )

    /**
     * Int::class.javaObjectType requests java.lang.Integer rather than primitive int, matching the
     * nullable Int? properties; this single adapter serves all six Int fields: age, archiveType,
     * marriage, relationId, sex and defaultStatus.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "age",
    )

    @Volatile
    private var constructorRef: Constructor<ArchivesInfoBean>? = null

    /**
     * The capacity 38 is exactly the result's length: 21 characters of "GeneratedJsonAdapter(", 16
     * of "ArchivesInfoBean" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ArchivesInfoBean").append(')')
    }

    /**
     * Every local starts as null, so a key absent from the JSON reaches the primary constructor as
     * null. A key that appears twice keeps the value read last, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ArchivesInfoBean {
        var address: String? = null
        var age: Int? = null
        var archiveType: Int? = null
        var avatarUri: String? = null
        var birthday: String? = null
        var birthplace: String? = null
        var bloodType: String? = null
        var bloodTypeCn: String? = null
        var chestCircumference: String? = null
        var code: String? = null
        var dueDate: String? = null
        var educational: String? = null
        var educationalCn: String? = null
        var email: String? = null
        var headCircumference: String? = null
        var height: String? = null
        var hometown: String? = null
        var hometownAddress: String? = null
        var id: String? = null
        var idcard: String? = null
        var marriage: Int? = null
        var marriageCn: String? = null
        var medicalTreatmentPayType: String? = null
        var medicalTreatmentPayTypeCn: String? = null
        var memberId: String? = null
        var mobile: String? = null
        var name: String? = null
        var nation: String? = null
        var nationality: String? = null
        var occupation: String? = null
        var occupationCn: String? = null
        var organizationId: String? = null
        var phone: String? = null
        var relationId: Int? = null
        var residentType: String? = null
        var residentTypeCn: String? = null
        var rhBloodType: String? = null
        var rhBloodTypeCn: String? = null
        var sex: Int? = null
        var sexCn: String? = null
        var type: String? = null
        var typeCn: String? = null
        var waistline: String? = null
        var weight: String? = null
        var workType: String? = null
        var workTypeCn: String? = null
        var workUnit: String? = null
        var birthChestCircumference: String? = null
        var birthHeadCircumference: String? = null
        var birthLength: String? = null
        var birthWeight: String? = null
        var fatherName: String? = null
        var motherName: String? = null
        var defaultStatus: Int? = null
        var birthCertificateNo: String? = null
        // mask0 is the second mask word of the synthetic constructor, covering parameters from
        // index 32 on, where a set bit means the parameter takes its default. It starts at -1 with
        // every bit set, and only birthCertificateNo, parameter 54 = 32 + 22, clears a bit.
        var mask0 = -1

        // beginObject fails if the next token is not an object, so an array or scalar here stops
        // parsing before any field is read.
        reader.beginObject()

        // Keys are handled in whatever order they arrive; the loop ends when the reader reaches
        // the object's closing brace.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches an option and returns its index; on -1
            // the name is left unread, which is why the unknown branch must call skipName before
            // skipValue.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                // Indexes 1, 2, 20, 33, 38 and 53 read through integerAdapter and every other
                // index through stringAdapter, so each branch's adapter has to agree with its
                // property's declared type.
                1 -> age = integerAdapter.fromJson(reader)
                2 -> archiveType = integerAdapter.fromJson(reader)
                3 -> avatarUri = stringAdapter.fromJson(reader)
                4 -> birthday = stringAdapter.fromJson(reader)
                5 -> birthplace = stringAdapter.fromJson(reader)
                6 -> bloodType = stringAdapter.fromJson(reader)
                7 -> bloodTypeCn = stringAdapter.fromJson(reader)
                8 -> chestCircumference = stringAdapter.fromJson(reader)
                9 -> code = stringAdapter.fromJson(reader)
                10 -> dueDate = stringAdapter.fromJson(reader)
                11 -> educational = stringAdapter.fromJson(reader)
                12 -> educationalCn = stringAdapter.fromJson(reader)
                13 -> email = stringAdapter.fromJson(reader)
                14 -> headCircumference = stringAdapter.fromJson(reader)
                15 -> height = stringAdapter.fromJson(reader)
                16 -> hometown = stringAdapter.fromJson(reader)
                17 -> hometownAddress = stringAdapter.fromJson(reader)
                18 -> id = stringAdapter.fromJson(reader)
                19 -> idcard = stringAdapter.fromJson(reader)
                20 -> marriage = integerAdapter.fromJson(reader)
                21 -> marriageCn = stringAdapter.fromJson(reader)
                22 -> medicalTreatmentPayType = stringAdapter.fromJson(reader)
                23 -> medicalTreatmentPayTypeCn = stringAdapter.fromJson(reader)
                24 -> memberId = stringAdapter.fromJson(reader)
                25 -> mobile = stringAdapter.fromJson(reader)
                26 -> name = stringAdapter.fromJson(reader)
                27 -> nation = stringAdapter.fromJson(reader)
                28 -> nationality = stringAdapter.fromJson(reader)
                29 -> occupation = stringAdapter.fromJson(reader)
                30 -> occupationCn = stringAdapter.fromJson(reader)
                31 -> organizationId = stringAdapter.fromJson(reader)
                32 -> phone = stringAdapter.fromJson(reader)
                33 -> relationId = integerAdapter.fromJson(reader)
                34 -> residentType = stringAdapter.fromJson(reader)
                35 -> residentTypeCn = stringAdapter.fromJson(reader)
                36 -> rhBloodType = stringAdapter.fromJson(reader)
                37 -> rhBloodTypeCn = stringAdapter.fromJson(reader)
                38 -> sex = integerAdapter.fromJson(reader)
                39 -> sexCn = stringAdapter.fromJson(reader)
                40 -> type = stringAdapter.fromJson(reader)
                41 -> typeCn = stringAdapter.fromJson(reader)
                42 -> waistline = stringAdapter.fromJson(reader)
                43 -> weight = stringAdapter.fromJson(reader)
                44 -> workType = stringAdapter.fromJson(reader)
                45 -> workTypeCn = stringAdapter.fromJson(reader)
                46 -> workUnit = stringAdapter.fromJson(reader)
                47 -> birthChestCircumference = stringAdapter.fromJson(reader)
                48 -> birthHeadCircumference = stringAdapter.fromJson(reader)
                49 -> birthLength = stringAdapter.fromJson(reader)
                50 -> birthWeight = stringAdapter.fromJson(reader)
                51 -> fatherName = stringAdapter.fromJson(reader)
                52 -> motherName = stringAdapter.fromJson(reader)
                53 -> defaultStatus = integerAdapter.fromJson(reader)
                // Index 54 is the only branch that also updates mask0, which makes
                // birthCertificateNo the only key whose presence decides which constructor is
                // called.
                54 -> {
                    birthCertificateNo = stringAdapter.fromJson(reader)
                    // 1 shl 22 is 0x00400000; inverting it and and-ing clears only bit 22, taking
                    // mask0 from -1 (0xffffffff) to 0xffbfffff, and a repeated key leaves it
                    // unchanged.
                    mask0 = mask0 and (1 shl 22).inv()
                }

                -1 -> {
                    // Unknown keys are dropped: skipName discards the unmatched name and skipValue
                    // discards its entire value, including nested objects or arrays, so an extra
                    // field never reaches the bean.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, leaving the reader just past this object so an enclosing
        // reader, such as one walking an array, can continue.
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor can be used
        if (mask0 == 0xffbfffff.toInt()) {
            // A direct call with named arguments and no reflection; each parameter receives
            // exactly the value read, including null for every absent key.
            return ArchivesInfoBean(
                address = address,
                age = age,
                archiveType = archiveType,
                avatarUri = avatarUri,
                birthday = birthday,
                birthplace = birthplace,
                bloodType = bloodType,
                bloodTypeCn = bloodTypeCn,
                chestCircumference = chestCircumference,
                code = code,
                dueDate = dueDate,
                educational = educational,
                educationalCn = educationalCn,
                email = email,
                headCircumference = headCircumference,
                height = height,
                hometown = hometown,
                hometownAddress = hometownAddress,
                id = id,
                idcard = idcard,
                marriage = marriage,
                marriageCn = marriageCn,
                medicalTreatmentPayType = medicalTreatmentPayType,
                medicalTreatmentPayTypeCn = medicalTreatmentPayTypeCn,
                memberId = memberId,
                mobile = mobile,
                name = name,
                nation = nation,
                nationality = nationality,
                occupation = occupation,
                occupationCn = occupationCn,
                organizationId = organizationId,
                phone = phone,
                relationId = relationId,
                residentType = residentType,
                residentTypeCn = residentTypeCn,
                rhBloodType = rhBloodType,
                rhBloodTypeCn = rhBloodTypeCn,
                sex = sex,
                sexCn = sexCn,
                type = type,
                typeCn = typeCn,
                waistline = waistline,
                weight = weight,
                workType = workType,
                workTypeCn = workTypeCn,
                workUnit = workUnit,
                birthChestCircumference = birthChestCircumference,
                birthHeadCircumference = birthHeadCircumference,
                birthLength = birthLength,
                birthWeight = birthWeight,
                fatherName = fatherName,
                motherName = motherName,
                defaultStatus = defaultStatus,
                birthCertificateNo = birthCertificateNo,
            )
        } else {
            // The lookup runs only while constructorRef is null and stores its result through
            // also. The type list must give the 55 properties in declaration order, with boxed
            // Integer at positions 1, 2, 20, 33, 38 and 53, then two primitive int mask words and
            // the DefaultConstructorMarker class; any mismatch with the bean's constructor makes
            // getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: ArchivesInfoBean::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Arguments line up one-to-one with the parameter types above: the 55 read values, the
            // two mask words, then null for the marker slot, which only keeps this signature
            // distinct from the primary constructor. An exception thrown inside the constructor
            // surfaces wrapped in InvocationTargetException.
            return constructor.newInstance(
                address,
                age,
                archiveType,
                avatarUri,
                birthday,
                birthplace,
                bloodType,
                bloodTypeCn,
                chestCircumference,
                code,
                dueDate,
                educational,
                educationalCn,
                email,
                headCircumference,
                height,
                hometown,
                hometownAddress,
                id,
                idcard,
                marriage,
                marriageCn,
                medicalTreatmentPayType,
                medicalTreatmentPayTypeCn,
                memberId,
                mobile,
                name,
                nation,
                nationality,
                occupation,
                occupationCn,
                organizationId,
                phone,
                relationId,
                residentType,
                residentTypeCn,
                rhBloodType,
                rhBloodTypeCn,
                sex,
                sexCn,
                type,
                typeCn,
                waistline,
                weight,
                workType,
                workTypeCn,
                workUnit,
                birthChestCircumference,
                birthHeadCircumference,
                birthLength,
                birthWeight,
                fatherName,
                motherName,
                defaultStatus,
                birthCertificateNo,
                0xffffffff.toInt(),
                mask0,

                null
            )
        }
    }

    /**
     * The parameter is nullable only to match JsonAdapter's signature; a null bean is rejected
     * here instead of being written as JSON null, and wrapping with nullSafe() is what handles
     * null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: ArchivesInfoBean?) {
        if (value_ == null)
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All 55 names are written for every bean in the option-table order, with no null check on
        // the properties; what a null value becomes in the output is left to the delegate adapter
        // and the writer.
        writer.beginObject()

        // The JSON names are written rather than the Kotlin property names, so bloodTypeCn goes
        // out as "bloodType_cn" and reads back through option 7; each name call must be followed
        // by exactly one value.
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)

        writer.name("age")
        integerAdapter.toJson(writer, value_.age)

        writer.name("archiveType")
        integerAdapter.toJson(writer, value_.archiveType)

        writer.name("avatarUri")
        stringAdapter.toJson(writer, value_.avatarUri)

        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)

        writer.name("birthplace")
        stringAdapter.toJson(writer, value_.birthplace)

        writer.name("bloodType")
        stringAdapter.toJson(writer, value_.bloodType)

        writer.name("bloodType_cn")
        stringAdapter.toJson(writer, value_.bloodTypeCn)

        writer.name("chestCircumference")
        stringAdapter.toJson(writer, value_.chestCircumference)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("dueDate")
        stringAdapter.toJson(writer, value_.dueDate)

        writer.name("educational")
        stringAdapter.toJson(writer, value_.educational)

        writer.name("educational_cn")
        stringAdapter.toJson(writer, value_.educationalCn)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("headCircumference")
        stringAdapter.toJson(writer, value_.headCircumference)

        writer.name("height")
        stringAdapter.toJson(writer, value_.height)

        writer.name("hometown")
        stringAdapter.toJson(writer, value_.hometown)

        writer.name("hometownAddress")
        stringAdapter.toJson(writer, value_.hometownAddress)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("idcard")
        stringAdapter.toJson(writer, value_.idcard)

        writer.name("marriage")
        integerAdapter.toJson(writer, value_.marriage)

        writer.name("marriage_cn")
        stringAdapter.toJson(writer, value_.marriageCn)

        writer.name("medicalTreatmentPayType")
        stringAdapter.toJson(writer, value_.medicalTreatmentPayType)

        writer.name("medicalTreatmentPayType_cn")
        stringAdapter.toJson(writer, value_.medicalTreatmentPayTypeCn)

        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)

        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("nation")
        stringAdapter.toJson(writer, value_.nation)

        writer.name("nationality")
        stringAdapter.toJson(writer, value_.nationality)

        writer.name("occupation")
        stringAdapter.toJson(writer, value_.occupation)

        writer.name("occupation_cn")
        stringAdapter.toJson(writer, value_.occupationCn)

        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)

        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("relationId")
        integerAdapter.toJson(writer, value_.relationId)

        writer.name("residentType")
        stringAdapter.toJson(writer, value_.residentType)

        writer.name("residentType_cn")
        stringAdapter.toJson(writer, value_.residentTypeCn)

        writer.name("rhBloodType")
        stringAdapter.toJson(writer, value_.rhBloodType)

        writer.name("rhBloodType_cn")
        stringAdapter.toJson(writer, value_.rhBloodTypeCn)

        writer.name("sex")
        integerAdapter.toJson(writer, value_.sex)

        writer.name("sex_cn")
        stringAdapter.toJson(writer, value_.sexCn)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("type_cn")
        stringAdapter.toJson(writer, value_.typeCn)

        writer.name("waistline")
        stringAdapter.toJson(writer, value_.waistline)

        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)

        writer.name("workType")
        stringAdapter.toJson(writer, value_.workType)

        writer.name("workType_cn")
        stringAdapter.toJson(writer, value_.workTypeCn)

        writer.name("workUnit")
        stringAdapter.toJson(writer, value_.workUnit)

        writer.name("birthChestCircumference")
        stringAdapter.toJson(writer, value_.birthChestCircumference)

        writer.name("birthHeadCircumference")
        stringAdapter.toJson(writer, value_.birthHeadCircumference)

        writer.name("birthLength")
        stringAdapter.toJson(writer, value_.birthLength)

        writer.name("birthWeight")
        stringAdapter.toJson(writer, value_.birthWeight)

        writer.name("fatherName")
        stringAdapter.toJson(writer, value_.fatherName)

        writer.name("motherName")
        stringAdapter.toJson(writer, value_.motherName)

        writer.name("defaultStatus")
        integerAdapter.toJson(writer, value_.defaultStatus)

        // birthCertificateNo is written last; as long as the writer keeps this pair, a bean
        // written here and read back by fromJson has the key and takes the primary-constructor
        // path.
        writer.name("birthCertificateNo")
        stringAdapter.toJson(writer, value_.birthCertificateNo)

        // Closes the object opened at the start, so each toJson call emits one complete JSON
        // object.
        writer.endObject()
    }
}
