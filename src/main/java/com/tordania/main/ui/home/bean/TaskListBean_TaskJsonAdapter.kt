/*
 * Converts between a JSON object and TaskListBean.Task, the element type of TaskListBean's task
 * list. Two adapters come from the Moshi instance at construction: Int handles four fields and
 * String the other four. Both are reused for reading and writing. fromJson walks the keys, stores
 * each value in a local and builds the Task after the object closes. toJson writes all eight keys
 * back in the same order.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class TaskListBean_TaskJsonAdapter(moshi: Moshi) : JsonAdapter<TaskListBean.Task>() {
    /**
     * Each name's position is the index selectName returns and matches the branches 0 to 7 in
     * fromJson, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "detailType",
            "finishSituation",
            "finishStatus",
            "id",
            "key",
            "subjectCode",
            "title",
            "type"
        )
    /**
     * Covers detailType, finishStatus, id and type, although only detailType is named.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "detailType"
    )
    /**
     * Covers finishSituation, key, subjectCode and title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "finishSituation"
    )

    override fun fromJson(reader: JsonReader): TaskListBean.Task {
        reader.beginObject()
        // Values start null. An absent key leaves null, and a repeated key keeps its last value.
        var detailType: Int? = null
        var finishSituation: String? = null
        var finishStatus: Int? = null
        var id: Int? = null
        var key: String? = null
        var subjectCode: String? = null
        var title: String? = null
        var type: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options give -1 and are skipped together with their whole
                    // value, nested objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> detailType = integerAdapter.fromJson(reader)
                1 -> finishSituation = stringAdapter.fromJson(reader)
                2 -> finishStatus = integerAdapter.fromJson(reader)
                3 -> id = integerAdapter.fromJson(reader)
                4 -> key = stringAdapter.fromJson(reader)
                5 -> subjectCode = stringAdapter.fromJson(reader)
                6 -> title = stringAdapter.fromJson(reader)
                7 -> type = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        var valuer = TaskListBean.Task(
            detailType,
            finishSituation,
            finishStatus,
            id,
            key,
            subjectCode,
            title,
            type
        )
        return valuer
    }

    override fun toJson(writer: JsonWriter, task: TaskListBean.Task?) {
        // A null Task throws. Wrap the adapter with nullSafe() to write JSON null instead.
        if (task == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed on to the delegate adapters, and whether they appear in the
        // output depends on the writer.
        writer.name("detailType")
        integerAdapter.toJson(writer, task.detailType)
        writer.name("finishSituation")
        stringAdapter.toJson(writer, task.finishSituation)
        writer.name("finishStatus")
        integerAdapter.toJson(writer, task.finishStatus)
        writer.name("id")
        integerAdapter.toJson(writer, task.id)
        writer.name("key")
        stringAdapter.toJson(writer, task.key)
        writer.name("subjectCode")
        stringAdapter.toJson(writer, task.subjectCode)
        writer.name("title")
        stringAdapter.toJson(writer, task.title)
        writer.name("type")
        integerAdapter.toJson(writer, task.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TaskListBean.Task"})"
    }
}
