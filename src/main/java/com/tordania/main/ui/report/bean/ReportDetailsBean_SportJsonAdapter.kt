/*
 * Converts JSON objects to and from ReportDetailsBean.Sport, which holds walk, run and cycle
 * distances between startDay and endDay plus a list of Sport.Detail entries. Moshi supplies the
 * Integer, String and list delegates once at construction, and both methods reuse them with no
 * other state. fromJson fills nine nullable locals in whatever order keys arrive and skips unknown
 * keys before constructing the bean. toJson writes the nine properties back in options order.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ReportDetailsBean_SportJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Sport>() {
    /**
     * The branch numbers in fromJson are indexes into this list; for example walkDistance is 8.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cycleDistance", "detailList", "endDay", "id", "memberArchivesId", "memberId", "runDistance", "startDay", "walkDistance")
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cycleDistance")
    val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Sport.Detail?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReportDetailsBean.Sport.Detail::class.java), emptySet(), "detailList")
    /**
     * Also used for startDay, so both dates pass through as text without parsing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endDay")
    override fun fromJson(reader: JsonReader): ReportDetailsBean.Sport {
        // Fails on a JSON null or array, so a nullable Sport must be read through nullSafe().
        reader.beginObject()
        var cycleDistance: Int? = null
        var detailList: List<ReportDetailsBean.Sport.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var runDistance: Int? = null
        var startDay: String? = null
        var walkDistance: Int? = null
        // Keys may arrive in any order; a missing one leaves its local null, and a repeated one
        // keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cycleDistance = intAdapter.fromJson(reader)
                1 -> detailList = detailListAdapter.fromJson(reader)
                2 -> endDay = stringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader)
                4 -> memberArchivesId = intAdapter.fromJson(reader)
                5 -> memberId = intAdapter.fromJson(reader)
                6 -> runDistance = intAdapter.fromJson(reader)
                7 -> startDay = stringAdapter.fromJson(reader)
                8 -> walkDistance = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReportDetailsBean.Sport(
            cycleDistance = cycleDistance,
            detailList = detailList,
            endDay = endDay,
            id = id,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            runDistance = runDistance,
            startDay = startDay,
            walkDistance = walkDistance
        )
    }

    /**
     * Writes all nine names; null values go to the delegate, which emits a JSON null that the
     * writer drops unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Sport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cycleDistance")
        intAdapter.toJson(writer, value_.cycleDistance)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("runDistance")
        intAdapter.toJson(writer, value_.runDistance)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.name("walkDistance")
        intAdapter.toJson(writer, value_.walkDistance)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is exactly 21 prefix characters, 23 for the type name and one for the
        // parenthesis.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ReportDetailsBean.Sport").append(')').toString()
    }
}
