/*
 * Converts the bloodOxygen section of a report between JSON and ReportDetailsBean.BloodOxygen,
 * which holds avgConcen, maxConcen, minConcen, identifiers, a start and end day and a list of
 * Detail entries. fromJson gathers the nine recognised keys into nullable locals and skips the
 * rest, and toJson writes the same nine keys back in options order. The detailList goes through a
 * List<Detail> adapter from Moshi, so each element is handled by whatever adapter Moshi holds for
 * Detail.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReportDetailsBean_BloodOxygenJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReportDetailsBean.BloodOxygen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avgConcen", "detailList",
            "endDay", "id", "maxConcen", "memberArchivesId", "memberId", "minConcen",
            "startDay")

    /**
     * A single boxed-Int adapter is shared by all six integer keys (avgConcen, id, maxConcen,
     * memberArchivesId, memberId, minConcen); the "avgConcen" argument only names the first field
     * it is requested for.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "avgConcen")

    /**
     * Types.newParameterizedType builds the runtime type List<Detail>, because the bare
     * List::class.java literal carries no element type and Moshi could not pick the Detail adapter
     * from it.
     */
    private val detailListAdapter: JsonAdapter<List<ReportDetailsBean.BloodOxygen.Detail>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ReportDetailsBean.BloodOxygen.Detail::class.java), emptySet(), "detailList")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "endDay")

    /**
     * Keys that are missing stay null, and a duplicated key keeps its last value. Branch numbers
     * track the positions in options; for example "memberId" is 6 and "startDay" is 8.
     */
    override fun fromJson(reader: JsonReader): ReportDetailsBean.BloodOxygen {
        var avgConcen: Int? = null
        var detailList: List<ReportDetailsBean.BloodOxygen.Detail>? = null
        var endDay: String? = null
        var id: Int? = null
        var maxConcen: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var minConcen: Int? = null
        var startDay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, and both its name and its value are skipped, so the
            // loop moves on to the next key.
            when (reader.selectName(options)) {
                0 -> avgConcen = integerAdapter.fromJson(reader)
                1 -> detailList = detailListAdapter.fromJson(reader)
                2 -> endDay = stringAdapter.fromJson(reader)
                3 -> id = integerAdapter.fromJson(reader)
                4 -> maxConcen = integerAdapter.fromJson(reader)
                5 -> memberArchivesId = integerAdapter.fromJson(reader)
                6 -> memberId = integerAdapter.fromJson(reader)
                7 -> minConcen = integerAdapter.fromJson(reader)
                8 -> startDay = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Leaves the reader just past this object so the enclosing reader can continue with its
        // next key.
        reader.endObject()
        return ReportDetailsBean.BloodOxygen(
                avgConcen,
                detailList,
                endDay,
                id,
                maxConcen,
                memberArchivesId,
                memberId,
                minConcen,
                startDay
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers that need null support wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.BloodOxygen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgConcen")
        integerAdapter.toJson(writer, value_.avgConcen)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("maxConcen")
        integerAdapter.toJson(writer, value_.maxConcen)
        writer.name("memberArchivesId")
        integerAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        integerAdapter.toJson(writer, value_.memberId)
        writer.name("minConcen")
        integerAdapter.toJson(writer, value_.minConcen)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 29 of "ReportDetailsBean.BloodOxygen" and one ')' give the capacity
     * of 51.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean.BloodOxygen").append(')')
    }
}
