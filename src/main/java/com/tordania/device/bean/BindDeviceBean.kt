/*
 * Holds one bound device record, which Moshi builds from JSON through a generated adapter. The
 * record can also be passed through a `Parcel` by hand-written code. `writeToParcel` and
 * `Creator.createFromParcel` must handle the fields in exactly the same order, because a parcel
 * stores values by position, not by name. Any new field has to be added to both methods in the
 * same slot.
 */
package com.tordania.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceBean(
    @Json(name = "activationStatus") val activationStatus: String?,
    @Json(name = "bindStatus") val bindStatus: String?,
    @Json(name = "connection") val connection: List<String>,
    @Json(name = "deliveryTime") val deliveryTime: String?,
    @Json(name = "deviceModule") val deviceModule: String,
    @Json(name = "deviceSn") val deviceSn: String?,
    @Json(name = "id") val id: String,
    @Json(name = "mac") val mac: String,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "tenantCode") val tenantCode: String?,
    @Json(name = "userId") val userId: String,
    @Json(name = "image") val image: String?,
    @Json(name = "devicePower") val devicePower: Int?,
) : Parcelable {
  class Creator : Parcelable.Creator<BindDeviceBean> {
    override fun createFromParcel(parcel: Parcel): BindDeviceBean {
      return BindDeviceBean(
          parcel.readString(),
          parcel.readString(),
          parcel.createStringArrayList()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<BindDeviceBean?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BindDeviceBean> = Creator()
  }

  override fun describeContents(): Int {
    // Returns 0 because no field holds a file descriptor.
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(activationStatus)
    out.writeString(bindStatus)
    out.writeStringList(connection)
    out.writeString(deliveryTime)
    out.writeString(deviceModule)
    out.writeString(deviceSn)
    out.writeString(id)
    out.writeString(mac)
    out.writeString(memberArchivesId)
    out.writeString(name)
    out.writeString(organizationId)
    out.writeString(tenantCode)
    out.writeString(userId)
    out.writeString(image)
    // Since `writeInt` cannot store null, a presence flag is written before the optional value.
    if (devicePower == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(devicePower)
    }
  }
}
