package com.tordania.main.ui.management.bean

import unnamed.pq4
import unnamed.tq4

/**
 * Every property is nullable, so an absent key leaves it null. These names must match the options
 * list and constructor call in SpecialistBeanJsonAdapter.
 */
@tq4(generateAdapter = true)
data class SpecialistBean(
        @pq4(name = "createTime")
        var createTime: String?,
        @pq4(name = "specDeptName")
        var specDeptName: String?,
        @pq4(name = "specDeptStatus")
        var specDeptStatus: Int?,
        @pq4(name = "status")
        var status: Int?,
        @pq4(name = "url")
        var url: String?
)
