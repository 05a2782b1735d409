/*
 * Converts RecordDietParam to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks Moshi for one delegate adapter per field type, and both directions hand each
 * field to its matching delegate. fromJson reads keys in any order into nullable locals and builds
 * the object only after the JSON object closes. It throws if a required key is absent or null.
 * toJson writes the same six keys in a fixed order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecordDietParamJsonAdapter(moshi: Moshi) : JsonAdapter<RecordDietParam>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson must keep
     * this order; for example "memberId" is index 2 and "type" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("foods", "memberArchivesId",
            "memberId", "organizationId", "recordTime", "type")

    /**
     * The element type is given as a parameterized List of Food, so each element goes through the
     * adapter Moshi resolves for Food.
     */
    private val listOfFoodAdapter: JsonAdapter<List<RecordDietParam.Food>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecordDietParam.Food::class.java),
            emptySet(), "foods")

    /**
     * memberArchivesId, memberId and recordTime all share this one non-null string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "memberArchivesId")

    /**
     * This adapter is used only for organizationId, the one field that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "organizationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RecordDietParam {
        // Every local starts null, so after the loop a null means the key never appeared, since a
        // JSON null for a required key throws at once.
        var foods: List<RecordDietParam.Food>? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var organizationId: String? = null
        var recordTime: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> foods = listOfFoodAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("foods", "foods", reader)
                1 -> memberArchivesId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("memberArchivesId", "memberArchivesId", reader)
                2 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                        "memberId", reader)
                // A JSON null or a missing key both leave organizationId null, and neither throws.
                3 -> organizationId = nullableStringAdapter.fromJson(reader)
                4 -> recordTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recordTime", "recordTime", reader)
                5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so extra keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here. If a key appears twice, the later
        // assignment in the loop wins.
        return RecordDietParam(
                foods = foods ?: throw Util.missingProperty("foods", "foods", reader),
                memberArchivesId = memberArchivesId ?: throw Util.missingProperty("memberArchivesId",
                        "memberArchivesId", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                organizationId = organizationId,
                recordTime = recordTime ?: throw Util.missingProperty("recordTime", "recordTime",
                        reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecordDietParam?) {
        // A null object is refused rather than written as JSON null; the message points to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foods")
        listOfFoodAdapter.toJson(writer, value.foods)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value.memberArchivesId)
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value.organizationId)
        writer.name("recordTime")
        stringAdapter.toJson(writer, value.recordTime)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the text length: 21 for "GeneratedJsonAdapter(", 15 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecordDietParam").append(')') }
}
