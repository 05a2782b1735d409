/*
 * Holds a member search result that Moshi can read from JSON and Android can pass through a
 * Parcel. CREATOR reads the fields back in the same order that writeToParcel writes them.
 */
package com.tordania.main.ui.member.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchMemberBean(
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "id") val id: String,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "mobile") val mobile: String,
    @Json(name = "sex") val sex: Int,
    @Json(name = "username") val username: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchMemberBean> {
        override fun createFromParcel(parcel: Parcel): SearchMemberBean {
            return SearchMemberBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchMemberBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match createFromParcel exactly: avatar, id, memberArchivesId, mobile, sex,
     * username.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(id)
        parcel.writeString(memberArchivesId)
        parcel.writeString(mobile)
        parcel.writeInt(sex)
        parcel.writeString(username)
    }

    override fun describeContents(): Int = 0
}
