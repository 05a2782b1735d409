/*
 * Response model pairing an id with a device name and a service order's ids. Only the order part
 * is `Parcelable`, so it alone can be written to a `Parcel`.
 */
package com.tordania.main.ui.activate.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceOrDeviceInfoBean(
    @Json(name = "deviceBizDto")
    var deviceBizDto: DeviceBizDto?,

    @Json(name = "id")
    var id: Int?,

    @Json(name = "serviceOrderBizDto")
    var serviceOrderBizDto: ServiceOrderBizDto?
) {
    @JsonClass(generateAdapter = true)
    data class DeviceBizDto(
        @Json(name = "name")
        var name: String?
    )

    @JsonClass(generateAdapter = true)
    data class ServiceOrderBizDto(
        @Json(name = "id")
        var id: String?,

        @Json(name = "packageId")
        var packageId: String?,

        @Json(name = "serviceProtocolId")
        var serviceProtocolId: String?
    ): Parcelable {
        /**
         * 0 means the contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in a fixed order that `createFromParcel` reads back identically; any
         * new field must be added at the same position in both places.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(packageId)
            out.writeString(serviceProtocolId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceOrderBizDto> = object : Parcelable.Creator<ServiceOrderBizDto> {
                override fun createFromParcel(parcel: Parcel): ServiceOrderBizDto = with(parcel) {
                    ServiceOrderBizDto(
                        id = readString(),
                            packageId = readString(),
                            serviceProtocolId = readString()
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<ServiceOrderBizDto?> = arrayOfNulls(size)
            }
        }
    }
}
