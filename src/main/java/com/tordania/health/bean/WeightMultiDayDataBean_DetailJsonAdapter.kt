/*
 * Converts the nested Detail part of WeightMultiDayDataBean between JSON objects and Kotlin
 * objects using Moshi. The Moshi instance passed in supplies one adapter for each value type:
 * Float, String, Int, a list of strings and a list of WeightRecord. fromJson matches each incoming
 * name against a fixed table and hands the value to the matching typed adapter. toJson writes all
 * eighteen properties back in that same alphabetical order. Every property is nullable, so a
 * missing key is never an error.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tordania.health.bean.WeightMultiDayDataBean.Detail
import com.tordania.health.bean.WeightMultiDayDataBean.Detail.WeightRecord

/**
 * Each adapter instance holds only lookup results fixed at construction, so it can be reused for
 * any number of reads and writes.
 */
class WeightMultiDayDataBean_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<Detail>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on it.
     * For example, 0 is averagePbfValue and 17 is weightUnit, so adding or reordering a name means
     * renumbering every later branch to match.
     */
    private val options: Options = Options.of("averagePbfValue", "averageWeightValue", "createTime",
            "initWeightValue", "level", "lossWeightValue", "pbfUnit", "pbfValue", "peopleId",
            "recordDate", "recordTime", "recordTimeStr", "tags", "weightCurrValue", "weightId",
            "weightRecords", "weightTargetValue", "weightUnit")

    /**
     * This one Float adapter reads and writes all seven Float properties, not only
     * averagePbfValue.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "averagePbfValue")

    /**
     * Shared by all eight String properties, from createTime to weightUnit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "createTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")

    /**
     * Parameterized as List<String>, so Moshi returns its list adapter, which delegates each
     * element to the String adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Each element goes to whatever WeightRecord adapter Moshi resolves, so nested records are
     * parsed by that adapter rather than by this class.
     */
    private val nullableListOfWeightRecordAdapter: JsonAdapter<List<WeightRecord?>?> = moshi.adapter<List<WeightRecord?>?>(Types.newParameterizedType(List::class.java, WeightRecord::class.java), emptySet(), "weightRecords")

    /**
     * Every local starts as null and changes only when its key appears. An empty object {}
     * therefore yields a Detail with all properties null. If a key occurs twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Detail {
        var averagePbfValue: Float? = null
        var averageWeightValue: Float? = null
        var createTime: String? = null
        var initWeightValue: Float? = null
        var level: Int? = null
        var lossWeightValue: Float? = null
        var pbfUnit: String? = null
        var pbfValue: Float? = null
        var peopleId: String? = null
        var recordDate: String? = null
        var recordTime: String? = null
        var recordTimeStr: String? = null
        var tags: List<String?>? = null
        var weightCurrValue: Float? = null
        var weightId: String? = null
        var weightRecords: List<WeightRecord?>? = null
        var weightTargetValue: Float? = null
        var weightUnit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1 and is not consumed, which is why the -1 branch
            // must skip it explicitly.
            when (reader.selectName(options)) {
                0 -> averagePbfValue = nullableFloatAdapter.fromJson(reader)
                1 -> averageWeightValue = nullableFloatAdapter.fromJson(reader)
                2 -> createTime = nullableStringAdapter.fromJson(reader)
                3 -> initWeightValue = nullableFloatAdapter.fromJson(reader)
                4 -> level = nullableIntAdapter.fromJson(reader)
                5 -> lossWeightValue = nullableFloatAdapter.fromJson(reader)
                6 -> pbfUnit = nullableStringAdapter.fromJson(reader)
                7 -> pbfValue = nullableFloatAdapter.fromJson(reader)
                8 -> peopleId = nullableStringAdapter.fromJson(reader)
                9 -> recordDate = nullableStringAdapter.fromJson(reader)
                10 -> recordTime = nullableStringAdapter.fromJson(reader)
                11 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
                12 -> tags = nullableListOfStringAdapter.fromJson(reader)
                13 -> weightCurrValue = nullableFloatAdapter.fromJson(reader)
                14 -> weightId = nullableStringAdapter.fromJson(reader)
                15 -> weightRecords = nullableListOfWeightRecordAdapter.fromJson(reader)
                16 -> weightTargetValue = nullableFloatAdapter.fromJson(reader)
                17 -> weightUnit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array. For example,
                    // with "extra":[1,{"a":2}] the reader lands on the next name and the loop
                    // continues.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that, inside a list of Details, the reader is positioned
        // at the next element.
        reader.endObject()
        // Named arguments keep the mapping right even though the locals outnumber any one adapter
        // type.
        return Detail(
                averagePbfValue = averagePbfValue,
                averageWeightValue = averageWeightValue,
                createTime = createTime,
                initWeightValue = initWeightValue,
                level = level,
                lossWeightValue = lossWeightValue,
                pbfUnit = pbfUnit,
                pbfValue = pbfValue,
                peopleId = peopleId,
                recordDate = recordDate,
                recordTime = recordTime,
                recordTimeStr = recordTimeStr,
                tags = tags,
                weightCurrValue = weightCurrValue,
                weightId = weightId,
                weightRecords = weightRecords,
                weightTargetValue = weightTargetValue,
                weightUnit = weightUnit
        )
    }

    /**
     * The order of the written keys is fixed and does not follow the order they were read in. Null
     * properties go to the typed adapters as null, and whether the key then appears depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Detail?) {
        if (value == null) {
            // The adapter itself is not null-tolerant; callers that need to write a null Detail
            // must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("averagePbfValue")
        nullableFloatAdapter.toJson(writer, value.averagePbfValue)
        writer.name("averageWeightValue")
        nullableFloatAdapter.toJson(writer, value.averageWeightValue)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("initWeightValue")
        nullableFloatAdapter.toJson(writer, value.initWeightValue)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("lossWeightValue")
        nullableFloatAdapter.toJson(writer, value.lossWeightValue)
        writer.name("pbfUnit")
        nullableStringAdapter.toJson(writer, value.pbfUnit)
        writer.name("pbfValue")
        nullableFloatAdapter.toJson(writer, value.pbfValue)
        writer.name("peopleId")
        nullableStringAdapter.toJson(writer, value.peopleId)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, value.recordDate)
        writer.name("recordTime")
        nullableStringAdapter.toJson(writer, value.recordTime)
        writer.name("recordTimeStr")
        nullableStringAdapter.toJson(writer, value.recordTimeStr)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("weightCurrValue")
        nullableFloatAdapter.toJson(writer, value.weightCurrValue)
        writer.name("weightId")
        nullableStringAdapter.toJson(writer, value.weightId)
        writer.name("weightRecords")
        // Delegates the whole list, so each WeightRecord is written by the nested adapter in its
        // own key order.
        nullableListOfWeightRecordAdapter.toJson(writer, value.weightRecords)
        writer.name("weightTargetValue")
        nullableFloatAdapter.toJson(writer, value.weightTargetValue)
        writer.name("weightUnit")
        nullableStringAdapter.toJson(writer, value.weightUnit)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is exact: "GeneratedJsonAdapter(" is 21 characters, the class label is 29
        // and the closing parenthesis is 1, for 51.
        return buildString(51) {
        append("GeneratedJsonAdapter(").append("WeightMultiDayDataBean.Detail").append(')')
        }
    }
}
