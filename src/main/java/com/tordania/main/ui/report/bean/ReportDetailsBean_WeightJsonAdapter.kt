/*
 * Converts ReportDetailsBean.Weight to and from a JSON object with ten keys, including avgWeight,
 * changeWeight and a detailList array of Weight.Detail entries. fromJson reads the keys in any
 * order and dispatches each by its options index to the Int, String or list adapter. It then
 * builds the Weight from all ten locals at once. toJson writes the same ten keys in the options
 * order. The three delegate adapters are created once from the Moshi instance passed in and shared
 * by every call.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class ReportDetailsBean_WeightJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Weight>() {
    /**
     * selectName returns the position in this list, so detailList yields 2 and startDay yields 9;
     * reordering the names here requires reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgWeight", "changeWeight",
        "detailList", "endDay", "id", "maxWeight", "memberArchivesId", "memberId", "minWeight",
        "startDay")
    /**
     * This one adapter decodes all seven Int properties; the label names only avgWeight.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "avgWeight")
    /**
     * The list adapter decodes each array element with the adapter Moshi resolves for
     * Weight.Detail.
     */
    private val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Weight.Detail?>?> =
        moshi.adapter<List<ReportDetailsBean.Weight.Detail?>?>(Types.newParameterizedType(List::class.java, ReportDetailsBean.Weight.Detail::class.java),
            emptySet(), "detailList")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "endDay")
    override fun toString(): String {
        // Capacity 46 is the 21-character prefix, plus the 24-character type name, plus the
        // closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("ReportDetailsBean.Weight").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReportDetailsBean.Weight {
        // A key absent from the JSON leaves its local null, and a duplicated key keeps its last
        // value.
        var avgWeight: Int? = null
        var changeWeight: Int? = null
        var detailList: List<ReportDetailsBean.Weight.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var maxWeight: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var minWeight: Int? = null
        var startDay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A fractional weight such as 65.5 makes the Int adapter throw, so weights must arrive
            // as whole numbers or numeric strings.
            0 -> avgWeight = intAdapter.fromJson(reader)
            1 -> changeWeight = intAdapter.fromJson(reader)
            2 -> detailList = detailListAdapter.fromJson(reader)
            3 -> endDay = stringAdapter.fromJson(reader)
            4 -> id = intAdapter.fromJson(reader)
            5 -> maxWeight = intAdapter.fromJson(reader)
            6 -> memberArchivesId = intAdapter.fromJson(reader)
            7 -> memberId = intAdapter.fromJson(reader)
            8 -> minWeight = intAdapter.fromJson(reader)
            9 -> startDay = stringAdapter.fromJson(reader)
            -1 -> {
                // selectName does not consume an unmatched name, so the name and then its value
                // are skipped, and the key is ignored.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The arguments are positional, and seven are Int, so a swap would compile yet place
        // values in the wrong properties.
        return ReportDetailsBean.Weight(avgWeight, changeWeight, detailList, endDay, id, maxWeight, memberArchivesId,
            memberId, minWeight, startDay)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Weight?) {
        // A null root cannot become an object; a caller that needs JSON null must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Under Moshi's default of not serializing nulls, a null property is dropped along with
        // its name.
        writer.name("avgWeight")
        intAdapter.toJson(writer, value_.avgWeight)
        writer.name("changeWeight")
        intAdapter.toJson(writer, value_.changeWeight)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("maxWeight")
        intAdapter.toJson(writer, value_.maxWeight)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("minWeight")
        intAdapter.toJson(writer, value_.minWeight)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)

        writer.endObject()
    }
}
