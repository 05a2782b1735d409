package com.tordania.main.ui.doctor.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

class UserSignDetailBeanJsonAdapter(
    moshi: mx5
) : qq4<UserSignDetailBean>() {
    /**
     * Each name's position in this list is the index W returns and the when branches below match
     * on, so 0 is "address" and 32 is "useStatus". Inserting or reordering a name shifts every
     * later index, and the branches must then be renumbered to match.
     */
    private val options: jr4.b = jr4.b.a("address", "age", "createTime",
        "doctorId", "doctorName", "id", "idcard", "imagePath", "memberArchivesId", "memberId",
        "mobile", "name", "operationId", "operationName", "orderExpiredTime", "orderId",
        "orderLiveTime", "orderNo", "orderRemark", "organizationId", "organizationName",
        "packageId", "packageName", "packagePrice", "parentOrderId", "payType", "paymentTime",
        "serialNum", "serviceTime", "sex", "type", "updateTime", "useStatus")

    /**
     * This one String adapter serves all twenty-six String fields. "address" is only the name
     * passed when it is created.
     */
    private val stringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(),
        "address")

    /**
     * javaObjectType asks for java.lang.Integer rather than primitive int. That matches the
     * nullable Int? fields age, serviceTime, sex, type and useStatus, which all share this
     * adapter.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
        emptySet(), "age")

    /**
     * Only packagePrice reads and writes through this adapter, and it is boxed for the same reason
     * as the Integer one.
     */
    private val doubleAdapter: qq4<Double?> = moshi.g(Double::class.javaObjectType,
        emptySet(), "packagePrice")
    /**
     * Every field starts null and stays null when its key never appears, so an empty JSON object
     * yields a bean with all thirty-three fields null. A key that appears twice keeps its later
     * value, because each branch simply overwrites.
     */
    public override fun c(reader: jr4): UserSignDetailBean {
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
        reader.b()
        while (reader.i()) {
            when (reader.W(this.options)) {
                0 -> address = this.stringAdapter.c(reader)
                1 -> age = this.integerAdapter.c(reader)
                2 -> createTime = this.stringAdapter.c(reader)
                3 -> doctorId = this.stringAdapter.c(reader)
                4 -> doctorName = this.stringAdapter.c(reader)
                5 -> id = this.stringAdapter.c(reader)
                6 -> idcard = this.stringAdapter.c(reader)
                7 -> imagePath = this.stringAdapter.c(reader)
                8 -> memberArchivesId = this.stringAdapter.c(reader)
                9 -> memberId = this.stringAdapter.c(reader)
                10 -> mobile = this.stringAdapter.c(reader)
                11 -> name = this.stringAdapter.c(reader)
                12 -> operationId = this.stringAdapter.c(reader)
                13 -> operationName = this.stringAdapter.c(reader)
                14 -> orderExpiredTime = this.stringAdapter.c(reader)
                15 -> orderId = this.stringAdapter.c(reader)
                16 -> orderLiveTime = this.stringAdapter.c(reader)
                17 -> orderNo = this.stringAdapter.c(reader)
                18 -> orderRemark = this.stringAdapter.c(reader)
                19 -> organizationId = this.stringAdapter.c(reader)
                20 -> organizationName = this.stringAdapter.c(reader)
                21 -> packageId = this.stringAdapter.c(reader)
                22 -> packageName = this.stringAdapter.c(reader)
                23 -> packagePrice = this.doubleAdapter.c(reader)
                24 -> parentOrderId = this.stringAdapter.c(reader)
                25 -> payType = this.stringAdapter.c(reader)
                26 -> paymentTime = this.stringAdapter.c(reader)
                27 -> serialNum = this.stringAdapter.c(reader)
                28 -> serviceTime = this.integerAdapter.c(reader)
                29 -> sex = this.integerAdapter.c(reader)
                30 -> type = this.integerAdapter.c(reader)
                31 -> updateTime = this.stringAdapter.c(reader)
                32 -> useStatus = this.integerAdapter.c(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.h0()
                }
            }
        }
        reader.d()
        // No field is checked for presence before construction, so code using the bean has to cope
        // with any property being null.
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
     * A null bean throws instead of producing output. Callers that may hold null must go through
     * the nullSafe wrapper named in the message.
     */
    public override fun n(writer: zr4, value_: UserSignDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Keys go out in the same order as the options list, and every property is handed to its
        // adapter even when its value is null.
        writer.B("address")
        this.stringAdapter.n(writer, value_.address)
        writer.B("age")
        this.integerAdapter.n(writer, value_.age)
        writer.B("createTime")
        this.stringAdapter.n(writer, value_.createTime)
        writer.B("doctorId")
        this.stringAdapter.n(writer, value_.doctorId)
        writer.B("doctorName")
        this.stringAdapter.n(writer, value_.doctorName)
        writer.B("id")
        this.stringAdapter.n(writer, value_.id)
        writer.B("idcard")
        this.stringAdapter.n(writer, value_.idcard)
        writer.B("imagePath")
        this.stringAdapter.n(writer, value_.imagePath)
        writer.B("memberArchivesId")
        this.stringAdapter.n(writer, value_.memberArchivesId)
        writer.B("memberId")
        this.stringAdapter.n(writer, value_.memberId)
        writer.B("mobile")
        this.stringAdapter.n(writer, value_.mobile)
        writer.B("name")
        this.stringAdapter.n(writer, value_.name)
        writer.B("operationId")
        this.stringAdapter.n(writer, value_.operationId)
        writer.B("operationName")
        this.stringAdapter.n(writer, value_.operationName)
        writer.B("orderExpiredTime")
        this.stringAdapter.n(writer, value_.orderExpiredTime)
        writer.B("orderId")
        this.stringAdapter.n(writer, value_.orderId)
        writer.B("orderLiveTime")
        this.stringAdapter.n(writer, value_.orderLiveTime)
        writer.B("orderNo")
        this.stringAdapter.n(writer, value_.orderNo)
        writer.B("orderRemark")
        this.stringAdapter.n(writer, value_.orderRemark)
        writer.B("organizationId")
        this.stringAdapter.n(writer, value_.organizationId)
        writer.B("organizationName")
        this.stringAdapter.n(writer, value_.organizationName)
        writer.B("packageId")
        this.stringAdapter.n(writer, value_.packageId)
        writer.B("packageName")
        this.stringAdapter.n(writer, value_.packageName)
        writer.B("packagePrice")
        this.doubleAdapter.n(writer, value_.packagePrice)
        writer.B("parentOrderId")
        this.stringAdapter.n(writer, value_.parentOrderId)
        writer.B("payType")
        this.stringAdapter.n(writer, value_.payType)
        writer.B("paymentTime")
        this.stringAdapter.n(writer, value_.paymentTime)
        writer.B("serialNum")
        this.stringAdapter.n(writer, value_.serialNum)
        writer.B("serviceTime")
        this.integerAdapter.n(writer, value_.serviceTime)
        writer.B("sex")
        this.integerAdapter.n(writer, value_.sex)
        writer.B("type")
        this.integerAdapter.n(writer, value_.type)
        writer.B("updateTime")
        this.stringAdapter.n(writer, value_.updateTime)
        writer.B("useStatus")
        this.integerAdapter.n(writer, value_.useStatus)
        writer.i()
    }

    public override fun toString(): String {
        // 40 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 18 for
        // "UserSignDetailBean" and 1 for ')'.
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("UserSignDetailBean").append(')')
        return stringBuilder.toString()
    }
}
