/*
 * Converts SleepDayDateBean to and from a JSON object with thirteen named fields using Moshi. Each
 * field value is handed to one of three adapters, obtained once from the Moshi instance: one for
 * strings, one for Int values and one for the nested detail object. When reading, incoming names
 * are matched against a fixed name table, and every field stays null until its key appears. When
 * writing, all thirteen names are emitted in the same order as that table. Between calls the
 * adapter keeps nothing except these three adapter lookups.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SleepDayDateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SleepDayDateBean>() {
    /**
     * selectName returns a name's position in this table, so the numbered branches in fromJson
     * must follow the same order. Inserting a name here without renumbering those branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dayTimeStr", "deepSleepStr", "desc",
        "detail", "id", "level", "lightSleepStr", "nightTimeStr", "recordDate", "recordMode", "soberStr",
        "totalSleepTime", "totalSleepTimeStr")

    /**
     * Requested once and reused for all eight string fields: dayTimeStr, deepSleepStr, desc,
     * lightSleepStr, nightTimeStr, recordDate, soberStr and totalSleepTimeStr.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dayTimeStr")

    /**
     * Resolved through moshi, so nested detail objects are read and written by whatever adapter
     * that Moshi instance supplies for SleepDayDateBean.Detail.
     */
    private val nullableDetailAdapter: JsonAdapter<SleepDayDateBean.Detail?> =
        moshi.adapter(SleepDayDateBean.Detail::class.java, emptySet(), "detail")

    /**
     * Uses the boxed Int class so the adapter type can be Int?. It is shared by id, level,
     * recordMode and totalSleepTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SleepDayDateBean {
        // Each local starts as null, so a key absent from the input leaves the matching
        // constructor argument null; for {} every field comes out null. If a key repeats, the
        // later value overwrites the earlier one.
        var dayTimeText: String? = null
        var deepSleepText: String? = null
        var descText: String? = null
        var detailText: SleepDayDateBean.Detail? = null
        var idValue: Int? = null
        var levelValue: Int? = null
        var lightSleepText: String? = null
        var nightTimeText: String? = null
        var recordDateText: String? = null
        var recordModeValue: Int? = null
        var soberText: String? = null
        var totalSleepTimeValue: Int? = null
        var totalSleepTimeStr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the table index of the next name, or -1 when that name is not in the table.
            when (reader.selectName(options)) {
                0 -> dayTimeText = nullableStringAdapter.fromJson(reader)
                1 -> deepSleepText = nullableStringAdapter.fromJson(reader)
                2 -> descText = nullableStringAdapter.fromJson(reader)
                3 -> detailText = nullableDetailAdapter.fromJson(reader)
                4 -> idValue = nullableIntAdapter.fromJson(reader)
                5 -> levelValue = nullableIntAdapter.fromJson(reader)
                6 -> lightSleepText = nullableStringAdapter.fromJson(reader)
                7 -> nightTimeText = nullableStringAdapter.fromJson(reader)
                8 -> recordDateText = nullableStringAdapter.fromJson(reader)
                9 -> recordModeValue = nullableIntAdapter.fromJson(reader)
                10 -> soberText = nullableStringAdapter.fromJson(reader)
                11 -> totalSleepTimeValue = nullableIntAdapter.fromJson(reader)
                12 -> totalSleepTimeStr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the caller's reader positioned just after this
        // object.
        reader.endObject()
        return SleepDayDateBean(
            dayTimeStr = dayTimeText,
            deepSleepStr = deepSleepText,
            desc = descText,
            detail = detailText,
            id = idValue,
            level = levelValue,
            lightSleepStr = lightSleepText,
            nightTimeStr = nightTimeText,
            recordDate = recordDateText,
            recordMode = recordModeValue,
            soberStr = soberText,
            totalSleepTime = totalSleepTimeValue,
            totalSleepTimeStr = totalSleepTimeStr
        )
    }

    override fun toJson(writer: JsonWriter, value_: SleepDayDateBean?) {
        // A null bean is rejected with NullPointerException; callers that need to write null must
        // use the nullSafe() wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; how a null then appears in the output
        // is left to the field adapter and the writer.
        writer.name("dayTimeStr")
        nullableStringAdapter.toJson(writer, value_.dayTimeStr)

        writer.name("deepSleepStr")
        nullableStringAdapter.toJson(writer, value_.deepSleepStr)

        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)

        writer.name("detail")
        nullableDetailAdapter.toJson(writer, value_.detail)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)

        writer.name("lightSleepStr")
        nullableStringAdapter.toJson(writer, value_.lightSleepStr)

        writer.name("nightTimeStr")
        nullableStringAdapter.toJson(writer, value_.nightTimeStr)

        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value_.recordDate)

        writer.name("recordMode")
        nullableIntAdapter.toJson(writer, value_.recordMode)

        writer.name("soberStr")
        nullableStringAdapter.toJson(writer, value_.soberStr)

        writer.name("totalSleepTime")
        nullableIntAdapter.toJson(writer, value_.totalSleepTime)

        writer.name("totalSleepTimeStr")
        nullableStringAdapter.toJson(writer, value_.totalSleepTimeStr)

        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: 21 characters for the prefix and opening
     * parenthesis, 16 for SleepDayDateBean and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SleepDayDateBean").append(')')
    }
}
