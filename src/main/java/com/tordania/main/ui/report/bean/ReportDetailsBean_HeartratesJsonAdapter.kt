/*
 * Converts JSON objects to and from ReportDetailsBean.Heartrates, a summary whose detailList holds
 * Detail entries. The delegate adapters are resolved from Moshi once, in the constructor, and both
 * directions share them read-only. fromJson accepts properties in any order, collects them in
 * nullable locals and builds the bean after the closing brace. toJson writes all nine properties
 * in a fixed order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ReportDetailsBean_HeartratesJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Heartrates>() {
    /**
     * Each name's index here is its branch number in fromJson, so adding or reordering a name
     * means renumbering those branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("avgRate", "detailList", "endDay", "id", "maxRate", "memberArchivesId", "memberId", "minRate", "startDay")
    /**
     * One Integer adapter serves every Int property; the name argument only labels a failed
     * lookup.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "avgRate")
    val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Heartrates.Detail?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReportDetailsBean.Heartrates.Detail::class.java), emptySet(), "detailList")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endDay")
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Heartrates {
        reader.beginObject()
        var avgRate: Int? = null
        var detailList: List<ReportDetailsBean.Heartrates.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var maxRate: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var minRate: Int? = null
        var startDay: String? = null
        // Every property is optional: a missing key leaves its local null, and a repeated key
        // keeps its last value, so {"avgRate":70,"avgRate":75} yields 75.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avgRate = intAdapter.fromJson(reader)
                1 -> detailList = detailListAdapter.fromJson(reader)
                2 -> endDay = stringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader)
                4 -> maxRate = intAdapter.fromJson(reader)
                5 -> memberArchivesId = intAdapter.fromJson(reader)
                6 -> memberId = intAdapter.fromJson(reader)
                7 -> minRate = intAdapter.fromJson(reader)
                8 -> startDay = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReportDetailsBean.Heartrates(
            avgRate = avgRate,
            detailList = detailList,
            endDay = endDay,
            id = id,
            maxRate = maxRate,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            minRate = minRate,
            startDay = startDay
        )
    }

    /**
     * Every name is always written; a null field becomes JSON null through the delegate, and the
     * writer's serializeNulls setting decides whether that pair is kept.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Heartrates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgRate")
        intAdapter.toJson(writer, value_.avgRate)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("maxRate")
        intAdapter.toJson(writer, value_.maxRate)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("minRate")
        intAdapter.toJson(writer, value_.minRate)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 is the exact length: 21 characters for the prefix, 28 for the type name and
        // one for the closing parenthesis.
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("ReportDetailsBean.Heartrates").append(')').toString()
    }
}
