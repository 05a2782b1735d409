/*
 * Converts the bp section of a report between a JSON object and ReportDetailsBean.Bp, which holds
 * a bpStatsList array, id, memberArchivesId, memberId and a start and end day. fromJson reads the
 * six known keys in any order, skips unknown ones and passes null to the constructor for absent
 * keys. toJson writes all six keys back in options order. The list goes through a List<BpStats>
 * adapter requested from Moshi, so the format of each element is set by Moshi's adapter for
 * BpStats.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReportDetailsBean_BpJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Bp>() {
    /**
     * The index of each name is its branch in fromJson: "bpStatsList" 0, "endDay" 1, "id" 2,
     * "memberArchivesId" 3, "memberId" 4, "startDay" 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bpStatsList", "endDay", "id",
            "memberArchivesId", "memberId", "startDay")

    /**
     * The parameterized type keeps the element type BpStats at runtime so Moshi can choose an
     * element adapter; a bare List class would not carry it.
     */
    private val bpStatsListAdapter: JsonAdapter<List<ReportDetailsBean.Bp.BpStats>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ReportDetailsBean.Bp.BpStats::class.java), emptySet(), "bpStatsList")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "endDay")

    /**
     * Shared by id, memberArchivesId and memberId; Int::class.javaObjectType yields the boxed
     * Integer adapter, so each of them can be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * A repeated key overwrites the earlier value, and a key that is missing stays null.
     */
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Bp {
        var bpStatsList: List<ReportDetailsBean.Bp.BpStats>? = null
        var endDay: String? = null
        var id: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var startDay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> bpStatsList = bpStatsListAdapter.fromJson(reader)
                1 -> endDay = stringAdapter.fromJson(reader)
                2 -> id = integerAdapter.fromJson(reader)
                3 -> memberArchivesId = integerAdapter.fromJson(reader)
                4 -> memberId = integerAdapter.fromJson(reader)
                5 -> startDay = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments: bpStatsList must stay first to line up with the constructor, whose
        // value toJson later reads back as statsList.
        return ReportDetailsBean.Bp(
                bpStatsList,
                endDay,
                id,
                memberArchivesId,
                memberId,
                startDay
        )
    }

    /**
     * Null input throws; use nullSafe() where a Bp value is optional.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Bp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bpStatsList")
        // The property is statsList, but it is written under "bpStatsList", the same key fromJson
        // reads, so a bean written here reads back into the same field.
        bpStatsListAdapter.toJson(writer, value_.statsList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("memberArchivesId")
        integerAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        integerAdapter.toJson(writer, value_.memberId)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 20 of "ReportDetailsBean.Bp" and one ')' give the capacity of 42,
     * the exact label length.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.Bp").append(')')
    }
}
