/*
 * Converts ServiceProtocolBean to and from a JSON object with six keys. One shared String? adapter
 * handles content, id, keyName, organizationId and title, and a boxed Int adapter handles status.
 * fromJson matches each member name against the options list, stores the value in the matching
 * local, skips unknown members and passes the six locals by position to the constructor. toJson
 * writes all six keys in the same fixed order.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ServiceProtocolBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceProtocolBean>() {
    /**
     * Each name's position is the index that selectName returns, so this order must match branches
     * 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "keyName",
            "organizationId", "status", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "content")

    /**
     * The boxed Int keeps status nullable when the key is missing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): ServiceProtocolBean {
        reader.beginObject()
        var content: String? = null
        var id: String? = null
        var keyName: String? = null
        var organizationId: String? = null
        var status: Int? = null
        var title: String? = null
        while (reader.hasNext()) {
            // Example: {"status":1,"title":"T","extra":true} selects 4, then 5, then -1, which
            // gives status 1, title T and null for the other four fields.
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> keyName = stringAdapter.fromJson(reader)
                3 -> organizationId = stringAdapter.fromJson(reader)
                4 -> status = integerAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceProtocolBean(
                content,
                id,
                keyName,
                organizationId,
                status,
                title
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceProtocolBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("keyName")
        stringAdapter.toJson(writer, value.keyName)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value.organizationId)
        writer.name("status")
        integerAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ServiceProtocolBean"})"
    }
}
