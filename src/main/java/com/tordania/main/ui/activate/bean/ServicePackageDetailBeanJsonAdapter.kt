/*
 * Converts ServicePackageDetailBean to and from a JSON object with a single string key, introduce.
 * Reading loops over the object's members, keeps the value of introduce and skips every other
 * member. Writing always emits introduce, even when its value is null.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ServicePackageDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePackageDetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("introduce")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "introduce")

    override fun fromJson(reader: JsonReader): ServicePackageDetailBean {
        reader.beginObject()
        var introduce: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> introduce = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop so that the reader moves past the closing brace
        // before the next read.
        reader.endObject()
        return ServicePackageDetailBean(
                introduce
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicePackageDetailBean?) {
        // A null bean throws instead of being written as JSON null; a caller that needs null
        // output must use the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("introduce")
        stringAdapter.toJson(writer, value.introduce)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ServicePackageDetailBean"})"
    }
}
