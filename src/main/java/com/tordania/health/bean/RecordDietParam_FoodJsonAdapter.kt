/*
 * Converts a single Food entry to and from JSON. The adapter for the List of Food in the parent
 * payload may resolve to it. Four delegate adapters cover the five fields. fromJson gathers values
 * in any key order and builds the Food after the object closes, throwing if any of the five keys
 * is missing or null. toJson writes all five keys in fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordDietParam_FoodJsonAdapter(moshi: Moshi) : JsonAdapter<RecordDietParam.Food>() {
    /**
     * The branch numbers in fromJson follow this order, with "countCalorie" at 0 and "value" at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countCalorie", "id", "measure",
            "name", "value")

    /**
     * countCalorie and value both go through this one Double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "countCalorie")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "measure")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): RecordDietParam.Food {
        var countCalorie: Double? = null
        var id: Long? = null
        var measure: Int? = null
        var name: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every Food field is required, so a JSON null for any of them throws here instead
                // of being stored.
                0 -> countCalorie = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("countCalorie", "countCalorie", reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> measure = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
                        "measure", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // The label passed to Util here is value__ while the JSON key is value; the
                // missing-property check below uses the same pair.
                4 -> value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so a key that never appeared throws
        // missingProperty here, with the reader positioned past the object.
        return RecordDietParam.Food(
                countCalorie = countCalorie ?: throw Util.missingProperty("countCalorie",
                        "countCalorie", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecordDietParam.Food?) {
        // A null Food is refused, so nullable writes need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countCalorie")
        doubleAdapter.toJson(writer, value.countCalorie)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("measure")
        intAdapter.toJson(writer, value.measure)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the text length: 21 for "GeneratedJsonAdapter(", 20 for
     * "RecordDietParam.Food" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecordDietParam.Food").append(')') }
}
