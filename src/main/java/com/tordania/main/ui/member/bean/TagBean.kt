/*
 * Holds one tag of a member, with empty strings as JSON defaults, and flattens itself into an
 * Android Parcel as three strings.
 */
package com.tordania.main.ui.member.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 标签bean
 */
@JsonClass(generateAdapter = true)
data class TagBean(
  /**
   * id
   */
  @Json(name = "id") val id: String = "",

  /**
   * 成员id
   */
  @Json(name = "memberId") val memberId: String = "",

  /**
   * 标签名称
   */
  @Json(name = "tagName") val tagName: String = ""
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }
  /**
   * The write order must match the positional reads in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(memberId)
    out.writeString(tagName)
  }

  class ParcelCreator : Parcelable.Creator<TagBean> {
    /**
     * Each !! throws if the parcel holds a null string at that position.
     */
    override fun createFromParcel(parcel: Parcel): TagBean = TagBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<TagBean?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TagBean> = ParcelCreator()
  }

}
