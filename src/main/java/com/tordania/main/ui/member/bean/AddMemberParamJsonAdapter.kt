/*
 * Converts AddMemberParam to and from JSON with Moshi. fromJson walks the object's keys, matches
 * each one against a fixed name table by index, and stores the value in a nullable local. Once the
 * object is closed, it builds the data class and throws if any key was absent. toJson writes all
 * nine fields in one fixed order, and every value passes through the single shared String adapter.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMemberParamJsonAdapter(moshi: Moshi) : JsonAdapter<AddMemberParam>() {
    /**
     * Positions in this table are the indexes returned by selectName, so the order must match the
     * when branches in fromJson. For example, the key "color" yields 3. Reordering either list
     * silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applyDescribe", "applyMemberId",
        "applyMemberName", "color", "customTagId", "memberId", "memberName", "organizationId",
        "remark")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "applyDescribe")

    override fun fromJson(reader: JsonReader): AddMemberParam {
        // Each local starts as null so that, once the loop ends, null means the key never
        // appeared, which is a separate error from an explicit JSON null.
        var applyDescribe: String? = null
        var applyMemberId: String? = null
        var applyMemberName: String? = null
        var color: String? = null
        var customTagId: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var organizationId: String? = null
        var remark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws the exception from
                // Util.unexpectedNull at once, because every property is a non-null String.
                0 -> applyDescribe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applyDescribe", "applyDescribe", reader)
                1 -> applyMemberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applyMemberId", "applyMemberId", reader)
                2 -> applyMemberName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applyMemberName", "applyMemberName", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                    "color", reader)
                4 -> customTagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customTagId", "customTagId", reader)
                5 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                    "memberId", reader)
                6 -> memberName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "memberName", "memberName", reader)
                7 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "organizationId", "organizationId", reader)
                8 -> remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark",
                    "remark", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Closes the object only after hasNext is false, so the reader is left positioned after
        // this object.
        reader.endObject()
        // Missing keys are checked only after the whole object is read, in argument order. For
        // example, {"color":"red"} or {} fails on applyDescribe first.
        return AddMemberParam(
            applyDescribe = applyDescribe ?: throw Util.missingProperty("applyDescribe",
                "applyDescribe", reader),
            applyMemberId = applyMemberId ?: throw Util.missingProperty("applyMemberId",
                "applyMemberId", reader),
            applyMemberName = applyMemberName ?: throw Util.missingProperty("applyMemberName",
                "applyMemberName", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            customTagId = customTagId ?: throw Util.missingProperty("customTagId", "customTagId",
                reader),
            memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
            memberName = memberName ?: throw Util.missingProperty("memberName", "memberName",
                reader),
            organizationId = organizationId ?: throw Util.missingProperty("organizationId",
                "organizationId", reader),
            remark = remark ?: throw Util.missingProperty("remark", "remark", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddMemberParam?) {
        // A null value cannot be written as an object here; a nullable property needs the adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written unconditionally, since no field can be null, and their order
        // mirrors the options table.
        writer.beginObject()
        writer.name("applyDescribe")
        stringAdapter.toJson(writer, value.applyDescribe)
        writer.name("applyMemberId")
        stringAdapter.toJson(writer, value.applyMemberId)
        writer.name("applyMemberName")
        stringAdapter.toJson(writer, value.applyMemberName)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("customTagId")
        stringAdapter.toJson(writer, value.customTagId)
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("memberName")
        stringAdapter.toJson(writer, value.memberName)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value.organizationId)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of "GeneratedJsonAdapter(AddMemberParam)": 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddMemberParam").append(')')
    }
}
