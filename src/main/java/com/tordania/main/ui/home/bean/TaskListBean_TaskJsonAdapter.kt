package com.tordania.main.ui.home.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.pn8
import unnamed.qq4
import unnamed.zr4

/**
 * Reads and writes TaskListBean.Task. All eight fields are nullable, so absent keys give null.
 */
class TaskListBean_TaskJsonAdapter(moshi: mx5) : qq4<TaskListBean.Task>() {
    /**
     * These names map to indexes 0–7 in c's when. Each branch must assign the field named at that
     * position.
     */
    private val options: jr4.b =
        jr4.b.a(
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
     * Shared by the four Int fields: detailType, finishStatus, id and type.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(
        Int::class.javaObjectType,
        pn8.k(), "detailType"
    )
    /**
     * Shared by the four String fields: finishSituation, key, subjectCode and title.
     */
    private val stringAdapter: qq4<String?> = moshi.g(
        String::class.java,
        pn8.k(), "finishSituation"
    )

    override fun c(reader: jr4): TaskListBean.Task {
        reader.b()
        var detailType: Int? = null
        var finishSituation: String? = null
        var finishStatus: Int? = null
        var id: Int? = null
        var key: String? = null
        var subjectCode: String? = null
        var title: String? = null
        var type: Int? = null
        while (reader.i()) {
            // For -1, a name not listed in options, no field changes. A duplicate key overwrites
            // the earlier value.
            when (reader.W(options)) {
                -1 -> {
                    reader.f0()
                    reader.h0()
                }
                0 -> detailType = integerAdapter.c(reader)
                1 -> finishSituation = stringAdapter.c(reader)
                2 -> finishStatus = integerAdapter.c(reader)
                3 -> id = integerAdapter.c(reader)
                4 -> key = stringAdapter.c(reader)
                5 -> subjectCode = stringAdapter.c(reader)
                6 -> title = stringAdapter.c(reader)
                7 -> type = integerAdapter.c(reader)
            }
        }
        reader.d()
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

    /**
     * A null task throws instead of writing JSON null. Every key is written in the order of
     * options, null fields included.
     */
    override fun n(writer: zr4, task: TaskListBean.Task?) {
        if (task == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("detailType")
        integerAdapter.n(writer, task.detailType)
        writer.B("finishSituation")
        stringAdapter.n(writer, task.finishSituation)
        writer.B("finishStatus")
        integerAdapter.n(writer, task.finishStatus)
        writer.B("id")
        integerAdapter.n(writer, task.id)
        writer.B("key")
        stringAdapter.n(writer, task.key)
        writer.B("subjectCode")
        stringAdapter.n(writer, task.subjectCode)
        writer.B("title")
        stringAdapter.n(writer, task.title)
        writer.B("type")
        integerAdapter.n(writer, task.type)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TaskListBean.Task"})"
    }
}
