/*
 * Converts ReportDetailsBean.Water to and from a JSON object with ten keys, among them a
 * detailList array of Water.Detail entries and the Int counts normalDays and unormalDays. fromJson
 * scans the keys in any order and routes each by its options index to the list, String or Int
 * adapter. It then calls the Water constructor with all ten values. toJson emits the same ten keys
 * in the order of the options table. All three delegate adapters are obtained once from the
 * constructor's Moshi instance.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class ReportDetailsBean_WaterJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Water>() {
    /**
     * Names are matched exactly as spelled here, including unormalDays at index 9; any other
     * spelling counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailList", "endDay", "id",
        "maxCapacity", "memberArchivesId", "memberId", "minCapacity", "normalDays", "startDay",
        "unormalDays")
    /**
     * The list adapter reads a JSON array and decodes each element with the adapter Moshi resolves
     * for Water.Detail.
     */
    private val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Water.Detail?>?> = moshi.adapter<List<ReportDetailsBean.Water.Detail?>?>(Types.newParameterizedType(List::class.java, ReportDetailsBean.Water.Detail::class.java),
            emptySet(), "detailList")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "endDay")
    /**
     * A single Int adapter serves all seven Int properties; the label names only id.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")
    override fun toString(): String {
        // Capacity 45 is the 21-character prefix, plus the 23-character type name, plus the
        // closing parenthesis.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("ReportDetailsBean.Water").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReportDetailsBean.Water {
        // Each local stays null unless its key appears; if a key appears twice, the later value
        // wins.
        var detailList: List<ReportDetailsBean.Water.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var maxCapacity: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var minCapacity: Int? = null
        var normalDays: Int? = null
        var startDay: String? = null
        var unormalDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> detailList = detailListAdapter.fromJson(reader)
            1 -> endDay = stringAdapter.fromJson(reader)
            2 -> id = intAdapter.fromJson(reader)
            // A capacity sent as a fraction, such as 1.5, makes the Int adapter throw and aborts
            // the whole read.
            3 -> maxCapacity = intAdapter.fromJson(reader)
            4 -> memberArchivesId = intAdapter.fromJson(reader)
            5 -> memberId = intAdapter.fromJson(reader)
            6 -> minCapacity = intAdapter.fromJson(reader)
            7 -> normalDays = intAdapter.fromJson(reader)
            8 -> startDay = stringAdapter.fromJson(reader)
            9 -> unormalDays = intAdapter.fromJson(reader)
            -1 -> {
                // selectName leaves an unknown name unread, so both skipName and skipValue are
                // needed to step past the pair.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The values are passed by position, and seven share the Int type, so this order must
        // track the constructor's parameters exactly.
        return ReportDetailsBean.Water(detailList, endDay, id, maxCapacity, memberArchivesId, memberId, minCapacity,
            normalDays, startDay, unormalDays)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Water?) {
        // A null root cannot be written as an object; a caller needing JSON null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With Moshi's default of not serializing nulls, any null property is omitted together
        // with its name.
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("maxCapacity")
        intAdapter.toJson(writer, value_.maxCapacity)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("minCapacity")
        intAdapter.toJson(writer, value_.minCapacity)
        writer.name("normalDays")
        intAdapter.toJson(writer, value_.normalDays)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.name("unormalDays")
        intAdapter.toJson(writer, value_.unormalDays)
        writer.endObject()
    }
}
