/*
 * Converts GetWarningRecordParam to and from a JSON object with nine named keys, using Moshi's
 * streaming reader and writer. Two shared delegate adapters convert the values: one for boxed Int
 * fields and one for String fields. When reading, each key is matched by its position in options,
 * and its value is stored in a local. Once the object closes, the locals are passed to the
 * constructor. Writing emits every key in a fixed order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWarningRecordParamJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetWarningRecordParam>() {
    /**
     * The index of each name here is its branch number in fromJson, so the two lists must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alarmLevel", "alarmType",
            "current", "doctorId", "memberName", "organizationId", "queryType", "size", "status")
    /**
     * It uses the boxed Integer type so null JSON values and null properties pass through. This
     * one adapter serves all five Int fields, not only alarmLevel.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "alarmLevel")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "alarmType")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetWarningRecordParam {
        reader.beginObject()
        // Every local starts as null, so a key missing from the JSON leaves that property null
        // instead of failing.
        var alarmLevelValue: Int? = null
        var alarmTypeValue: String? = null
        var currentValue: Int? = null
        var doctorIdValue: String? = null
        var memberNameValue: String? = null
        var organizationIdValue: String? = null
        var queryTypeValue: Int? = null
        var sizeValue: Int? = null
        var statusValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value: {"size":10,"size":20} yields size
                // 20.
                0 -> alarmLevelValue = intAdapter.fromJson(reader)
                1 -> alarmTypeValue = stringAdapter.fromJson(reader)
                2 -> currentValue = intAdapter.fromJson(reader)
                3 -> doctorIdValue = stringAdapter.fromJson(reader)
                4 -> memberNameValue = stringAdapter.fromJson(reader)
                5 -> organizationIdValue = stringAdapter.fromJson(reader)
                6 -> queryTypeValue = intAdapter.fromJson(reader)
                7 -> sizeValue = intAdapter.fromJson(reader)
                8 -> statusValue = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This is reached only after hasNext reports no more names, which endObject requires.
        reader.endObject()
        return GetWarningRecordParam(
                alarmLevel = alarmLevelValue,
                alarmType = alarmTypeValue,
                current = currentValue,
                doctorId = doctorIdValue,
                memberName = memberNameValue,
                organizationId = organizationIdValue,
                queryType = queryTypeValue,
                size = sizeValue,
                status = statusValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetWarningRecordParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the nullable delegates under their names.
        writer.beginObject()
        writer.name("alarmLevel")
        intAdapter.toJson(writer, value_.alarmLevel)
        writer.name("alarmType")
        stringAdapter.toJson(writer, value_.alarmType)
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("doctorId")
        stringAdapter.toJson(writer, value_.doctorId)
        writer.name("memberName")
        stringAdapter.toJson(writer, value_.memberName)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("queryType")
        intAdapter.toJson(writer, value_.queryType)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"GetWarningRecordParam"+")"
    }
}
