/*
 * Converts JSON objects to and from EditMemberParam, reading and writing the keys color,
 * customTagId, id and remark through one string adapter. fromJson gathers each field, records in a
 * bit mask which of color, customTagId and remark arrived, and then either calls the constructor
 * directly or uses a cached reflective constructor that takes the mask. toJson writes all four
 * keys in a fixed order.
 */
package com.tordania.main.ui.member.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditMemberParamJsonAdapter(

    moshi: Moshi
) : JsonAdapter<EditMemberParam>() {

    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "customTagId", "id",
        "remark")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "color")

    /**
     * Cached on the first read that lacks a field; volatile so other threads see it, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditMemberParam>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EditMemberParam").append(')')
    }

    override fun fromJson(reader: JsonReader): EditMemberParam {
        var color: String? = null
        var customTagId: String? = null
        var id: String? = null
        var remark: String? = null
        // Starts with every bit set; bits 0, 1 and 3 are cleared when color, customTagId and
        // remark are read, and a bit left set asks the constructor for that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    customTagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customTagId", "customTagId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // id clears no mask bit; if it never arrives, both return paths throw
                    // missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "remark",
                        reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared, so all three were read and the !! casts
        // cannot fail. Example: JSON holding only id and color leaves 0xfffffffe, so the
        // reflective path runs with customTagId and remark flagged for defaults.
        return if (mask0 == 0xfffffff4.toInt()) {
            EditMemberParam(
                color = color!!,
                customTagId = customTagId!!,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                remark = remark!!
            )
        } else {
            val localConstructor = this.constructorRef ?: EditMemberParam::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    color,
                    customTagId,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    remark,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EditMemberParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("customTagId")
        stringAdapter.toJson(writer, value.customTagId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }
}
