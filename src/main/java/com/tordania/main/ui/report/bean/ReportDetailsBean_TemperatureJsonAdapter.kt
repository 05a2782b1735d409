/*
 * Converts a ReportDetailsBean.Temperature object to and from a JSON object with nine known keys,
 * such as avgRature, detailList and startDay. fromJson walks the object's keys in any order and
 * matches each one against the options table by index. It decodes the value with the shared Int,
 * String or detail-list adapter and finally passes all nine results positionally to the
 * Temperature constructor. toJson reverses this, writing the same keys in a fixed order through
 * the same three adapters, which are built once from the constructor's Moshi instance and reused
 * on every call.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class ReportDetailsBean_TemperatureJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean.Temperature>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; for example endDay yields 2 and startDay yields 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgRature", "detailList",
        "endDay", "id", "maxRature", "memberArchivesId", "memberId", "minRature", "startDay")
    /**
     * One Int adapter serves all six Int properties; the name passed labels only the first of
     * them.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "avgRature")
    /**
     * The list adapter reads a JSON array and decodes each element with the adapter Moshi resolves
     * for the Detail type.
     */
    private val detailListAdapter: JsonAdapter<List<ReportDetailsBean.Temperature.Detail?>?> =
        moshi.adapter<List<ReportDetailsBean.Temperature.Detail?>?>(Types.newParameterizedType(List::class.java, ReportDetailsBean.Temperature.Detail::class.java),
            emptySet(), "detailList")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "endDay")
    override fun toString(): String {
        // Capacity 51 is the 21-character prefix, plus the 29-character type name, plus the
        // closing parenthesis.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("ReportDetailsBean.Temperature").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReportDetailsBean.Temperature {
        // A key absent from the JSON leaves its property null, and a repeated key keeps its last
        // value.
        var avgRature: Int? = null
        var detailList: List<ReportDetailsBean.Temperature.Detail?>? = null
        var endDay: String? = null
        var id: Int? = null
        var maxRature: Int? = null
        var memberArchivesId: Int? = null
        var memberId: Int? = null
        var minRature: Int? = null
        var startDay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A fractional number such as 36.5 makes the Int adapter throw, so temperatures must
            // arrive as whole numbers or numeric strings.
            0 -> avgRature = intAdapter.fromJson(reader)
            1 -> detailList = detailListAdapter.fromJson(reader)
            2 -> endDay = stringAdapter.fromJson(reader)
            3 -> id = intAdapter.fromJson(reader)
            4 -> maxRature = intAdapter.fromJson(reader)
            5 -> memberArchivesId = intAdapter.fromJson(reader)
            6 -> memberId = intAdapter.fromJson(reader)
            7 -> minRature = intAdapter.fromJson(reader)
            8 -> startDay = stringAdapter.fromJson(reader)
            -1 -> {
                // selectName returns -1 without consuming an unknown name, so both the name and
                // its value are skipped and the key is ignored.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // The arguments are positional and several share the Int type, so their order must match
        // the constructor's parameters, or values land silently in the wrong property.
        return ReportDetailsBean.Temperature(avgRature, detailList, endDay, id, maxRature, memberArchivesId, memberId,
            minRature, startDay)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Temperature?) {
        // A null root cannot be written as an object here; a caller that needs JSON null must use
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With Moshi's default of not serializing nulls, a null property drops both its name and
        // its value from the output.
        writer.name("avgRature")
        intAdapter.toJson(writer, value_.avgRature)
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("maxRature")
        intAdapter.toJson(writer, value_.maxRature)
        writer.name("memberArchivesId")
        intAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        intAdapter.toJson(writer, value_.memberId)
        writer.name("minRature")
        intAdapter.toJson(writer, value_.minRature)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)

        writer.endObject()
    }
}
