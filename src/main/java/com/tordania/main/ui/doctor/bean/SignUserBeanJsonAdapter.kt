/*
 * Converts between a JSON object with fifty known keys and SignUserBean using Moshi. fromJson
 * walks the object once, matching keys through a JsonReader.Options table. Each value is decoded
 * by one of six delegate adapters into a local, and the code clears one bit in one of two int
 * masks to record which keys appeared. If every key appeared the normal constructor is called;
 * otherwise the reflective defaults constructor receives both masks so absent fields get their
 * defaults. toJson writes the same fifty keys in table order, reading several values from
 * properties whose names differ from their keys.
 */
package com.tordania.main.ui.doctor.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only here, during construction, to obtain the delegate adapters.
 * After that the adapter keeps only those delegates and the cached constructor.
 */
class SignUserBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUserBean>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson switch on. Index 49 is the key marriage_cn, which is stored in the local
     * marriageCn. Changing the order means renumbering branches and mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "age", "ageSegmentation",
            "avatarUri", "belongDoctorCode", "belongDoctorExternalCode", "belongDoctorId", "belongDoctorName",
            "birthday", "birthplace", "bodycheckInfoNum", "bodycheckNo", "bodycheckTime", "code", "company",
            "createTime", "dangerLevel", "dataType", "deptName", "email", "emrNum", "height", "id", "idcard",
            "isMember", "labelNames", "level", "mobile", "name", "nationality", "occupation", "organizationId",
            "packageName", "phone", "platformSysCode", "registerStatus", "riskLevelResDto", "serviceInfoId",
            "serviceTime", "sex", "signApplyFlag", "significantPositiveFlag", "tenantCode", "useStatus",
            "visitStatus", "weight", "workType", "memberId", "marriage", "marriage_cn")

    /**
     * Shared by every String field even though it is labelled address, which is only the name used
     * for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address")

    /**
     * Int::class.javaObjectType requests boxed Integer, so this adapter and the locals it fills
     * can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    /**
     * Serves both height and weight, which are read and written as boxed Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "height")

    /**
     * The element type is passed as a parameterized List of String, so the delegate decodes a JSON
     * array element by element.
     */
    private val labelNamesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "labelNames")

    /**
     * Shared by registerStatus, signApplyFlag and significantPositiveFlag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "registerStatus")

    /**
     * Decodes the nested riskLevelResDto object with whatever adapter Moshi supplies for
     * SignUserBean.RiskLevelResDto.
     */
    private val riskLevelResDtoAdapter: JsonAdapter<SignUserBean.RiskLevelResDto> =
            moshi.adapter(SignUserBean.RiskLevelResDto::class.java, emptySet(), "riskLevelResDto")

    /**
     * Caches the defaults constructor for the else branch of fromJson. It is volatile so other
     * threads see the stored value, and racing first calls each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SignUserBean>? = null

    /**
     * The capacity 34 equals the length of the returned label.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SignUserBean").append(')')
    }

    /**
     * Reads exactly one JSON object from the reader and always returns a new SignUserBean. Fields
     * whose keys are absent are left to the constructor's defaults rather than set to null.
     */
    override fun fromJson(reader: JsonReader): SignUserBean {
        var address: String? = null
        var age: Int? = null
        var ageSegmentation: String? = null
        var avatarUri: String? = null
        var belongDoctorCode: String? = null
        var belongDoctorExternalCode: String? = null
        var belongDoctorId: String? = null
        var belongDoctorName: String? = null
        var birthday: String? = null
        var birthplace: String? = null
        var bodycheckInfoNum: Int? = null
        var bodycheckNo: String? = null
        var bodycheckTime: String? = null
        var code: String? = null
        var company: String? = null
        var createTime: String? = null
        var dangerLevel: String? = null
        var dataType: Int? = null
        var deptName: String? = null
        var email: String? = null
        var emrNum: Int? = null
        var height: Double? = null
        var id: String? = null
        var idcard: String? = null
        var isMember: Int? = null
        var labelNames: List<String>? = null
        var level: String? = null
        var mobile: String? = null
        var name: String? = null
        var nationality: String? = null
        var occupation: String? = null
        var organizationId: String? = null
        var packageName: String? = null
        var phone: String? = null
        var platformSysCode: String? = null
        var registerStatus: Boolean? = null
        var riskLevelResDto: SignUserBean.RiskLevelResDto? = null
        var serviceInfoId: String? = null
        var serviceTime: Int? = null
        var sex: Int? = null
        var signApplyFlag: Boolean? = null
        var significantPositiveFlag: Boolean? = null
        var tenantCode: String? = null
        var useStatus: Int? = null
        var visitStatus: Int? = null
        var weight: Double? = null
        var workType: String? = null
        var memberId: String? = null
        var marriage: String? = null
        var marriageCn: String? = null
        // Fifty fields do not fit in one 32-bit mask. mask0 tracks indices 0 to 31 at bit i, and
        // mask1 tracks indices 32 to 49 at bit (i − 32). Both start at -1, meaning every field is
        // still unset.
        var mask0: Int = -1
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its local, so the last value wins, and clearing an already
            // clear bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    age = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ageSegmentation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    avatarUri = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    belongDoctorCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    belongDoctorExternalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    belongDoctorId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    belongDoctorName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    birthday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    birthplace = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                // Integer fields such as this one go through intAdapter and clear the same kind of
                // single bit, here bit 10 of mask0.
                10 -> {
                    bodycheckInfoNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    bodycheckNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    bodycheckTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    company = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    dangerLevel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    dataType = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    deptName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    emrNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                // Index 21 clears bit 21, so 0xffdfffff leaves every other bit as it was.
                21 -> {
                    height = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    idcard = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    isMember = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                // labelNames holds the decoded list as returned by the delegate, and its bit is 25
                // of mask0.
                25 -> {
                    labelNames = labelNamesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    level = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    mobile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    nationality = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    occupation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                // Index 31 is the last field in mask0.
                31 -> {
                    organizationId = stringAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so unlike the other constants it needs no
                    // toInt conversion to clear bit 31.
                    mask0 = mask0 and 0x7fffffff
                }
                // From index 32 onward bits are counted in mask1, so packageName clears bit 0 of
                // mask1, not bit 32.
                32 -> {
                    packageName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    platformSysCode = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    registerStatus = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                // The nested object is fully consumed by the delegate before the loop asks for the
                // next key.
                36 -> {
                    riskLevelResDto = riskLevelResDtoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    serviceInfoId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    serviceTime = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    sex = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    signApplyFlag = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    significantPositiveFlag = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    tenantCode = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    useStatus = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    visitStatus = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    weight = doubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    workType = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    marriage = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                // The last known key, index 49, clears bit 17 of mask1, the highest bit either
                // mask uses for a field.
                49 -> {
                    marriageCn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more keys, closing the object opened by beginObject.
        reader.endObject()
        // All fifty keys were seen only when all 32 bits of mask0 are clear and the low 18 bits of
        // mask1 are clear, which is 0xfffc0000. Example: JSON with only name and sex clears bit 28
        // of mask0, giving 0xefffffff, and bit 7 of mask1, giving 0xffffff7f, so the defaults
        // constructor is used.
        if (mask0 == 0 && mask1 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SignUserBean(
                    address,
                    age,
                    ageSegmentation,
                    avatarUri,
                    belongDoctorCode,
                    belongDoctorExternalCode,
                    belongDoctorId,
                    belongDoctorName,
                    birthday,
                    birthplace,
                    bodycheckInfoNum,
                    bodycheckNo,
                    bodycheckTime,
                    code,
                    company,
                    createTime,
                    dangerLevel,
                    dataType,
                    deptName,
                    email,
                    emrNum,
                    height,
                    id,
                    idcard,
                    isMember,
                    labelNames,
                    level,
                    mobile,
                    name,
                    nationality,
                    occupation,
                    organizationId,
                    packageName,
                    phone,
                    platformSysCode,
                    registerStatus,
                    riskLevelResDto,
                    serviceInfoId,
                    serviceTime,
                    sex,
                    signApplyFlag,
                    significantPositiveFlag,
                    tenantCode,
                    useStatus,
                    visitStatus,
                    weight,
                    workType,
                    memberId,
                    marriage,
                    marriageCn)
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            val localConstructor: Constructor<SignUserBean> = constructorRef ?:
                    SignUserBean::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaObjectType, List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, SignUserBean.RiskLevelResDto::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        // Stores the constructor once it has been found, so later partial objects
                        // skip the lookup.
                        constructorRef = it
                    }
            // Arguments are passed in declaration order, followed by mask0, then mask1, then null
            // for the marker. A set bit in either mask makes the constructor ignore the matching
            // argument and use its default. Argument order must match the getDeclaredConstructor
            // parameter list exactly, or newInstance fails.
            return localConstructor.newInstance(
                    address,
                    age,
                    ageSegmentation,
                    avatarUri,
                    belongDoctorCode,
                    belongDoctorExternalCode,
                    belongDoctorId,
                    belongDoctorName,
                    birthday,
                    birthplace,
                    bodycheckInfoNum,
                    bodycheckNo,
                    bodycheckTime,
                    code,
                    company,
                    createTime,
                    dangerLevel,
                    dataType,
                    deptName,
                    email,
                    emrNum,
                    height,
                    id,
                    idcard,
                    isMember,
                    labelNames,
                    level,
                    mobile,
                    name,
                    nationality,
                    occupation,
                    organizationId,
                    packageName,
                    phone,
                    platformSysCode,
                    registerStatus,
                    riskLevelResDto,
                    serviceInfoId,
                    serviceTime,
                    sex,
                    signApplyFlag,
                    significantPositiveFlag,
                    tenantCode,
                    useStatus,
                    visitStatus,
                    weight,
                    workType,
                    memberId,
                    marriage,
                    marriageCn,
                    mask0,
                    mask1,
                    null)
        }
    }

    /**
     * Throws NullPointerException for a null bean instead of writing JSON null; wrap with nullSafe
     * to allow null.
     */
    override fun toJson(writer: JsonWriter, bean: SignUserBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in options order, whether or not it had a value when the bean was read.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, bean.address)
        writer.name("age")
        // The age key is written from the bean's ageValue property, not from a property named age.
        // Whatever ageValue returns is what appears in the output.
        intAdapter.toJson(writer, bean.ageValue)
        writer.name("ageSegmentation")
        stringAdapter.toJson(writer, bean.ageSegmentation)
        writer.name("avatarUri")
        stringAdapter.toJson(writer, bean.avatarUri)
        writer.name("belongDoctorCode")
        stringAdapter.toJson(writer, bean.belongDoctorCode)
        writer.name("belongDoctorExternalCode")
        stringAdapter.toJson(writer, bean.belongDoctorExternalCode)
        writer.name("belongDoctorId")
        stringAdapter.toJson(writer, bean.belongDoctorId)
        writer.name("belongDoctorName")
        stringAdapter.toJson(writer, bean.belongDoctorName)
        writer.name("birthday")
        stringAdapter.toJson(writer, bean.birthday)
        writer.name("birthplace")
        stringAdapter.toJson(writer, bean.birthplace)
        writer.name("bodycheckInfoNum")
        // As with age, bodycheckInfoNum is written from a property with a Value suffix, so reading
        // and writing this key use different property names.
        intAdapter.toJson(writer, bean.bodycheckInfoNumValue)
        writer.name("bodycheckNo")
        stringAdapter.toJson(writer, bean.bodycheckNo)
        writer.name("bodycheckTime")
        stringAdapter.toJson(writer, bean.bodycheckTime)
        writer.name("code")
        stringAdapter.toJson(writer, bean.code)
        writer.name("company")
        stringAdapter.toJson(writer, bean.company)
        writer.name("createTime")
        stringAdapter.toJson(writer, bean.createTime)
        writer.name("dangerLevel")
        stringAdapter.toJson(writer, bean.dangerLevel)
        writer.name("dataType")
        intAdapter.toJson(writer, bean.dataTypeValue)
        writer.name("deptName")
        stringAdapter.toJson(writer, bean.deptName)
        writer.name("email")
        stringAdapter.toJson(writer, bean.email)
        writer.name("emrNum")
        intAdapter.toJson(writer, bean.emrNumValue)
        writer.name("height")
        doubleAdapter.toJson(writer, bean.heightValue)
        writer.name("id")
        stringAdapter.toJson(writer, bean.id)
        writer.name("idcard")
        stringAdapter.toJson(writer, bean.idcard)
        writer.name("isMember")
        intAdapter.toJson(writer, bean.isMemberValue)
        writer.name("labelNames")
        // The list is written from labelNamesValue through the same List of String delegate used
        // for reading.
        labelNamesAdapter.toJson(writer, bean.labelNamesValue)
        writer.name("level")
        stringAdapter.toJson(writer, bean.level)
        writer.name("mobile")
        stringAdapter.toJson(writer, bean.mobile)
        writer.name("name")
        stringAdapter.toJson(writer, bean.name)
        writer.name("nationality")
        stringAdapter.toJson(writer, bean.nationality)
        writer.name("occupation")
        stringAdapter.toJson(writer, bean.occupation)
        writer.name("organizationId")
        stringAdapter.toJson(writer, bean.organizationId)
        writer.name("packageName")
        stringAdapter.toJson(writer, bean.packageName)
        writer.name("phone")
        stringAdapter.toJson(writer, bean.phone)
        writer.name("platformSysCode")
        stringAdapter.toJson(writer, bean.platformSysCode)
        writer.name("registerStatus")
        booleanAdapter.toJson(writer, bean.registerStatusValue)
        writer.name("riskLevelResDto")
        riskLevelResDtoAdapter.toJson(writer, bean.riskLevelResDto)
        writer.name("serviceInfoId")
        stringAdapter.toJson(writer, bean.serviceInfoId)
        writer.name("serviceTime")
        // serviceTime, signApplyFlag and significantPositiveFlag are written from properties named
        // after their keys, while nearby keys such as sex use Value-suffixed properties.
        intAdapter.toJson(writer, bean.serviceTime)
        writer.name("sex")
        intAdapter.toJson(writer, bean.sexValue)
        writer.name("signApplyFlag")
        booleanAdapter.toJson(writer, bean.signApplyFlag)
        writer.name("significantPositiveFlag")
        booleanAdapter.toJson(writer, bean.significantPositiveFlag)
        writer.name("tenantCode")
        stringAdapter.toJson(writer, bean.tenantCode)
        writer.name("useStatus")
        intAdapter.toJson(writer, bean.useStatusValue)
        writer.name("visitStatus")
        intAdapter.toJson(writer, bean.visitStatusValue)
        writer.name("weight")
        doubleAdapter.toJson(writer, bean.weightValue)
        writer.name("workType")
        stringAdapter.toJson(writer, bean.workType)
        writer.name("memberId")
        stringAdapter.toJson(writer, bean.memberId)
        writer.name("marriage")
        stringAdapter.toJson(writer, bean.marriage)
        // The key marriage_cn matches options index 49 and is written from the bean's marriage_cn
        // property, while reading stores it in the local marriageCn.
        writer.name("marriage_cn")
        stringAdapter.toJson(writer, bean.marriage_cn)
        // Closes the object opened by beginObject, so the writer is left ready for the next value.
        writer.endObject()
    }
}
