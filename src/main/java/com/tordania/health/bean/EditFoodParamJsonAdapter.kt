/*
 * Converts EditFoodParam to and from JSON with Moshi. fromJson reads each known key into a local
 * and uses a bit mask to record whether dataId, the only defaulted parameter, was present. It then
 * builds the object with the normal constructor, or, when dataId is absent, with Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches in constructorRef. Only
 * memberId is required; dataId may be omitted but not null.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditFoodParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditFoodParam>() {
    /**
     * Positions 0 to 8 match the when branches in fromJson, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caloriesPerG",
        "dataId",
        "foodId",
        "id",
        "measure",
        "memberArchivesId",
        "memberId",
        "organizationId",
        "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "caloriesPerG")

    /**
     * Non-null adapters for dataId and memberId let a JSON null be rejected by the elvis throws in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dataId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "foodId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "measure")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")

    @Volatile
    private var constructorRef: Constructor<EditFoodParam>? = null

    override fun fromJson(reader: JsonReader): EditFoodParam {
        var caloriesPerG: Double? = null
        // This 0 is only a placeholder: if the key is absent, the mask tells the defaults
        // constructor to use the declared default of 2.
        var dataId: Int = 0
        var foodId: String? = null
        var id: String? = null
        var measure: Int? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var organizationId: String? = null
        var type: Int? = null
        // With every bit set, each defaultable parameter still needs its default; only bit 1, for
        // dataId at parameter index 1, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> caloriesPerG = nullableDoubleAdapter.fromJson(reader)
                1 -> {
                    dataId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataId", "dataId",
                        reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd, which is -3, and marks dataId as
                    // supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> foodId = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> measure = nullableIntAdapter.fromJson(reader)
                5 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
                // A JSON null for memberId throws here; a missing key is caught later by
                // missingProperty.
                6 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                    "memberId", reader)
                7 -> organizationId = nullableStringAdapter.fromJson(reader)
                8 -> type = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"memberId":"m","dataId":5}, mask0 is 0xfffffffd, so the plain constructor runs with
        // dataId 5; without "dataId", mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditFoodParam(
                caloriesPerG = caloriesPerG,
                dataId = dataId,
                foodId = foodId,
                id = id,
                measure = measure,
                memberArchivesId = memberArchivesId,
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                organizationId = organizationId,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EditFoodParam> = this.constructorRef ?:
                EditFoodParam::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The lookup types list the nine property types, then the int mask, then the marker,
            // and must follow EditFoodParam's constructor. Here mask0 follows the nine values and
            // null fills the marker slot. Its set bit makes dataId 2, and the 0 passed for it is
            // ignored.
            return localConstructor.newInstance(
                caloriesPerG,
                dataId,
                foodId,
                id,
                measure,
                memberArchivesId,
                memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                organizationId,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditFoodParam?) {
        // Only non-null values are accepted; nullSafe() wraps the adapter to handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("caloriesPerG")
        nullableDoubleAdapter.toJson(writer, value_.caloriesPerG)
        writer.name("dataId")
        intAdapter.toJson(writer, value_.dataId)
        writer.name("foodId")
        nullableStringAdapter.toJson(writer, value_.foodId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("measure")
        nullableIntAdapter.toJson(writer, value_.measure)
        writer.name("memberArchivesId")
        nullableStringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value_.organizationId)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EditFoodParam").append(')')
    }
}
