/*
 * Converts SleepDayDateBean.Detail to and from a JSON object holding three interval lists (deep,
 * light and sober), each paired with an Int duration. Each list field goes through a List adapter
 * that Moshi builds from the element type, so its entries are parsed by the adapter Moshi supplies
 * for DeepSleep, LightSleep or SoberSleep. The three duration fields share one Int adapter.
 * fromJson and toJson use the same six names in the same order, and keys absent from the input
 * leave their fields null.
 */
package com.tordania.health.bean

import com.tordania.health.bean.SleepDayDateBean.Detail.DeepSleep
import com.tordania.health.bean.SleepDayDateBean.Detail.LightSleep
import com.tordania.health.bean.SleepDayDateBean.Detail.SoberSleep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SleepDayDateBean_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<SleepDayDateBean.Detail>() {
    /**
     * The branches 0 to 5 in fromJson depend on this order, for example soberSleepList must stay
     * at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deepSleepList", "deepSleepTime",
        "lightSleepList", "lightSleepTime", "soberSleepList", "soberSleepTime")

    /**
     * Types.newParameterizedType builds the runtime type List<DeepSleep>, because List::class.java
     * alone carries no element type for moshi to resolve.
     */
    private val nullableListOfNullableDeepSleepAdapter: JsonAdapter<List<DeepSleep>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeepSleep::class.java), emptySet(),
            "deepSleepList")

    /**
     * Shared by deepSleepTime, lightSleepTime and soberSleepTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "deepSleepTime")

    private val nullableListOfNullableLightSleepAdapter: JsonAdapter<List<LightSleep>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LightSleep::class.java), emptySet(),
            "lightSleepList")

    private val nullableListOfNullableSoberSleepAdapter: JsonAdapter<List<SoberSleep>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SoberSleep::class.java), emptySet(),
            "soberSleepList")

    override fun fromJson(reader: JsonReader): SleepDayDateBean.Detail {
        // Each value stays null until its key is read; if a key appears twice, the last value
        // wins.
        var deepSleepItems: List<DeepSleep>? = null
        var deepSleepDuration: Int? = null
        var lightSleepItems: List<LightSleep>? = null
        var lightSleepDuration: Int? = null
        var soberSleepItems: List<SoberSleep>? = null
        var soberSleepDuration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deepSleepItems = nullableListOfNullableDeepSleepAdapter.fromJson(reader)
                1 -> deepSleepDuration = nullableIntAdapter.fromJson(reader)
                2 -> lightSleepItems = nullableListOfNullableLightSleepAdapter.fromJson(reader)
                3 -> lightSleepDuration = nullableIntAdapter.fromJson(reader)
                4 -> soberSleepItems = nullableListOfNullableSoberSleepAdapter.fromJson(reader)
                5 -> soberSleepDuration = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes this object so the reader of the enclosing SleepDayDateBean can continue with its
        // remaining keys.
        reader.endObject()
        return SleepDayDateBean.Detail(deepSleepList = deepSleepItems, deepSleepTime = deepSleepDuration,
          lightSleepList =  lightSleepItems, lightSleepTime = lightSleepDuration,
            soberSleepList = soberSleepItems, soberSleepTime = soberSleepDuration)
    }

    override fun toJson(writer: JsonWriter, detail: SleepDayDateBean.Detail?) {
        // Null is refused here; wrap the adapter with nullSafe() to write a null detail.
        if (detail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepSleepList")
        nullableListOfNullableDeepSleepAdapter.toJson(writer, detail.deepSleepList)

        writer.name("deepSleepTime")
        nullableIntAdapter.toJson(writer, detail.deepSleepTime)

        writer.name("lightSleepList")
        nullableListOfNullableLightSleepAdapter.toJson(writer, detail.lightSleepList)

        writer.name("lightSleepTime")
        nullableIntAdapter.toJson(writer, detail.lightSleepTime)

        writer.name("soberSleepList")
        nullableListOfNullableSoberSleepAdapter.toJson(writer, detail.soberSleepList)

        writer.name("soberSleepTime")
        nullableIntAdapter.toJson(writer, detail.soberSleepTime)

        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for SleepDayDateBean.Detail and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SleepDayDateBean.Detail").append(')')
    }
}
