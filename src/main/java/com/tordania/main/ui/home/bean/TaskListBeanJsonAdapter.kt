package com.tordania.main.ui.home.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.pn8
import unnamed.qq4
import unnamed.rt9
import unnamed.zr4

class TaskListBeanJsonAdapter(moshi: mx5) : qq4<TaskListBean>() {
    /**
     * Indexes 0–3 must line up with the when branches in c. Index 1, healthTaskOverviewResDtos,
     * fills tasks.
     */
    private val options: jr4.b =
        jr4.b.a("finishNum", "healthTaskOverviewResDtos", "id", "taskNum")

    /**
     * One boxed Int adapter serves finishNum, id and taskNum, so each can be null.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(
        Int::class.javaObjectType,
        pn8.k(), "finishNum"
    )

    /**
     * Built from the parameterized type List<Task>, so the element type Task is part of the
     * lookup.
     */
    private val taskListAdapter: qq4<List<TaskListBean.Task>?> = moshi.g(
        rt9.m(
            List::class.java,
            TaskListBean.Task::class.java
        ), pn8.k(), "tasks"
    )

    override fun c(reader: jr4): TaskListBean {
        reader.b()
        var finishNum: Int? = null
        var tasks: List<TaskListBean.Task>? = null
        var id: Int? = null
        var taskNum: Int? = null
        while (reader.i()) {
            // An unknown name (-1) sets nothing. A repeated key keeps the last value read.
            when (reader.W(options)) {
                -1 -> {
                    reader.f0()
                    reader.h0()
                }
                0 -> finishNum = integerAdapter.c(reader)
                1 -> tasks = taskListAdapter.c(reader)
                2 -> id = integerAdapter.c(reader)
                3 -> taskNum = integerAdapter.c(reader)
            }
        }
        reader.d()
        return TaskListBean(
            finishNum,
            tasks,
            id,
            taskNum
        )
    }

    /**
     * A null bean throws. A null tasks list is still written under its key.
     */
    override fun n(writer: zr4, valuer: TaskListBean?) {
        if (valuer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("finishNum")
        integerAdapter.n(writer, valuer.finishNum)
        writer.B("healthTaskOverviewResDtos")
        taskListAdapter.n(writer, valuer.tasks)
        writer.B("id")
        integerAdapter.n(writer, valuer.id)
        writer.B("taskNum")
        integerAdapter.n(writer, valuer.taskNum)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TaskListBean"})"
    }
}
