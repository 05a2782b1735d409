/*
 * Converts RemoteDeviceIdParam to and from a JSON object with one deviceId member, using Moshi's
 * streaming reader and writer. Reading walks the object's keys, decodes deviceId through a
 * nullable string adapter, and skips any other key. Writing emits the deviceId key followed by its
 * value.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeviceIdParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDeviceIdParam>() {
    /**
     * selectName in fromJson reports index 0 for the deviceId key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): RemoteDeviceIdParam {
        // The value stays null when the key is absent or holds JSON null, so both inputs produce
        // the same object. If the key repeats, the last value wins.
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteDeviceIdParam(deviceId = deviceId)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteDeviceIdParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        // A null deviceId is passed to the writer as a null value, so the writer's serializeNulls
        // setting decides whether the key appears.
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RemoteDeviceIdParam" + ")"
}
