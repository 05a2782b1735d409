/*
 * Holds a member application record whose twelve fields are all nullable vars, so any of them may
 * be absent from the JSON.
 */
package com.tordania.main.ui.member.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's code generator produce MemberApplyBeanJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class MemberApplyBean(
    @Json(name ="applyDescribe")    var applyDescribe : String?,
    @Json(name ="applyMemberId")    var applyMemberId : String?,
    @Json(name ="applyMemberName")  var applyMemberName : String?,
    @Json(name ="color")            var color : String?,
    @Json(name ="createTime")       var createTime : String?,
    @Json(name ="customTagId")      var customTagId : String?,
    @Json(name ="id")               var id : String?,
    @Json(name ="memberId")         var memberId : String?,
    @Json(name ="memberName")       var memberName : String?,
    @Json(name ="remark")           var remark : String?,
    @Json(name ="status")           var status : Int?,
    @Json(name ="updateTime")       var updateTime : Long?)
