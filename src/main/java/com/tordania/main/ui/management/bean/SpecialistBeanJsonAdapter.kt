/*
 * Reads and writes SpecialistBean as a JSON object of five keys through Moshi, using one shared
 * String adapter and one boxed Int adapter. fromJson collects values into nullable locals, skips
 * unknown keys and builds the bean once the object closes. toJson writes the keys back in the same
 * order. The option list, the when indexes and the written names must be kept in step.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

internal class SpecialistBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialistBean>() {
    /**
     * Index order matters: "specDeptStatus" is 2 and "status" is 3, so swapping them here alone
     * would swap the two Int values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "specDeptName", "specDeptStatus",
            "status", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "createTime")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "specDeptStatus")

    override fun fromJson(reader: JsonReader): SpecialistBean {
        // Absent keys stay null, and a repeated key keeps its last value.
        var createTime: String? = null
        var specDeptName: String? = null
        var specDeptStatus: Int? = null
        var status: Int? = null
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> createTime = this.stringAdapter.fromJson(reader)
                1 -> specDeptName = this.stringAdapter.fromJson(reader)
                2 -> specDeptStatus = this.integerAdapter.fromJson(reader)
                3 -> status = this.integerAdapter.fromJson(reader)
                4 -> url = this.stringAdapter.fromJson(reader)
                else -> {
                }
            }
        }

        reader.endObject()
        return SpecialistBean(createTime, specDeptName, specDeptStatus, status, url)
    }

    override fun toJson(writer: JsonWriter, bean: SpecialistBean?) {
        // A null bean throws; wrap the adapter with nullSafe() to write null instead.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createTime")
        this.stringAdapter.toJson(writer, bean.createTime)

        writer.name("specDeptName")
        this.stringAdapter.toJson(writer, bean.specDeptName)

        // A null Int is written as JSON null, which the writer omits along with its name unless
        // serializeNulls is set.
        writer.name("specDeptStatus")
        this.integerAdapter.toJson(writer, bean.specDeptStatus)

        writer.name("status")
        this.integerAdapter.toJson(writer, bean.status)

        writer.name("url")
        this.stringAdapter.toJson(writer, bean.url)

        writer.endObject()
    }

    override fun toString(): String {
        // 36 is 21 characters for "GeneratedJsonAdapter(", 14 for "SpecialistBean" and 1 for ')'.
        val sb = StringBuilder(36)
        return sb.append("GeneratedJsonAdapter(").append("SpecialistBean").append(')').toString()
    }
}
