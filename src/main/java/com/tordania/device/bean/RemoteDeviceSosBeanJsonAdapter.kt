/*
 * Reads and writes RemoteDeviceSosBean as a flat JSON object of six string members. fromJson
 * stores each member in a local variable, chosen by the index selectName returns, and skips
 * unknown keys. It builds the bean once the object closes. toJson writes the six keys in a fixed
 * order. One nullable string adapter serves every field, so no member is required and JSON null is
 * accepted for any of them.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeviceSosBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDeviceSosBean>() {
    /**
     * selectName returns positions in this list, so its order must match the numbered branches in
     * fromJson. For example, a thirdPhone key yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "firstPhone", "id",
            "tenantCode", "thirdPhone", "secondPhone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): RemoteDeviceSosBean {
        // Each local starts null, so a key missing from the input leaves that field null. A
        // repeated key overwrites the earlier value.
        var deviceId: String? = null
        var firstPhone: String? = null
        var id: String? = null
        var tenantCode: String? = null
        var thirdPhone: String? = null
        var secondPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = nullableStringAdapter.fromJson(reader)
                1 -> firstPhone = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> tenantCode = nullableStringAdapter.fromJson(reader)
                4 -> thirdPhone = nullableStringAdapter.fromJson(reader)
                5 -> secondPhone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The bean is built only after endObject returns, so malformed or truncated input throws
        // before any bean exists.
        return RemoteDeviceSosBean(
            deviceId = deviceId,
            firstPhone = firstPhone,
            id = id,
            tenantCode = tenantCode,
            thirdPhone = thirdPhone,
            secondPhone = secondPhone
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteDeviceSosBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are passed to the writer as null values, so the writer's serializeNulls
        // setting decides whether their keys appear.
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("firstPhone")
        nullableStringAdapter.toJson(writer, value_.firstPhone)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tenantCode")
        nullableStringAdapter.toJson(writer, value_.tenantCode)
        writer.name("thirdPhone")
        nullableStringAdapter.toJson(writer, value_.thirdPhone)
        writer.name("secondPhone")
        nullableStringAdapter.toJson(writer, value_.secondPhone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RemoteDeviceSosBean" + ")"
}
