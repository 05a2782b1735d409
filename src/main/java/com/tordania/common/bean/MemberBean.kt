package com.tordania.common.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A family member of the user, in the fields its JSON adapter (MemberBeanJsonAdapter) reads;
 * every field may be absent. Screens hand it on to each other in intents.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MemberBean(
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "customTagId") val customTagId: String?,
    @Json(name = "height") val height: Double?,
    @Json(name = "id") val id: String?,
    @Json(name = "idcard") val idcard: String?,
    @Json(name = "memberId") val memberId: String?,
    @Json(name = "refMemberId") val refMemberId: String?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "self") val self: Boolean?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "username") val username: String?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "workType") val workType: String?,
    @Json(name = "tagName") val tagName: String?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "age") val age: Int?,
    @Json(name = "refDelStatus") val refDelStatus: Boolean?,
) : Parcelable {
    // A signed user's archive pages (doctor side) name the member's archive and the key of the
    // member's records (the identity card) so.
    val profileId get() = memberArchivesId
    val recordId get() = idcard
}
