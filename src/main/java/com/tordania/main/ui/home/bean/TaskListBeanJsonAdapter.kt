/*
 * Converts between a JSON object and TaskListBean, with three Int fields and one list of Task. The
 * list adapter is built from a parameterized List<Task> type. Moshi decodes each array element
 * through the adapter it resolves for Task, so this class handles only the outer object. fromJson
 * gathers values per key and constructs the bean after the object ends. toJson writes the four
 * keys in a fixed order.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class TaskListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskListBean>() {
    /**
     * Indices 0 to 3 follow this order and drive the when branches in fromJson. The key
     * healthTaskOverviewResDtos is index 1 and fills tasks.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("finishNum", "healthTaskOverviewResDtos", "id", "taskNum")

    /**
     * Shared by finishNum, id and taskNum.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "finishNum"
    )

    private val taskListAdapter: JsonAdapter<List<TaskListBean.Task>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TaskListBean.Task::class.java
        ), emptySet(), "tasks"
    )

    override fun fromJson(reader: JsonReader): TaskListBean {
        reader.beginObject()
        var finishNum: Int? = null
        var tasks: List<TaskListBean.Task>? = null
        var id: Int? = null
        var taskNum: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options give -1 and are dropped with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> finishNum = integerAdapter.fromJson(reader)
                1 -> tasks = taskListAdapter.fromJson(reader)
                2 -> id = integerAdapter.fromJson(reader)
                3 -> taskNum = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TaskListBean(
            finishNum,
            tasks,
            id,
            taskNum
        )
    }

    override fun toJson(writer: JsonWriter, valuer: TaskListBean?) {
        // A null bean throws instead of writing JSON null. Wrap the adapter with nullSafe() to
        // allow it.
        if (valuer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("finishNum")
        integerAdapter.toJson(writer, valuer.finishNum)
        writer.name("healthTaskOverviewResDtos")
        taskListAdapter.toJson(writer, valuer.tasks)
        writer.name("id")
        integerAdapter.toJson(writer, valuer.id)
        writer.name("taskNum")
        integerAdapter.toJson(writer, valuer.taskNum)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TaskListBean"})"
    }
}
