/*
 * Turns a JSON object into a VideoChatApplyRecordBean and back. fromJson walks the object's keys
 * and matches each one against the options table. It reads each value with one of two shared
 * nullable delegates, then builds the bean from twenty-four locals by position. toJson writes the
 * same twenty-four keys in the same order. The adapter keeps no per-call state; its three fields
 * are set once when it is constructed.
 */
package com.tordania.main.ui.appointment.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to obtain the String and Int delegates below.
 */
class VideoChatApplyRecordBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoChatApplyRecordBean>() {
    /**
     * Each key's position here is the number fromJson's when branches check, so 0 is "address" and
     * 23 is "visitStatus". Inserting or reordering a key without renumbering the branches would
     * store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "age",
        "applyStatus",
        "applyTime",
        "applyType",
        "createTime",
        "doctorId",
        "doctorName",
        "id",
        "idcard",
        "memberArchivesId",
        "memberId",
        "memberName",
        "mobile",
        "organizationId",
        "packageName",
        "rejectReason",
        "remark",
        "serialNumber",
        "sex",
        "updateTime",
        "visitBeginTime",
        "visitEndTime",
        "visitStatus"
    )
    /**
     * One String? delegate serves all twenty text fields; the name passed is just the one it was
     * requested under. A JSON null reads back as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "address"
    )
    /**
     * Shared by the four numeric fields age, applyStatus, sex and visitStatus. The boxed Integer
     * type lets it return null for a JSON null instead of a primitive zero.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "age"
    )

    /**
     * Every local starts as null, so a key missing from the input yields a null property. If a key
     * appears twice, the later value overwrites the earlier one. Example:
     * {"age":30,"age":31,"x":1} gives age 31, skips "x" and leaves the other twenty-three
     * properties null.
     */
    override fun fromJson(reader: JsonReader): VideoChatApplyRecordBean {
        var address: String? = null
        var age: Int? = null
        var applyStatus: Int? = null
        var applyTime: String? = null
        var applyType: String? = null
        var createTime: String? = null
        var doctorId: String? = null
        var doctorName: String? = null
        var id: String? = null
        var idcard: String? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var mobile: String? = null
        var organizationId: String? = null
        var packageName: String? = null
        var rejectReason: String? = null
        var remark: String? = null
        var serialNumber: String? = null
        var sex: Int? = null
        var updateTime: String? = null
        var visitBeginTime: String? = null
        var visitEndTime: String? = null
        var visitStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> age = integerAdapter.fromJson(reader)
                2 -> applyStatus = integerAdapter.fromJson(reader)
                3 -> applyTime = stringAdapter.fromJson(reader)
                4 -> applyType = stringAdapter.fromJson(reader)
                5 -> createTime = stringAdapter.fromJson(reader)
                6 -> doctorId = stringAdapter.fromJson(reader)
                7 -> doctorName = stringAdapter.fromJson(reader)
                8 -> id = stringAdapter.fromJson(reader)
                9 -> idcard = stringAdapter.fromJson(reader)
                10 -> {
                    memberArchivesId = stringAdapter.fromJson(reader)
                }
                11 -> {
                    memberId = stringAdapter.fromJson(reader)

                }
                12 -> {
                    memberName = stringAdapter.fromJson(reader)
                }
                13 -> {
                    mobile = stringAdapter.fromJson(reader)
                }
                14 -> {
                    organizationId = stringAdapter.fromJson(reader)
                }
                15 -> {
                    packageName = stringAdapter.fromJson(reader)
                }
                16 -> {
                    rejectReason = stringAdapter.fromJson(reader)
                }
                17 -> {
                    remark = stringAdapter.fromJson(reader)
                }
                18 -> {
                    serialNumber = stringAdapter.fromJson(reader)
                }
                19 -> {
                    sex = integerAdapter.fromJson(reader)
                }
                20 -> {
                    updateTime = stringAdapter.fromJson(reader)
                }
                21 -> {
                    visitBeginTime = stringAdapter.fromJson(reader)
                }
                22 -> {
                    visitEndTime = stringAdapter.fromJson(reader)
                }
                23 -> {
                    visitStatus = integerAdapter.fromJson(reader)
                }
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position, so their order has to match the bean's constructor parameters
        // exactly.
        return VideoChatApplyRecordBean(
            address, age,applyStatus, applyTime, applyType,createTime,doctorId,doctorName,id,idcard,
            memberArchivesId,memberId,memberName,mobile,organizationId,packageName,rejectReason,remark,
            serialNumber,sex,updateTime,visitBeginTime,visitEndTime,visitStatus)
    }

    /**
     * Refuses a null bean rather than writing JSON null; callers that may hold null must wrap the
     * adapter with nullSafe(). Keys are written in options order. A null property goes through the
     * nullable delegate, and the writer's serializeNulls setting decides whether its key then
     * appears.
     */
    override fun toJson(writer: JsonWriter, value_: VideoChatApplyRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("age")
        integerAdapter.toJson(writer, value_.age)
        writer.name("applyStatus")
        integerAdapter.toJson(writer, value_.applyStatus)
        writer.name("applyTime")
        stringAdapter.toJson(writer, value_.applyTime)
        writer.name("applyType")
        stringAdapter.toJson(writer, value_.applyType)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("doctorId")
        stringAdapter.toJson(writer, value_.doctorId)
        writer.name("doctorName")
        stringAdapter.toJson(writer, value_.doctorName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idcard")
        stringAdapter.toJson(writer, value_.idcard)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("memberName")
        stringAdapter.toJson(writer, value_.memberName)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("rejectReason")
        stringAdapter.toJson(writer, value_.rejectReason)
        writer.name("remark")
        stringAdapter.toJson(writer, value_.remark)
        writer.name("serialNumber")
        stringAdapter.toJson(writer, value_.serialNumber)
        writer.name("sex")
        integerAdapter.toJson(writer, value_.sex)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("visitBeginTime")
        stringAdapter.toJson(writer, value_.visitBeginTime)
        writer.name("visitEndTime")
        stringAdapter.toJson(writer, value_.visitEndTime)
        writer.name("visitStatus")
        integerAdapter.toJson(writer, value_.visitStatus)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which shows up when inspecting which adapter
     * Moshi picked.
     */
    override fun toString(): String {
        val sb = "GeneratedJsonAdapter(VideoChatApplyRecordBean)"
        return sb
    }
}
