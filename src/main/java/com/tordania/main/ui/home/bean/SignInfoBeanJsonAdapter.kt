/*
 * Converts between a JSON object and SignInfoBean with Moshi, reading and writing seven named
 * fields. String, Long and Int adapters come from the Moshi instance at construction and are
 * reused in both directions. fromJson collects values into locals while walking the keys and
 * builds the bean once the object closes. toJson writes the same seven keys in a fixed order.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class SignInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SignInfoBean>() {
    /**
     * Each name's position is the index selectName returns, and the branches 0 to 6 in fromJson
     * rely on this order, so adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("createTime", "doctorId", "doctorName", "id", "memberId", "orderServiceId", "status")

    /**
     * One String adapter serves all five string fields, not only createTime.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "createTime"
    )

    /**
     * javaObjectType asks for boxed java.lang.Long, so the adapter's type can hold null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "orderServiceId"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "status"
    )


    override fun fromJson(reader: JsonReader): SignInfoBean {
        reader.beginObject()
        // Every field starts null, so an absent key leaves null, and a key that appears twice
        // keeps its last value.
        var createTime: String? = null
        var doctorId: String? = null
        var doctorName: String? = null
        var id: String? = null
        var memberId: String? = null
        var orderServiceId: Long? = null
        var status: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1. Skipping both the name and the whole value, even a
                    // nested object, keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> createTime = stringAdapter.fromJson(reader)
                1 -> doctorId = stringAdapter.fromJson(reader)
                2 -> doctorName = stringAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> memberId = stringAdapter.fromJson(reader)
                5 -> orderServiceId = longAdapter.fromJson(reader)
                6 -> status = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SignInfoBean(
            createTime,
            doctorId,
            doctorName,
            id,
            memberId,
            orderServiceId,
            status
        )
    }

    override fun toJson(writer: JsonWriter, valuer: SignInfoBean?) {
        // A null bean is rejected rather than written as JSON null. Callers that need null output
        // wrap this adapter with nullSafe().
        if (valuer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven names are written every time, and whether a null value shows up is left to the
        // writer.
        writer.name("createTime")
        stringAdapter.toJson(writer, valuer.createTime)
        writer.name("doctorId")
        stringAdapter.toJson(writer, valuer.doctorId)
        writer.name("doctorName")
        stringAdapter.toJson(writer, valuer.doctorName)
        writer.name("id")
        stringAdapter.toJson(writer, valuer.id)
        writer.name("memberId")
        stringAdapter.toJson(writer, valuer.memberId)
        writer.name("orderServiceId")
        longAdapter.toJson(writer, valuer.orderServiceId)
        writer.name("status")
        integerAdapter.toJson(writer, valuer.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SignInfoBean"})"
    }
}
