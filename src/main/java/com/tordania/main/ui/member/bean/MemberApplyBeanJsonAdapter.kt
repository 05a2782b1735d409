/*
 * Reads and writes MemberApplyBean as a JSON object with twelve nullable keys. fromJson keeps one
 * local per key and fills it from the string, Int or Long adapter when selectName matches that
 * key. It skips unknown names and passes all twelve locals to the constructor, so a missing key
 * leaves null. toJson writes every key in the same order as the options list.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberApplyBeanJsonAdapter(

    moshi: Moshi
) : JsonAdapter<MemberApplyBean>() {

    /**
     * Positions in this list are the case numbers in fromJson's when, so the names and the numbers
     * must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applyDescribe", "applyMemberId",
        "applyMemberName", "color", "createTime", "customTagId", "id", "memberId", "memberName",
        "remark", "status", "updateTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "applyDescribe")

    /**
     * javaObjectType gives the boxed Integer type, which matches the nullable Int? field;
     * updateTime's Long adapter below does the same.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "updateTime")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MemberApplyBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MemberApplyBean {
        var applyDescribe: String? = null
        var applyMemberId: String? = null
        var applyMemberName: String? = null
        var color: String? = null
        var createTime: String? = null
        var customTagId: String? = null
        var id: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var remark: String? = null
        var status: Int? = null
        var updateTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is simply assigned again, so the last value wins. No key is
            // required, and no mask is kept, because every constructor argument is passed
            // explicitly.
            when (reader.selectName(options)) {
                0 -> applyDescribe = stringAdapter.fromJson(reader)
                1 -> applyMemberId = stringAdapter.fromJson(reader)
                2 -> applyMemberName = stringAdapter.fromJson(reader)
                3 -> color = stringAdapter.fromJson(reader)
                4 -> createTime = stringAdapter.fromJson(reader)
                5 -> customTagId = stringAdapter.fromJson(reader)
                6 -> id = stringAdapter.fromJson(reader)
                7 -> memberId = stringAdapter.fromJson(reader)
                8 -> memberName = stringAdapter.fromJson(reader)
                9 -> remark = stringAdapter.fromJson(reader)
                10 -> status = integerAdapter.fromJson(reader)
                11 -> updateTime = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemberApplyBean(
            applyDescribe = applyDescribe,
            applyMemberId = applyMemberId,
            applyMemberName = applyMemberName,
            color = color,
            createTime = createTime,
            customTagId = customTagId,
            id = id,
            memberId = memberId,
            memberName = memberName,
            remark = remark,
            status = status,
            updateTime = updateTime
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberApplyBean?) {
        // Only the top-level value must be non-null; null fields are handed to their adapters as
        // they are.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applyDescribe")
        stringAdapter.toJson(writer, value.applyDescribe)
        writer.name("applyMemberId")
        stringAdapter.toJson(writer, value.applyMemberId)
        writer.name("applyMemberName")
        stringAdapter.toJson(writer, value.applyMemberName)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("customTagId")
        stringAdapter.toJson(writer, value.customTagId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("memberName")
        stringAdapter.toJson(writer, value.memberName)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.name("status")
        // status and updateTime go through the boxed Int and Long adapters chosen above, so they
        // are written as JSON numbers rather than strings.
        integerAdapter.toJson(writer, value.status)
        writer.name("updateTime")
        longAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
