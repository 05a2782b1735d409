/*
 * Converts JSON objects to and from ReportDetailsBean.Sleep, a sleep summary with averages,
 * longest and shortest nights, and a detailList of Sleep.Detail entries. The constructor fetches
 * an Integer adapter, a String adapter and a list adapter from Moshi once, and both directions
 * share them. fromJson matches each key against options, stores the value in one of sixteen
 * nullable locals and builds the bean only after the object closes. toJson writes the same sixteen
 * names in the same order as options. Date and time properties such as nightEarliestSleepTime stay
 * plain strings and are not parsed here.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ReportDetailsBean_SleepJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Sleep>() {
    /**
     * Sixteen names are indexed 0 to 15, and fromJson's branches rely on these positions, so
     * inserting a name shifts every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("dayAvgTime", "detailList", "endDay", "id", "idealDay", "memberArchivesId", "memberId", "nightAvgTime", "nightEarliestSleepTime", "nightLatestSleepTime", "nightLongestDate", "nightLongestTime", "nightShortestDate", "nightShortestTime", "startDay", "workAvgTime")
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dayAvgTime")
    /**
     * MutableList::class.java and List::class.java are the same java.util.List class, so this
     * adapter behaves like the List-based ones for Heartrates and Sport.
     */
    val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Sleep.Detail?>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReportDetailsBean.Sleep.Detail::class.java), emptySet(), "detailList")
    /**
     * Declared non-null, but Moshi's built-in String adapter is null-safe, so a JSON null still
     * lands as null in the String? locals.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endDay")
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Sleep {
        reader.beginObject()
        var dayAvgTime: Int? = null
        var detailList: List<ReportDetailsBean.Sleep.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var idealDay: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var nightAvgTime: Int? = null
        var nightEarliestSleepTime: String? = null
        var nightLatestSleepTime: String? = null
        var nightLongestDate: String? = null
        var nightLongestTime: Int? = null
        var nightShortestDate: String? = null
        var nightShortestTime: Int? = null
        var startDay: String? = null
        var workAvgTime: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dayAvgTime = intAdapter.fromJson(reader)
                1 -> detailList = detailListAdapter.fromJson(reader)
                2 -> endDay = stringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader)
                4 -> idealDay = intAdapter.fromJson(reader)
                5 -> memberArchivesId = intAdapter.fromJson(reader)
                6 -> memberId = intAdapter.fromJson(reader)
                7 -> nightAvgTime = intAdapter.fromJson(reader)
                8 -> nightEarliestSleepTime = stringAdapter.fromJson(reader)
                9 -> nightLatestSleepTime = stringAdapter.fromJson(reader)
                10 -> nightLongestDate = stringAdapter.fromJson(reader)
                11 -> nightLongestTime = intAdapter.fromJson(reader)
                12 -> nightShortestDate = stringAdapter.fromJson(reader)
                13 -> nightShortestTime = intAdapter.fromJson(reader)
                14 -> startDay = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                15 -> workAvgTime = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No property is required: a key that is absent from the input, or given as null, reaches
        // the constructor as null.
        return ReportDetailsBean.Sleep(
            dayAvgTime = dayAvgTime,
            detailList = detailList,
            endDay = endDay,
            id = id,
            idealDay = idealDay,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            nightAvgTime = nightAvgTime,
            nightEarliestSleepTime = nightEarliestSleepTime,
            nightLatestSleepTime = nightLatestSleepTime,
            nightLongestDate = nightLongestDate,
            nightLongestTime = nightLongestTime,
            nightShortestDate = nightShortestDate,
            nightShortestTime = nightShortestTime,
            startDay = startDay,
            workAvgTime = workAvgTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Sleep?) {
        // Only the bean itself must be non-null; a nullSafe() wrapper writes JSON null instead of
        // reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen names are written even when their values are null; with serializeNulls off,
        // the writer drops those pairs.
        writer.beginObject()
        writer.name("dayAvgTime")
        intAdapter.toJson(writer, value_.dayAvgTime)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("idealDay")
        intAdapter.toJson(writer, value_.idealDay)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("nightAvgTime")
        intAdapter.toJson(writer, value_.nightAvgTime)
        writer.name("nightEarliestSleepTime")
        stringAdapter.toJson(writer, value_.nightEarliestSleepTime)
        writer.name("nightLatestSleepTime")
        stringAdapter.toJson(writer, value_.nightLatestSleepTime)
        writer.name("nightLongestDate")
        stringAdapter.toJson(writer, value_.nightLongestDate)
        writer.name("nightLongestTime")
        intAdapter.toJson(writer, value_.nightLongestTime)
        writer.name("nightShortestDate")
        stringAdapter.toJson(writer, value_.nightShortestDate)
        writer.name("nightShortestTime")
        intAdapter.toJson(writer, value_.nightShortestTime)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.name("workAvgTime")
        intAdapter.toJson(writer, value_.workAvgTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is exactly 21 prefix characters, 23 for the type name and one for the
        // parenthesis.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ReportDetailsBean.Sleep").append(')').toString()
    }
}
