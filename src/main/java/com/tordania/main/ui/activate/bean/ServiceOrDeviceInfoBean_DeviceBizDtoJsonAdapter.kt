/*
 * Reads and writes ServiceOrDeviceInfoBean.DeviceBizDto as a JSON object whose only recognized key
 * is name, a nullable string. fromJson scans the object, keeps the last name value it sees and
 * ignores every other key. toJson always writes the name key and throws NullPointerException for a
 * null bean.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ServiceOrDeviceInfoBean_DeviceBizDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServiceOrDeviceInfoBean.DeviceBizDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): ServiceOrDeviceInfoBean.DeviceBizDto {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceOrDeviceInfoBean.DeviceBizDto(
                name
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceOrDeviceInfoBean.DeviceBizDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ServiceOrDeviceInfoBean.DeviceBizDto"})"
    }
}
