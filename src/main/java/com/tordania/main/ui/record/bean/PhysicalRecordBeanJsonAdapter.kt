/*
 * Converts PhysicalRecordBean to and from JSON for Moshi. fromJson walks the object key by key,
 * matches each name against options by index and hands the value to one of four shared per-type
 * adapters, then builds the bean. toJson writes every property back in declaration order. The
 * option list, the when branches and the constructor call must agree on names and order, since a
 * position in options picks the branch.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to fetch the four value adapters once, when this adapter is built.
 * The instance itself is not stored.
 */
class PhysicalRecordBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhysicalRecordBean>() {
    /**
     * selectName returns the position of the matched name in this list, so age must stay at index
     * 0 and tenantCode at index 18 to match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "age",
        "birthday",
        "bodycheckNo",
        "bodycheckPersonArchivesId",
        "bodycheckTime",
        "bodycheckTimeStr",
        "dataType",
        "externalCode",
        "id",
        "idcard",
        "isDataReport",
        "isPdfReport",
        "marriage",
        "name",
        "platformSysCode",
        "reportPath",
        "sex",
        "significantPositiveFlag",
        "tenantCode"
    )

    /**
     * Boxed Int type, so a JSON null reads as a null Int. One instance serves age, dataType,
     * isDataReport, isPdfReport, marriage and sex.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    /**
     * Shared by every nullable String property, even though it is fetched under the name birthday.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthday")

    /**
     * Same String type as stringAdapter but kept separate for the one non-null property. It can
     * still return null, and fromJson turns that null into an error.
     */
    private val bodycheckTimeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bodycheckTime")

    /**
     * Boxed Boolean, so a JSON null leaves significantPositiveFlag null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "significantPositiveFlag"
        )

    /**
     * Reads one JSON object and returns a bean, and throws if bodycheckTime is absent or null. For
     * {"bodycheckTime":"t","foo":1}, the result has bodycheckTime "t" and every other property
     * null, and foo is skipped.
     */
    override fun fromJson(reader: JsonReader): PhysicalRecordBean {
        // Each local starts null, so a key that never appears leaves its property null. A key seen
        // twice keeps its last value.
        var age: Int? = null
        var birthday: String? = null
        var bodycheckNo: String? = null
        var bodycheckPersonArchivesId: String? = null
        // Nullable here even though the bean property is not, so that a missing key can be
        // detected and reported after the loop.
        var bodycheckTime: String? = null
        var bodycheckTimeStr: String? = null
        var dataType: Int? = null
        var externalCode: String? = null
        var id: String? = null
        var idcard: String? = null
        var isDataReport: Int? = null
        var isPdfReport: Int? = null
        var marriage: Int? = null
        var name: String? = null
        var platformSysCode: String? = null
        var reportPath: String? = null
        var sex: Int? = null
        var significantPositiveFlag: Boolean? = null
        var tenantCode: String? = null

        // Throws if the next token is not the start of an object, so array input fails here.
        reader.beginObject()

        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed. Otherwise the next
                    // selectName would read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> age = intAdapter.fromJson(reader)
                1 -> birthday = stringAdapter.fromJson(reader)
                2 -> bodycheckNo = stringAdapter.fromJson(reader)
                3 -> bodycheckPersonArchivesId = stringAdapter.fromJson(reader)
                // An explicit JSON null fails here at once through unexpectedNull. An absent key
                // is caught only when the bean is built.
                4 -> bodycheckTime = bodycheckTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bodycheckTime",
                        "bodycheckTime",
                        reader
                    )
                5 -> bodycheckTimeStr = stringAdapter.fromJson(reader)
                6 -> dataType = intAdapter.fromJson(reader)
                7 -> externalCode = stringAdapter.fromJson(reader)
                8 -> id = stringAdapter.fromJson(reader)
                9 -> idcard = stringAdapter.fromJson(reader)
                10 -> isDataReport = intAdapter.fromJson(reader)
                11 -> isPdfReport = intAdapter.fromJson(reader)
                12 -> marriage = intAdapter.fromJson(reader)
                13 -> name = stringAdapter.fromJson(reader)
                14 -> platformSysCode = stringAdapter.fromJson(reader)
                15 -> reportPath = stringAdapter.fromJson(reader)
                16 -> sex = intAdapter.fromJson(reader)
                17 -> significantPositiveFlag = booleanAdapter.fromJson(reader)
                18 -> tenantCode = stringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace, which leaves the reader just past this object for any caller
        // reading further.
        reader.endObject()

        return PhysicalRecordBean(
            age = age,
            birthday = birthday,
            bodycheckNo = bodycheckNo,
            bodycheckPersonArchivesId = bodycheckPersonArchivesId,
            bodycheckTime = bodycheckTime
                ?: throw Util.missingProperty(
                    "bodycheckTime",
                    "bodycheckTime",
                    reader
                ),
            bodycheckTimeStr = bodycheckTimeStr,
            dataType = dataType,
            externalCode = externalCode,
            id = id,
            idcard = idcard,
            isDataReport = isDataReport,
            isPdfReport = isPdfReport,
            marriage = marriage,
            name = name,
            platformSysCode = platformSysCode,
            reportPath = reportPath,
            sex = sex,
            significantPositiveFlag = significantPositiveFlag,
            tenantCode = tenantCode
        )
    }

    /**
     * Writes all nineteen properties in declaration order. When the writer's serializeNulls is
     * off, Moshi drops a name whose value is null, so null properties vanish from the output. When
     * it is on, they appear as null.
     */
    override fun toJson(writer: JsonWriter, value_: PhysicalRecordBean?) {
        // A null bean is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("age")
        intAdapter.toJson(writer, value_.age)

        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)

        writer.name("bodycheckNo")
        stringAdapter.toJson(writer, value_.bodycheckNo)

        writer.name("bodycheckPersonArchivesId")
        stringAdapter.toJson(writer, value_.bodycheckPersonArchivesId)

        // The bean declares this property non-null, so this name is always followed by a string
        // value.
        writer.name("bodycheckTime")
        bodycheckTimeAdapter.toJson(writer, value_.bodycheckTime)

        writer.name("bodycheckTimeStr")
        stringAdapter.toJson(writer, value_.bodycheckTimeStr)

        writer.name("dataType")
        intAdapter.toJson(writer, value_.dataType)

        writer.name("externalCode")
        stringAdapter.toJson(writer, value_.externalCode)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("idcard")
        stringAdapter.toJson(writer, value_.idcard)

        writer.name("isDataReport")
        intAdapter.toJson(writer, value_.isDataReport)

        writer.name("isPdfReport")
        intAdapter.toJson(writer, value_.isPdfReport)

        writer.name("marriage")
        intAdapter.toJson(writer, value_.marriage)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("platformSysCode")
        stringAdapter.toJson(writer, value_.platformSysCode)

        writer.name("reportPath")
        stringAdapter.toJson(writer, value_.reportPath)

        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)

        writer.name("significantPositiveFlag")
        booleanAdapter.toJson(writer, value_.significantPositiveFlag)

        writer.name("tenantCode")
        stringAdapter.toJson(writer, value_.tenantCode)

        writer.endObject()
    }


    /**
     * The capacity 40 is exactly the length of the result,
     * GeneratedJsonAdapter(PhysicalRecordBean): 21 plus 18 plus 1 characters.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("PhysicalRecordBean")
            append(')')
        }
    }
}
