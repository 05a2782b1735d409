/*
 * Holds a task summary decoded from JSON: finished and total counts, an id, and a list of Task
 * entries read from the healthTaskOverviewResDtos key. Every property is nullable, so an absent
 * key leaves null.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up the adapter by name: TaskListBeanJsonAdapter here, and
 * TaskListBean_TaskJsonAdapter for Task.
 */
@JsonClass(generateAdapter = true)
data class TaskListBean(
    @Json(name = "finishNum")
    var finishNum: Int?,
    @Json(name = "healthTaskOverviewResDtos")
    var tasks: List<Task>?,
    @Json(name = "id")
    var id: Int?,
    @Json(name = "taskNum")
    var taskNum: Int?
) {
    @JsonClass(generateAdapter = true)
    data class Task(
        @Json(name = "detailType")
        var detailType: Int?,
        @Json(name = "finishSituation")
        var finishSituation: String?,
        @Json(name = "finishStatus")
        var finishStatus: Int?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "key")
        var key: String?,
        @Json(name = "subjectCode")
        var subjectCode: String?,
        @Json(name = "title")
        var title: String?,
        @Json(name = "type")
        var type: Int?
    )
}
