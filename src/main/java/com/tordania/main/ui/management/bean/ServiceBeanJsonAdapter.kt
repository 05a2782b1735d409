/*
 * Converts ServiceBean objects to and from JSON objects with Moshi, reading and writing 27 keys
 * that map one-to-one onto its properties. Reading walks the object once, matches each key against
 * a prebuilt option list and hands the value to one of three shared value adapters: String, Double
 * or Int. Writing emits the same keys in the same order. The option list, the index cases in
 * fromJson and the name calls in toJson are three parallel copies of the key set, so adding or
 * renaming a key means changing all three.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * The Moshi instance is used only to fetch the three value adapters once, at construction;
 * fromJson and toJson keep their working data in locals, so one adapter instance can handle many
 * objects in turn.
 */
internal class ServiceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceBean>() {
    /**
     * Each key's position is the index selectName returns, so "doctorId" is 0 and "useStatus" is
     * 26; reordering this list without changing the when cases would route values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("doctorId",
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
     * One String adapter serves all 22 string properties; the "doctorId" argument does not tie it
     * to that property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "doctorId")
    /**
     * Boxed Double, so a JSON null can come back as null; only packagePrice uses it.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "packagePrice")
    /**
     * Boxed Int shared by serviceTime, sex, type and useStatus; a fractional number such as 2.5
     * makes the read fail instead of being truncated.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "serviceTime")

    override fun fromJson(reader: JsonReader): ServiceBean {
        // Every property starts as null, so a key missing from the input stays null in the result;
        // no key is required.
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

        // The input must be a JSON object here; an array or a scalar makes beginObject throw.
        reader.beginObject()

        while (reader.hasNext()) {
            // Maps the current name to its option index. For example, "packagePrice" gives 18 and
            // is read by the Double adapter. When a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                // Unknown name: skip the name and its value
                -1 -> {
                    reader.skipName()
                    // The value must be consumed as well, or the next loop turn would try to read
                    // it as a name.
                    reader.skipValue()
                }
                0 -> doctorId = this.stringAdapter.fromJson(reader)
                1 -> doctorName = this.stringAdapter.fromJson(reader)
                2 -> id = this.stringAdapter.fromJson(reader)
                3 -> idcard = this.stringAdapter.fromJson(reader)
                4 -> imagePath = this.stringAdapter.fromJson(reader)
                5 -> memberId = this.stringAdapter.fromJson(reader)
                6 -> mobile = this.stringAdapter.fromJson(reader)
                7 -> name = this.stringAdapter.fromJson(reader)
                8 -> operationId = this.stringAdapter.fromJson(reader)
                9 -> operationName = this.stringAdapter.fromJson(reader)
                10 -> orderExpiredTime = this.stringAdapter.fromJson(reader)
                11 -> orderId = this.stringAdapter.fromJson(reader)
                12 -> orderLiveTime = this.stringAdapter.fromJson(reader)
                13 -> orderNo = this.stringAdapter.fromJson(reader)
                14 -> orderRemark = this.stringAdapter.fromJson(reader)
                15 -> organizationId = this.stringAdapter.fromJson(reader)
                16 -> packageId = this.stringAdapter.fromJson(reader)
                17 -> packageName = this.stringAdapter.fromJson(reader)
                18 -> packagePrice = this.doubleAdapter.fromJson(reader)
                19 -> parentOrderId = this.stringAdapter.fromJson(reader)
                20 -> payType = this.stringAdapter.fromJson(reader)
                21 -> paymentTime = this.stringAdapter.fromJson(reader)
                22 -> serialNum = this.stringAdapter.fromJson(reader)
                23 -> serviceTime = this.integerAdapter.fromJson(reader)
                24 -> sex = this.integerAdapter.fromJson(reader)
                25 -> type = this.integerAdapter.fromJson(reader)
                26 -> useStatus = this.integerAdapter.fromJson(reader)
                else -> {
                }
            }
        }

        // Consumes the closing brace so that an enclosing reader resumes just after this object.
        reader.endObject()
        // Arguments are passed by position, so their order must follow ServiceBean's constructor
        // parameters, not the option list.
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

    override fun toJson(writer: JsonWriter, bean: ServiceBean?) {
        // A null bean is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named here, but the null-safe value adapters write a null property as JSON
        // null, which JsonWriter drops together with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("doctorId")
        this.stringAdapter.toJson(writer, bean.doctorId)

        writer.name("doctorName")
        this.stringAdapter.toJson(writer, bean.doctorName)

        writer.name("id")
        this.stringAdapter.toJson(writer, bean.id)

        writer.name("idcard")
        this.stringAdapter.toJson(writer, bean.idcard)

        writer.name("imagePath")
        this.stringAdapter.toJson(writer, bean.imagePath)

        writer.name("memberId")
        this.stringAdapter.toJson(writer, bean.memberId)

        writer.name("mobile")
        this.stringAdapter.toJson(writer, bean.mobile)

        writer.name("name")
        this.stringAdapter.toJson(writer, bean.name)

        writer.name("operationId")
        this.stringAdapter.toJson(writer, bean.operationId)

        writer.name("operationName")
        this.stringAdapter.toJson(writer, bean.operationName)

        writer.name("orderExpiredTime")
        this.stringAdapter.toJson(writer, bean.orderExpiredTime)

        writer.name("orderId")
        this.stringAdapter.toJson(writer, bean.orderId)

        writer.name("orderLiveTime")
        this.stringAdapter.toJson(writer, bean.orderLiveTime)

        writer.name("orderNo")
        this.stringAdapter.toJson(writer, bean.orderNo)

        writer.name("orderRemark")
        this.stringAdapter.toJson(writer, bean.orderRemark)

        writer.name("organizationId")
        this.stringAdapter.toJson(writer, bean.organizationId)

        writer.name("packageId")
        this.stringAdapter.toJson(writer, bean.packageId)

        writer.name("packageName")
        this.stringAdapter.toJson(writer, bean.packageName)

        writer.name("packagePrice")
        // JsonWriter refuses a NaN or infinite price unless the writer is lenient.
        this.doubleAdapter.toJson(writer, bean.packagePrice)

        writer.name("parentOrderId")
        this.stringAdapter.toJson(writer, bean.parentOrderId)

        writer.name("payType")
        this.stringAdapter.toJson(writer, bean.payType)

        writer.name("paymentTime")
        this.stringAdapter.toJson(writer, bean.paymentTime)

        writer.name("serialNum")
        this.stringAdapter.toJson(writer, bean.serialNum)

        writer.name("serviceTime")
        this.integerAdapter.toJson(writer, bean.serviceTime)

        writer.name("sex")
        this.integerAdapter.toJson(writer, bean.sex)

        writer.name("type")
        this.integerAdapter.toJson(writer, bean.type)

        writer.name("useStatus")
        this.integerAdapter.toJson(writer, bean.useStatus)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 11
        // for "ServiceBean" and 1 for ')'.
        val sb = StringBuilder(33)
        return sb.append("GeneratedJsonAdapter(").append("ServiceBean").append(')').toString()
    }
}
