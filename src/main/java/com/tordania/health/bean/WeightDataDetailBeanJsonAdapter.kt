/*
 * Converts WeightDataDetailBean to and from a JSON object with seven keys. Each property is
 * handled by one of five nullable adapters that the constructor obtains from Moshi, and properties
 * of the same type share an adapter. fromJson collects values in locals until the object ends and
 * then builds the bean in one call. toJson writes the same keys in the same order, so its output
 * reads back through fromJson.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WeightDataDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WeightDataDetailBean>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson. The second key is lxWeightLabelList, which is not the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lossWeightValue",
        "lxWeightLabelList",
        "recordDate",
        "tags",
        "weightCurrValue",
        "recordTimeStr",
        "mode"
    )

    /**
     * This adapter serves both lossWeightValue and weightCurrValue.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "lossWeightValue"
    )

    /**
     * Types.newParameterizedType describes List<WeightLabel>, so Moshi returns a list adapter that
     * passes each element to its WeightLabel adapter.
     */
    private val nullableListOfWeightLabelAdapter: JsonAdapter<List<WeightDataDetailBean.WeightLabel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WeightDataDetailBean.WeightLabel::class.java
            ),
            emptySet(), "weightLabelList"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "recordDate"
    )

    /**
     * The tags array is read as a List<String>, and JSON null gives null, not an empty list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "mode"
    )

    override fun fromJson(reader: JsonReader): WeightDataDetailBean {
        reader.beginObject()
        var lossWeightValue: Double? = null
        var weightLabelList: List<WeightDataDetailBean.WeightLabel>? = null
        var recordDate: String? = null
        var tags: List<String>? = null
        var weightCurrValue: Double? = null
        var recordTimeStr: String? = null
        var mode: Int? = null
        while (reader.hasNext()) {
            // An unrecognised key gives -1 and is skipped together with its value. Absent keys
            // stay null, and for a repeated key the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lossWeightValue = nullableDoubleAdapter.fromJson(reader)
                1 -> weightLabelList = nullableListOfWeightLabelAdapter.fromJson(reader)
                2 -> recordDate = nullableStringAdapter.fromJson(reader)
                3 -> tags = nullableListOfStringAdapter.fromJson(reader)
                4 -> weightCurrValue = nullableDoubleAdapter.fromJson(reader)
                5 -> recordTimeStr = nullableStringAdapter.fromJson(reader)
                6 -> mode = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WeightDataDetailBean(
            lossWeightValue = lossWeightValue,
            weightLabelList = weightLabelList,
            recordDate = recordDate,
            tags = tags,
            weightCurrValue = weightCurrValue,
            recordTimeStr = recordTimeStr,
            mode = mode
        )
    }

    override fun toJson(writer: JsonWriter, bean: WeightDataDetailBean?) {
        if (bean == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lossWeightValue")
        nullableDoubleAdapter.toJson(writer, bean.lossWeightValue)
        // The list is written back under lxWeightLabelList, matching the key that fromJson reads.
        writer.name("lxWeightLabelList")
        nullableListOfWeightLabelAdapter.toJson(writer, bean.weightLabelList)
        writer.name("recordDate")
        nullableStringAdapter.toJson(writer, bean.recordDate)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, bean.tags)
        writer.name("weightCurrValue")
        nullableDoubleAdapter.toJson(writer, bean.weightCurrValue)
        writer.name("recordTimeStr")
        nullableStringAdapter.toJson(writer, bean.recordTimeStr)
        writer.name("mode")
        nullableIntAdapter.toJson(writer, bean.mode)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length: 21 characters of prefix, 20 of type name and one closing
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("WeightDataDetailBean")
            append(')')
        }
    }
}
