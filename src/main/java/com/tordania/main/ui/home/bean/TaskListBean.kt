package com.tordania.main.ui.home.bean

import unnamed.pq4
import unnamed.tq4

/**
 * The JSON key healthTaskOverviewResDtos maps to the property tasks. Renaming the property leaves
 * the wire name unchanged.
 */
@tq4(generateAdapter = true)
data class TaskListBean(
    @pq4(name = "finishNum")
    var finishNum: Int?,
    @pq4(name = "healthTaskOverviewResDtos")
    var tasks: List<Task>?,
    @pq4(name = "id")
    var id: Int?,
    @pq4(name = "taskNum")
    var taskNum: Int?
) {
    @tq4(generateAdapter = true)
    data class Task(
        @pq4(name = "detailType")
        var detailType: Int?,
        @pq4(name = "finishSituation")
        var finishSituation: String?,
        @pq4(name = "finishStatus")
        var finishStatus: Int?,
        @pq4(name = "id")
        var id: Int?,
        @pq4(name = "key")
        var key: String?,
        @pq4(name = "subjectCode")
        var subjectCode: String?,
        @pq4(name = "title")
        var title: String?,
        @pq4(name = "type")
        var type: Int?
    )
}
