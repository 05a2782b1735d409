/*
 * Converts MemberBean to and from JSON with Moshi. Nineteen names are matched by index against
 * options, and each value goes through one of four adapters chosen by type (String, Double,
 * Boolean, Int). Those adapters are built once in the constructor and reused for every field of
 * their type in both fromJson and toJson. Reading collects each field into a local and builds the
 * bean at the end. Writing emits all nineteen names in the same fixed order.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberBean>() {
    /**
     * Each name's position is the number its when branch tests in fromJson. For example, "sex" is
     * 11 and "age" is 17, so both go to integerAdapter. Inserting a name here shifts every later
     * index, and the branches would then need the same shift.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar",
            "birthday",
            "color",
            "customTagId",
            "height",
            "id",
            "idcard",
            "memberId",
            "refMemberId",
            "remark",
            "self",
            "sex",
            "username",
            "weight",
            "workType",
            "tagName",
            "memberArchivesId",
            "age",
            "refDelStatus")

    /**
     * Shared by the thirteen string fields, from avatar through memberArchivesId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "avatar")

    /**
     * Used for height and weight. The boxed Double type lets a JSON null map to null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "height")

    /**
     * Used for self and refDelStatus.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "self")

    /**
     * Used for sex and age. A JSON number with a fraction, such as 1.5, is rejected by the reader
     * rather than truncated.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "sex")

    override fun fromJson(reader: JsonReader): MemberBean = reader.run {
        beginObject()
        // Every field starts null, and the bean receives null for any key the JSON lacks.
        var avatar: String? = null
        var birthday: String? = null
        var color: String? = null
        var customTagId: String? = null
        var height: Double? = null
        var id: String? = null
        var idcard: String? = null
        var memberId: String? = null
        var refMemberId: String? = null
        var remark: String? = null
        var self: Boolean? = null
        var sex: Int? = null
        var username: String? = null
        var weight: Double? = null
        var workType: String? = null
        var tagName: String? = null
        var memberArchivesId: String? = null
        var age: Int? = null
        var refDelStatus: Boolean? = null
        while (hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options. For example,
            // "tagName" returns 15 and is read as a string.
            when (selectName(options)) {
                0 -> avatar = stringAdapter.fromJson(this)
                1 -> birthday = stringAdapter.fromJson(this)
                2 -> color = stringAdapter.fromJson(this)
                3 -> customTagId = stringAdapter.fromJson(this)
                4 -> height = doubleAdapter.fromJson(this)
                5 -> id = stringAdapter.fromJson(this)
                6 -> idcard = stringAdapter.fromJson(this)
                7 -> memberId = stringAdapter.fromJson(this)
                8 -> refMemberId = stringAdapter.fromJson(this)
                9 -> remark = stringAdapter.fromJson(this)
                10 -> self = booleanAdapter.fromJson(this)
                11 -> sex = integerAdapter.fromJson(this)
                12 -> username = stringAdapter.fromJson(this)
                13 -> weight = doubleAdapter.fromJson(this)
                14 -> workType = stringAdapter.fromJson(this)
                15 -> tagName = stringAdapter.fromJson(this)
                16 -> memberArchivesId = stringAdapter.fromJson(this)
                17 -> age = integerAdapter.fromJson(this)
                18 -> refDelStatus = booleanAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Arguments are passed by name, so the constructor's parameter order need not follow the
        // options order.
        return MemberBean(
                avatar = avatar,
                birthday = birthday,
                color = color,
                customTagId = customTagId,
                height = height,
                id = id,
                idcard = idcard,
                memberId = memberId,
                refMemberId = refMemberId,
                remark = remark,
                self = self,
                sex = sex,
                username = username,
                weight = weight,
                workType = workType,
                tagName = tagName,
                memberArchivesId = memberArchivesId,
                age = age,
                refDelStatus = refDelStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemberBean?) {
        // A null bean is rejected; nullSafe() must wrap this adapter to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order whatever order they arrived in, so the output key
        // order is fixed.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("customTagId")
        stringAdapter.toJson(writer, value_.customTagId)
        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idcard")
        stringAdapter.toJson(writer, value_.idcard)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("refMemberId")
        stringAdapter.toJson(writer, value_.refMemberId)
        writer.name("remark")
        stringAdapter.toJson(writer, value_.remark)
        writer.name("self")
        booleanAdapter.toJson(writer, value_.self)
        writer.name("sex")
        integerAdapter.toJson(writer, value_.sex)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("weight")
        doubleAdapter.toJson(writer, value_.weight)
        writer.name("workType")
        stringAdapter.toJson(writer, value_.workType)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("age")
        integerAdapter.toJson(writer, value_.age)
        writer.name("refDelStatus")
        booleanAdapter.toJson(writer, value_.refDelStatus)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type, for use in debugging output.
     */
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "MemberBean" + ")"
    }
}
