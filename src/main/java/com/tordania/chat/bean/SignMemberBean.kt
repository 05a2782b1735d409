package com.tordania.chat.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The last three fields have defaults, so JSON without them still parses. isTopTalk and
 * lastMessageTimestamp are vars, so changing either after parsing changes this member's sort
 * position.
 */
@JsonClass(generateAdapter = true)
data class SignMemberBean(
        @Json(name = "age") val age: Int?,
        @Json(name = "avatar") val avatar: String?,
        @Json(name = "createTime") val createTime: String?,
        @Json(name = "doctorId") val doctorId: String?,
        @Json(name = "doctorName") val doctorName: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "isTopTalk") var isTopTalk: Boolean?,
        @Json(name = "memberArchivesId") val memberArchivesId: String?,
        @Json(name = "memberId") val memberId: String?,
        @Json(name = "memberName") val memberName: String?,
        @Json(name = "memberSignInfoId") val memberSignInfoId: String?,
        @Json(name = "mobile") val mobile: String?,
        @Json(name = "onlineFlag") val onlineFlag: Boolean?,
        @Json(name = "orderServiceId") val orderServiceId: String?,
        @Json(name = "organizationId") val organizationId: String?,
        @Json(name = "sex") val sex: Int?,
        @Json(name = "status") val status: Int?,


    var unreadCount: Int = 0,
    var lastMessage: String = "",
    var lastMessageTimestamp: Long? = null
): Comparable<SignMemberBean>{
    /**
     * Pinning decides first: only an explicit true counts as pinned. A null isTopTalk counts as not
     * pinned, and members with the same pinning fall through to timestamp order.
     */
    override fun compareTo(other: SignMemberBean): Int {
        // Newer first: this=200, other=100 gives 100.compareTo(200) = -1, so this sorts ahead. A
        // null timestamp counts as Long.MIN_VALUE and sinks to the end.
        return when {
            // 如果 this 置顶，而 other 没置顶，this 排在前面
            this.isTopTalk == true && other.isTopTalk != true -> -1
            // 如果 other 置顶，而 this 没置顶，other 排在前面
            this.isTopTalk != true && other.isTopTalk == true -> 1
            // 其余情况按最后发言时间降序排列
            else -> (other.lastMessageTimestamp ?: Long.MIN_VALUE).compareTo(this.lastMessageTimestamp ?: Long.MIN_VALUE)
        }
    }
}
