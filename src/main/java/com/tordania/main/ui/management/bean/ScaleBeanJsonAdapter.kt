/*
 * Converts between JSON objects and ScaleBean, and is the adapter that ScaleBean's @JsonClass
 * annotation points Moshi to. Two delegates from the Moshi instance cover all eight properties:
 * one for String?, used seven times, and one for Int?, used only for finishStatus. fromJson
 * collects values by key into locals and builds the bean at the end. toJson writes the keys in the
 * same order as options.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ScaleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ScaleBean>() {
    /**
     * Indices 0 to 7 here must line up with the when branches in fromJson. Reordering either side
     * without the other puts values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answerNo", "finishStatus",
            "finishTime", "createTime", "id", "memberArchivesId", "questionnaireId",
            "questionnaireName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "answerNo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "finishStatus")

    /**
     * Absent keys stay null and a repeated key keeps its last value. The bean is built only after
     * endObject succeeds, so malformed input ends in an exception rather than a partial ScaleBean.
     */
    public override fun fromJson(reader: JsonReader): ScaleBean {
        var answerNo: String? = null
        var finishStatus: Int? = null
        var finishTime: String? = null
        var createTime: String? = null
        var id: String? = null
        var memberArchivesId: String? = null
        var questionnaireId: String? = null
        var questionnaireName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> answerNo = this.nullableStringAdapter.fromJson(reader)
                1 -> finishStatus = this.nullableIntAdapter.fromJson(reader)
                2 -> finishTime = this.nullableStringAdapter.fromJson(reader)
                3 -> createTime = this.nullableStringAdapter.fromJson(reader)
                // id is a String here. Moshi's string adapter also accepts a JSON number, so "id":
                // 42 arrives as the string "42".
                4 -> id = this.nullableStringAdapter.fromJson(reader)
                5 -> memberArchivesId = this.nullableStringAdapter.fromJson(reader)
                6 -> questionnaireId = this.nullableStringAdapter.fromJson(reader)
                7 -> questionnaireName = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScaleBean(
                answerNo = answerNo,
                finishStatus = finishStatus,
                finishTime = finishTime,
                createTime = createTime,
                id = id,
                memberArchivesId = memberArchivesId,
                questionnaireId = questionnaireId,
                questionnaireName = questionnaireName
        )
    }

    /**
     * A null ScaleBean throws instead of being written as null. Use nullSafe() when null must be
     * written.
     */
    public override fun toJson(writer: JsonWriter, value_: ScaleBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight names. With serializeNulls off, Moshi drops the names whose value is
        // null, so a bean with only finishStatus = 1 set becomes {"finishStatus":1}.
        writer.beginObject()
        writer.name("answerNo")
        this.nullableStringAdapter.toJson(writer, value_.answerNo)
        writer.name("finishStatus")
        this.nullableIntAdapter.toJson(writer, value_.finishStatus)
        writer.name("finishTime")
        this.nullableStringAdapter.toJson(writer, value_.finishTime)
        writer.name("createTime")
        this.nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("memberArchivesId")
        this.nullableStringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("questionnaireId")
        this.nullableStringAdapter.toJson(writer, value_.questionnaireId)
        writer.name("questionnaireName")
        this.nullableStringAdapter.toJson(writer, value_.questionnaireName)
        writer.endObject()
    }

    /**
     * Capacity 31 is 21 characters for "GeneratedJsonAdapter(" plus 9 for "ScaleBean" plus 1 for
     * ")".
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ScaleBean").append(')') }
}
