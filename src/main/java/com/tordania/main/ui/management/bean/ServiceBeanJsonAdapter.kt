package com.tordania.main.ui.management.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

/**
 * Converts ServiceBean to and from one flat JSON object of 27 keys. Every field is nullable, so no
 * key is required when reading.
 */
internal class ServiceBeanJsonAdapter(moshi: mx5) : qq4<ServiceBean>() {
    /**
     * The branches in c rely on position here: "doctorId" is branch 0 and "useStatus" is branch
     * 26. Adding, removing or reordering a name means renumbering those branches to match.
     */
    private val options: jr4.b = jr4.b.a("doctorId",
            "doctorName",
            "id",
            "idcard",
            "imagePath",
            "memberId",
            "mobile",
            "name",
            "operationId",
            "operationName",
            "orderExpiredTime",
            "orderId",
            "orderLiveTime",
            "orderNo",
            "orderRemark",
            "organizationId",
            "packageId",
            "packageName",
            "packagePrice",
            "parentOrderId",
            "payType",
            "paymentTime",
            "serialNum",
            "serviceTime",
            "sex",
            "type",
            "useStatus")
    /**
     * This one adapter serves every String field, not just doctorId.
     */
    private val stringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(),
            "doctorId")
    /**
     * javaObjectType gives the boxed java.lang.Double rather than the primitive double, so a
     * missing or null price can be held as null.
     */
    private val doubleAdapter: qq4<Double?> = moshi.g(Double::class.javaObjectType,
            emptySet(), "packagePrice")
    /**
     * The boxed java.lang.Integer is used for the same reason, and this adapter is shared by
     * serviceTime, sex, type and useStatus.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
            emptySet(), "serviceTime")

    /**
     * Keys may arrive in any order. A key that appears twice keeps its last value, and a key that
     * never appears leaves its field null.
     */
    override fun c(reader: jr4): ServiceBean {
        var doctorId: String? = null
        var doctorName: String? = null
        var id: String? = null
        var idcard: String? = null
        var imagePath: String? = null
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
        var useStatus: Int? = null

        reader.b()

        while (reader.i()) {
            when (reader.W(this.options)) {
                // Unknown name: skip the name and its value
                -1 -> {
                    reader.f0()
                    reader.h0()
                }
                0 -> doctorId = this.stringAdapter.c(reader)
                1 -> doctorName = this.stringAdapter.c(reader)
                2 -> id = this.stringAdapter.c(reader)
                3 -> idcard = this.stringAdapter.c(reader)
                4 -> imagePath = this.stringAdapter.c(reader)
                5 -> memberId = this.stringAdapter.c(reader)
                6 -> mobile = this.stringAdapter.c(reader)
                7 -> name = this.stringAdapter.c(reader)
                8 -> operationId = this.stringAdapter.c(reader)
                9 -> operationName = this.stringAdapter.c(reader)
                10 -> orderExpiredTime = this.stringAdapter.c(reader)
                11 -> orderId = this.stringAdapter.c(reader)
                12 -> orderLiveTime = this.stringAdapter.c(reader)
                13 -> orderNo = this.stringAdapter.c(reader)
                14 -> orderRemark = this.stringAdapter.c(reader)
                15 -> organizationId = this.stringAdapter.c(reader)
                16 -> packageId = this.stringAdapter.c(reader)
                17 -> packageName = this.stringAdapter.c(reader)
                18 -> packagePrice = this.doubleAdapter.c(reader)
                19 -> parentOrderId = this.stringAdapter.c(reader)
                20 -> payType = this.stringAdapter.c(reader)
                21 -> paymentTime = this.stringAdapter.c(reader)
                22 -> serialNum = this.stringAdapter.c(reader)
                23 -> serviceTime = this.integerAdapter.c(reader)
                24 -> sex = this.integerAdapter.c(reader)
                25 -> type = this.integerAdapter.c(reader)
                26 -> useStatus = this.integerAdapter.c(reader)
                else -> {
                }
            }
        }

        reader.d()
        // Arguments are passed by position, so their order must follow the ServiceBean constructor
        // rather than the options list.
        return ServiceBean(doctorId,
                doctorName,
                id,
                idcard,
                imagePath,
                memberId,
                mobile,
                name,
                operationId,
                operationName,
                orderExpiredTime,
                orderId,
                orderLiveTime,
                orderNo,
                orderRemark,
                organizationId,
                packageId,
                packageName,
                packagePrice,
                parentOrderId,
                payType,
                paymentTime,
                serialNum,
                serviceTime,
                sex,
                type,
                useStatus)
    }

    /**
     * Writes all 27 keys in one fixed order, including fields whose value is null. A null bean is
     * rejected with an exception instead of being written.
     */
    override fun n(writer: zr4, bean: ServiceBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()
        writer.B("doctorId")
        this.stringAdapter.n(writer, bean.doctorId)

        writer.B("doctorName")
        this.stringAdapter.n(writer, bean.doctorName)

        writer.B("id")
        this.stringAdapter.n(writer, bean.id)

        writer.B("idcard")
        this.stringAdapter.n(writer, bean.idcard)

        writer.B("imagePath")
        this.stringAdapter.n(writer, bean.imagePath)

        writer.B("memberId")
        this.stringAdapter.n(writer, bean.memberId)

        writer.B("mobile")
        this.stringAdapter.n(writer, bean.mobile)

        writer.B("name")
        this.stringAdapter.n(writer, bean.name)

        writer.B("operationId")
        this.stringAdapter.n(writer, bean.operationId)

        writer.B("operationName")
        this.stringAdapter.n(writer, bean.operationName)

        writer.B("orderExpiredTime")
        this.stringAdapter.n(writer, bean.orderExpiredTime)

        writer.B("orderId")
        this.stringAdapter.n(writer, bean.orderId)

        writer.B("orderLiveTime")
        this.stringAdapter.n(writer, bean.orderLiveTime)

        writer.B("orderNo")
        this.stringAdapter.n(writer, bean.orderNo)

        writer.B("orderRemark")
        this.stringAdapter.n(writer, bean.orderRemark)

        writer.B("organizationId")
        this.stringAdapter.n(writer, bean.organizationId)

        writer.B("packageId")
        this.stringAdapter.n(writer, bean.packageId)

        writer.B("packageName")
        this.stringAdapter.n(writer, bean.packageName)

        writer.B("packagePrice")
        this.doubleAdapter.n(writer, bean.packagePrice)

        writer.B("parentOrderId")
        this.stringAdapter.n(writer, bean.parentOrderId)

        writer.B("payType")
        this.stringAdapter.n(writer, bean.payType)

        writer.B("paymentTime")
        this.stringAdapter.n(writer, bean.paymentTime)

        writer.B("serialNum")
        this.stringAdapter.n(writer, bean.serialNum)

        writer.B("serviceTime")
        this.integerAdapter.n(writer, bean.serviceTime)

        writer.B("sex")
        this.integerAdapter.n(writer, bean.sex)

        writer.B("type")
        this.integerAdapter.n(writer, bean.type)

        writer.B("useStatus")
        this.integerAdapter.n(writer, bean.useStatus)

        writer.i()
    }

    override fun toString(): String {
        // 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 11 for
        // "ServiceBean" and 1 for ")".
        val sb = StringBuilder(33)
        return sb.append("GeneratedJsonAdapter(").append("ServiceBean").append(')').toString()
    }
}
