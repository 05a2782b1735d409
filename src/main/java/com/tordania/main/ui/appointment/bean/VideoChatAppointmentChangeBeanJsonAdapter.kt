/*
 * Converts JSON to VideoChatAppointmentChangeBean and back. fromJson matches each key against
 * options and reads it with the Int, Boolean or String delegate. It then calls the bean's
 * constructor with the ten locals in declaration order. toJson writes the ten keys back in that
 * same order, and unknown keys are dropped on read.
 */
package com.tordania.main.ui.appointment.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoChatAppointmentChangeBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoChatAppointmentChangeBean>() {
    /**
     * The index of each key is its branch number in fromJson and follows the bean's parameter
     * order. For example, "newServiceTime" at 7 lands in the eighth constructor argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "appPush",
        "content",
        "detailType",
        "devicePush",
        "rejectReason",
        "serviceTime",
        "newServiceTime",
        "oldServiceTime",
        "serviceId"
    )
    /**
     * Reused for action and detailType; a JSON null yields null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "action"
    )
    /**
     * Reused for appPush and devicePush. It uses the boxed Boolean type, so a missing or null flag
     * stays null rather than becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "appPush"
    )
    /**
     * Reused for all six text fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "content"
    )

    /**
     * Locals start null, so an absent key yields a null property and a repeated key keeps its last
     * value. Example: {"action":2,"appPush":true,"extra":"x"} gives action 2 and appPush true,
     * skips "extra" and leaves every other property null.
     */
    override fun fromJson(reader: JsonReader): VideoChatAppointmentChangeBean {
        var action: Int? = null
        var appPush: Boolean? = null
        var content: String? = null
        var detailType: Int? = null
        var devicePush: Boolean? = null
        var rejectReason: String? = null
        var serviceTime: String? = null
        var newServiceTime: String? = null
        var oldServiceTime: String? = null
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = integerAdapter.fromJson(reader)
                1 -> appPush = booleanAdapter.fromJson(reader)
                2 -> content = stringAdapter.fromJson(reader)
                3 -> detailType = integerAdapter.fromJson(reader)
                4 -> {
                    devicePush = booleanAdapter.fromJson(reader)
                }
                5 -> {
                    rejectReason = stringAdapter.fromJson(reader)
                }
                6 -> {
                    serviceTime = stringAdapter.fromJson(reader)
                }
                7 -> {
                    newServiceTime = stringAdapter.fromJson(reader)
                }
                8 -> {
                    oldServiceTime = stringAdapter.fromJson(reader)
                }
                9 -> {
                    serviceId = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name is still pending, so skipName and then skipValue drop the
                    // pair and leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The positional arguments line up with the data class parameters. Reordering those
        // parameters means reordering these arguments too.
        return VideoChatAppointmentChangeBean(action, appPush,content,detailType,devicePush,
            rejectReason,serviceTime,newServiceTime,oldServiceTime,serviceId)
    }



    /**
     * Throws on a null bean; use nullSafe() for nullable values. Null properties pass to the
     * nullable delegates, and the writer's serializeNulls setting decides whether their keys
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: VideoChatAppointmentChangeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        integerAdapter.toJson(writer, value_.action)
        writer.name("appPush")
        booleanAdapter.toJson(writer, value_.appPush)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("detailType")
        integerAdapter.toJson(writer, value_.detailType)
        writer.name("devicePush")
        booleanAdapter.toJson(writer, value_.devicePush)
        writer.name("rejectReason")
        stringAdapter.toJson(writer, value_.rejectReason)
        writer.name("serviceTime")
        stringAdapter.toJson(writer, value_.serviceTime)
        writer.name("newServiceTime")
        stringAdapter.toJson(writer, value_.newServiceTime)
        writer.name("oldServiceTime")
        stringAdapter.toJson(writer, value_.oldServiceTime)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        val sb = "GeneratedJsonAdapter(VideoChatAppointmentChangeBean)"
        return sb
    }
}
