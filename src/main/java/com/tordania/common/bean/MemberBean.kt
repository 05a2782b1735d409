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
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "customTagId") val customTagId: String? = null,
    @Json(name = "height") val height: Double? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "idcard") val idcard: String? = null,
    @Json(name = "memberId") val memberId: String? = null,
    @Json(name = "refMemberId") val refMemberId: String? = null,
    @Json(name = "remark") val remark: String? = null,
    @Json(name = "self") val self: Boolean? = null,
    @Json(name = "sex") val sex: Int? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "workType") val workType: String? = null,
    @Json(name = "tagName") val tagName: String? = null,
    @Json(name = "memberArchivesId") val memberArchivesId: String? = null,
    @Json(name = "age") val age: Int? = null,
    @Json(name = "refDelStatus") val refDelStatus: Boolean? = null,
) : Parcelable {
    // A signed user's archive pages (doctor side) name the member's archive and the key of the
    // member's records (the identity card) so.
    val profileId get() = memberArchivesId
    val recordId get() = idcard
}
