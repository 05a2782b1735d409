/*
 * Converts between UserSignDetailBean and a JSON object of 33 named properties, using Moshi's
 * streaming JsonReader and JsonWriter. Three value adapters are resolved from the given Moshi
 * once, at construction, and shared by all fields of their type: String, boxed Int and boxed
 * Double. Reading matches each property name against a fixed option list and stores the value in a
 * local variable. Properties may therefore arrive in any order, and any that are absent stay null;
 * the bean is built only after the closing brace. Writing emits the same names in the option
 * order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class UserSignDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSignDetailBean>() {
    /**
     * Each name's index here is its branch number in fromJson's when. Inserting or reordering a
     * name without renumbering those branches sends values into the wrong locals. toJson repeats
     * the names as literals, so a rename must be made in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "age", "createTime",
        "doctorId", "doctorName", "id", "idcard", "imagePath", "memberArchivesId", "memberId",
        "mobile", "name", "operationId", "operationName", "orderExpiredTime", "orderId",
        "orderLiveTime", "orderNo", "orderRemark", "organizationId", "organizationName",
        "packageId", "packageName", "packagePrice", "parentOrderId", "payType", "paymentTime",
        "serialNum", "serviceTime", "sex", "type", "updateTime", "useStatus")

    /**
     * One adapter serves every String property; the "address" argument only labels the lookup in
     * Moshi's error messages. The built-in String adapter reads JSON null as null and returns a
     * JSON number as its text, so "id": 42 becomes "42". A boolean or object fails with
     * JsonDataException.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * Int::class.javaObjectType requests boxed java.lang.Integer, whose standard adapter reads
     * JSON null as null where the primitive one would throw. Values go through nextInt: 7, 7.0 and
     * "7" all give 7, while 7.5 or a number outside Int range throws JsonDataException.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "age")

    /**
     * Used only for packagePrice. JSON null reads as null, and nextDouble accepts both 12 and
     * "12.5".
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "packagePrice")
    /**
     * Every local starts at null, so a missing key, an explicit JSON null and an empty object {}
     * all leave the matching constructor argument null; nothing here rejects an incomplete object.
     * If a key appears twice, the later value wins because each branch simply reassigns. Input
     * that is not an object, including a top-level null, fails at beginObject; callers who need
     * null must wrap this adapter with nullSafe().
     */
    public override fun fromJson(reader: JsonReader): UserSignDetailBean {
        var address: String? = null
        var age: Int? = null
        var createTime: String? = null
        var doctorId: String? = null
        var doctorName: String? = null
        var id: String? = null
        var idcard: String? = null
        var imagePath: String? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var mobile: String? = null
        var name: String? = null
        var operationId: String? = null
        var operationName: String? = null
        var orderExpiredTime: String? = null
        var orderId: String? = null
        var orderLiveTime: String? = null
        var orderNo: String? = null
        var orderRemark: String? = null
        var organizationId: String? = null
        var organizationName: String? = null
        var packageId: String? = null
        var packageName: String? = null
        var packagePrice: Double? = null
        var parentOrderId: String? = null
        var payType: String? = null
        var paymentTime: String? = null
        var serialNum: String? = null
        var serviceTime: Int? = null
        var sex: Int? = null
        var type: Int? = null
        var updateTime: String? = null
        var useStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index only when the name is in options.
            // Otherwise it returns -1 and leaves the name unread, which is why the -1 branch calls
            // skipName first.
            when (reader.selectName(this.options)) {
                0 -> address = this.stringAdapter.fromJson(reader)
                1 -> age = this.integerAdapter.fromJson(reader)
                2 -> createTime = this.stringAdapter.fromJson(reader)
                3 -> doctorId = this.stringAdapter.fromJson(reader)
                4 -> doctorName = this.stringAdapter.fromJson(reader)
                5 -> id = this.stringAdapter.fromJson(reader)
                6 -> idcard = this.stringAdapter.fromJson(reader)
                7 -> imagePath = this.stringAdapter.fromJson(reader)
                8 -> memberArchivesId = this.stringAdapter.fromJson(reader)
                9 -> memberId = this.stringAdapter.fromJson(reader)
                10 -> mobile = this.stringAdapter.fromJson(reader)
                11 -> name = this.stringAdapter.fromJson(reader)
                12 -> operationId = this.stringAdapter.fromJson(reader)
                13 -> operationName = this.stringAdapter.fromJson(reader)
                14 -> orderExpiredTime = this.stringAdapter.fromJson(reader)
                15 -> orderId = this.stringAdapter.fromJson(reader)
                16 -> orderLiveTime = this.stringAdapter.fromJson(reader)
                17 -> orderNo = this.stringAdapter.fromJson(reader)
                18 -> orderRemark = this.stringAdapter.fromJson(reader)
                19 -> organizationId = this.stringAdapter.fromJson(reader)
                20 -> organizationName = this.stringAdapter.fromJson(reader)
                21 -> packageId = this.stringAdapter.fromJson(reader)
                22 -> packageName = this.stringAdapter.fromJson(reader)
                23 -> packagePrice = this.doubleAdapter.fromJson(reader)
                24 -> parentOrderId = this.stringAdapter.fromJson(reader)
                25 -> payType = this.stringAdapter.fromJson(reader)
                26 -> paymentTime = this.stringAdapter.fromJson(reader)
                27 -> serialNum = this.stringAdapter.fromJson(reader)
                28 -> serviceTime = this.integerAdapter.fromJson(reader)
                29 -> sex = this.integerAdapter.fromJson(reader)
                30 -> type = this.integerAdapter.fromJson(reader)
                31 -> updateTime = this.stringAdapter.fromJson(reader)
                32 -> useStatus = this.integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including nested arrays and objects, so "extra":
                    // {"a": [1]} leaves the reader on the next name. If the reader has
                    // failOnUnknown set, this throws JsonDataException instead.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must follow the loop so that the reader sits past this
        // object when an enclosing adapter reads on.
        reader.endObject()
        // The bean is constructed with named arguments, so the order of its constructor parameters
        // does not matter here.
        return UserSignDetailBean(
            address = address,
            age = age,
            createTime = createTime,
            doctorId = doctorId,
            doctorName = doctorName,
            id = id,
            idcard = idcard,
            imagePath = imagePath,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            mobile = mobile,
            name = name,
            operationId = operationId,
            operationName = operationName,
            orderExpiredTime = orderExpiredTime,
            orderId = orderId,
            orderLiveTime = orderLiveTime,
            orderNo = orderNo,
            orderRemark = orderRemark,
            organizationId = organizationId,
            organizationName = organizationName,
            packageId = packageId,
            packageName = packageName,
            packagePrice = packagePrice,
            parentOrderId = parentOrderId,
            payType = payType,
            paymentTime = paymentTime,
            serialNum = serialNum,
            serviceTime = serviceTime,
            sex = sex,
            type = type,
            updateTime = updateTime,
            useStatus = useStatus
        )
    }

    /**
     * Writes every name in option order, each followed by its adapter's output. A null property
     * reaches its adapter and is written with nullValue. Moshi's writer then drops both the name
     * and the null unless serializeNulls is enabled, so by default null fields disappear from the
     * output. A null bean is refused below.
     */
    public override fun toJson(writer: JsonWriter, value_: UserSignDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("age")
        this.integerAdapter.toJson(writer, value_.age)
        writer.name("createTime")
        this.stringAdapter.toJson(writer, value_.createTime)
        writer.name("doctorId")
        this.stringAdapter.toJson(writer, value_.doctorId)
        writer.name("doctorName")
        this.stringAdapter.toJson(writer, value_.doctorName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("idcard")
        this.stringAdapter.toJson(writer, value_.idcard)
        writer.name("imagePath")
        this.stringAdapter.toJson(writer, value_.imagePath)
        writer.name("memberArchivesId")
        this.stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        this.stringAdapter.toJson(writer, value_.memberId)
        writer.name("mobile")
        this.stringAdapter.toJson(writer, value_.mobile)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("operationId")
        this.stringAdapter.toJson(writer, value_.operationId)
        writer.name("operationName")
        this.stringAdapter.toJson(writer, value_.operationName)
        writer.name("orderExpiredTime")
        this.stringAdapter.toJson(writer, value_.orderExpiredTime)
        writer.name("orderId")
        this.stringAdapter.toJson(writer, value_.orderId)
        writer.name("orderLiveTime")
        this.stringAdapter.toJson(writer, value_.orderLiveTime)
        writer.name("orderNo")
        this.stringAdapter.toJson(writer, value_.orderNo)
        writer.name("orderRemark")
        this.stringAdapter.toJson(writer, value_.orderRemark)
        writer.name("organizationId")
        this.stringAdapter.toJson(writer, value_.organizationId)
        writer.name("organizationName")
        this.stringAdapter.toJson(writer, value_.organizationName)
        writer.name("packageId")
        this.stringAdapter.toJson(writer, value_.packageId)
        writer.name("packageName")
        this.stringAdapter.toJson(writer, value_.packageName)
        writer.name("packagePrice")
        this.doubleAdapter.toJson(writer, value_.packagePrice)
        writer.name("parentOrderId")
        this.stringAdapter.toJson(writer, value_.parentOrderId)
        writer.name("payType")
        this.stringAdapter.toJson(writer, value_.payType)
        writer.name("paymentTime")
        this.stringAdapter.toJson(writer, value_.paymentTime)
        writer.name("serialNum")
        this.stringAdapter.toJson(writer, value_.serialNum)
        writer.name("serviceTime")
        this.integerAdapter.toJson(writer, value_.serviceTime)
        writer.name("sex")
        this.integerAdapter.toJson(writer, value_.sex)
        writer.name("type")
        this.integerAdapter.toJson(writer, value_.type)
        writer.name("updateTime")
        this.stringAdapter.toJson(writer, value_.updateTime)
        writer.name("useStatus")
        this.integerAdapter.toJson(writer, value_.useStatus)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 40 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 18
        // for "UserSignDetailBean" and 1 for ")".
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("UserSignDetailBean").append(')')
        return stringBuilder.toString()
    }
}
