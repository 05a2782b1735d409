/*
 * Holds one warning record parsed from JSON by Moshi, with a nested device position and the
 * doctors signed to the member, and lets the whole tree be passed through an Android Parcel. Each
 * of the three classes writes its own fields in a fixed order and reads them back in that same
 * order through its CREATOR. A nullable Int, Boolean, object or list is preceded by a 0/1 presence
 * flag, while strings go through writeString/readString, which carry null themselves. Position is
 * written inline inside the record, and SignDoctor inline inside Position, so the reader of a
 * parent calls the child's CREATOR directly at the matching point in the stream.
 */
package com.tordania.main.ui.doctor.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every constructor property is nullable, so a key that is absent or null in the JSON becomes null
 * and parsing does not fail on it. dealContent and status are var and can be changed after
 * parsing. Because this is a data class, equals and hashCode use their current values.
 */
@JsonClass(generateAdapter = true)
data class WarningRecordBean(
    @Json(name = "age") val age: Int?,
    @Json(name = "alarmContent") val alarmContent: String?,
    @Json(name = "alarmDuration") val alarmDuration: String?,
    @Json(name = "alarmLevel") val alarmLevel: Int?,
    @Json(name = "alarmType") val alarmType: String?,
    @Json(name = "createTime") val createTime: String?,
    @Json(name = "dealContent") var dealContent: String?,
    @Json(name = "dealPeopleId") val dealPeopleId: String?,
    @Json(name = "dealPeopleName") val dealPeopleName: String?,
    @Json(name = "dealTime") val dealTime: String?,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "deviceMac") val deviceMac: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "idcard") val idcard: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "latitude") val latitude: String?,
    @Json(name = "locationDesc") val locationDesc: String?,
    @Json(name = "longitude") val longitude: String?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "memberId") val memberId: String?,
    @Json(name = "memberName") val memberName: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "position") val position: Position?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "status") var status: Int?,
    @Json(name = "tenantCode") val tenantCode: String?,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format, and createFromParcel must read in exactly this
     * order. A new field has to be inserted at the same position in both methods, or every later
     * read will pick up the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable non-string values are preceded by a 0/1 presence flag
        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // age is a val, so after the null check it is smart-cast to Int and written without
            // unwrapping.
            out.writeInt(age)
        }
        out.writeString(alarmContent)
        out.writeString(alarmDuration)
        if (alarmLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(alarmLevel)
        }
        out.writeString(alarmType)
        out.writeString(createTime)
        out.writeString(dealContent)
        out.writeString(dealPeopleId)
        out.writeString(dealPeopleName)
        out.writeString(dealTime)
        out.writeString(deviceId)
        out.writeString(deviceMac)
        out.writeString(id)
        out.writeString(idcard)
        out.writeString(label)
        out.writeString(latitude)
        out.writeString(locationDesc)
        out.writeString(longitude)
        out.writeString(memberArchivesId)
        out.writeString(memberId)
        out.writeString(memberName)
        out.writeString(organizationId)
        out.writeString(phoneNumber)
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Position is written inline, with no class name in the stream. For example, a
            // non-null position is written as 1 followed by all of Position's own fields. The
            // reader must therefore call Position.CREATOR itself and cannot use a generic
            // readParcelable.
            position.writeToParcel(out, flags)
        }
        if (sex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sex)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // status is a var, so the compiler cannot smart-cast it after the null check, and the
            // elvis gives it an Int. The written value is status itself unless the property
            // changes between the check and this read.
            out.writeInt(status ?: 0)
        }
        // tenantCode is the last value written, and the reader takes it last.
        out.writeString(tenantCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningRecordBean> = object : Parcelable.Creator<WarningRecordBean> {
            // Kotlin evaluates constructor arguments left to right, so the reads run in parameter
            // order, and that order must match writeToParcel. For example, a null age consumes a
            // single 0 and the next read is alarmContent. An age of 42 consumes 1 and then 42. The
            // position argument hands the parcel to Position.CREATOR, which consumes all of
            // Position's fields before sex is read.
            override fun createFromParcel(parcel: Parcel): WarningRecordBean = WarningRecordBean(
                if (parcel.readInt() == 0) null else parcel.readInt(), // age
                parcel.readString(), // alarmContent
                parcel.readString(), // alarmDuration
                if (parcel.readInt() == 0) null else parcel.readInt(), // alarmLevel
                parcel.readString(), // alarmType
                parcel.readString(), // createTime
                parcel.readString(), // dealContent
                parcel.readString(), // dealPeopleId
                parcel.readString(), // dealPeopleName
                parcel.readString(), // dealTime
                parcel.readString(), // deviceId
                parcel.readString(), // deviceMac
                parcel.readString(), // id
                parcel.readString(), // idcard
                parcel.readString(), // label
                parcel.readString(), // latitude
                parcel.readString(), // locationDesc
                parcel.readString(), // longitude
                parcel.readString(), // memberArchivesId
                parcel.readString(), // memberId
                parcel.readString(), // memberName
                parcel.readString(), // organizationId
                parcel.readString(), // phoneNumber
                if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel), // position
                if (parcel.readInt() == 0) null else parcel.readInt(), // sex
                if (parcel.readInt() == 0) null else parcel.readInt(), // status
                parcel.readString(), // tenantCode
            )

            // The array starts with every slot null and is filled by the caller.
            override fun newArray(size: Int): Array<WarningRecordBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Position uses the same scheme as the record: strings written directly, and a presence flag
     * before each nullable Int and before the signDoctors list. It is a nested class rather than
     * an inner one, so it holds no reference to the enclosing record.
     */
    @JsonClass(generateAdapter = true)
    data class Position(
        @Json(name = "airPressure") val airPressure: String?,
        @Json(name = "airSensorAltitude") val airSensorAltitude: String?,
        @Json(name = "altitude") val altitude: String?,
        @Json(name = "baseStation") val baseStation: String?,
        @Json(name = "dataTimestamp") val dataTimestamp: String?,
        @Json(name = "deviceBrand") val deviceBrand: Int?,
        @Json(name = "deviceId") val deviceId: String?,
        @Json(name = "deviceMac") val deviceMac: String?,
        @Json(name = "deviceType") val deviceType: Int?,
        @Json(name = "gpsAvailable") val gpsAvailable: String?,
        @Json(name = "gpsDirection") val gpsDirection: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "idcard") val idcard: String?,
        @Json(name = "latitude") val latitude: String?,
        @Json(name = "latitudedirection") val latitudedirection: String?,
        @Json(name = "locationDesc") val locationDesc: String?,
        @Json(name = "longitude") val longitude: String?,
        @Json(name = "longitudeDirection") val longitudeDirection: String?,
        @Json(name = "memberArchivesId") val memberArchivesId: String?,
        @Json(name = "memberId") val memberId: String?,
        @Json(name = "memberName") val memberName: String?,
        @Json(name = "organizationId") val organizationId: String?,
        @Json(name = "phoneNumber") val phoneNumber: String?,
        @Json(name = "positionAddress") val positionAddress: String?,
        @Json(name = "recordMode") val recordMode: Int?,
        @Json(name = "sex") val sex: Int?,
        @Json(name = "signDoctors") val signDoctors: List<SignDoctor>?,
        @Json(name = "source") val source: Int?,
        @Json(name = "tenantCode") val tenantCode: String?,
        @Json(name = "wifiSsidList") val wifiSsidList: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // This order is Position's wire format and must stay in step with
        // PositionCreator.createFromParcel.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(airPressure)
            out.writeString(airSensorAltitude)
            out.writeString(altitude)
            out.writeString(baseStation)
            out.writeString(dataTimestamp)
            if (deviceBrand == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(deviceBrand)
            }
            out.writeString(deviceId)
            out.writeString(deviceMac)
            if (deviceType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(deviceType)
            }
            out.writeString(gpsAvailable)
            out.writeString(gpsDirection)
            out.writeString(id)
            out.writeString(idcard)
            out.writeString(latitude)
            out.writeString(latitudedirection)
            out.writeString(locationDesc)
            out.writeString(longitude)
            out.writeString(longitudeDirection)
            out.writeString(memberArchivesId)
            out.writeString(memberId)
            out.writeString(memberName)
            out.writeString(organizationId)
            out.writeString(phoneNumber)
            out.writeString(positionAddress)
            if (recordMode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(recordMode)
            }
            if (sex == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(sex)
            }
            // The list is encoded as a flag, a count, then each doctor's fields inline. For
            // example, two doctors give 1, 2, doctor A's fields, doctor B's fields. An empty list
            // gives 1, 0 and a null list gives 0 alone, so the two cases stay distinct after
            // reading.
            if (signDoctors == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(signDoctors.size)
                for (item in signDoctors) {
                    // Each element is written inline, with no per-item null flag. A null entry
                    // cannot occur because the element type SignDoctor is non-nullable.
                    item.writeToParcel(out, flags)
                }
            }
            if (source == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(source)
            }
            out.writeString(tenantCode)
            out.writeString(wifiSsidList)
        }

        // CREATOR is an instance of the named PositionCreator class, and WarningRecordBean's
        // reader calls it directly to read an inline Position.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Position> = PositionCreator()
        }

        class PositionCreator : Parcelable.Creator<Position> {
            /**
             * Reads mirror Position.writeToParcel argument by argument. A misaligned read here
             * also shifts every value the enclosing record reads after position.
             */
            override fun createFromParcel(parcel: Parcel): Position = Position(
                parcel.readString(), // airPressure
                parcel.readString(), // airSensorAltitude
                parcel.readString(), // altitude
                parcel.readString(), // baseStation
                parcel.readString(), // dataTimestamp
                if (parcel.readInt() == 0) null else parcel.readInt(), // deviceBrand
                parcel.readString(), // deviceId
                parcel.readString(), // deviceMac
                if (parcel.readInt() == 0) null else parcel.readInt(), // deviceType
                parcel.readString(), // gpsAvailable
                parcel.readString(), // gpsDirection
                parcel.readString(), // id
                parcel.readString(), // idcard
                parcel.readString(), // latitude
                parcel.readString(), // latitudedirection
                parcel.readString(), // locationDesc
                parcel.readString(), // longitude
                parcel.readString(), // longitudeDirection
                parcel.readString(), // memberArchivesId
                parcel.readString(), // memberId
                parcel.readString(), // memberName
                parcel.readString(), // organizationId
                parcel.readString(), // phoneNumber
                parcel.readString(), // positionAddress
                if (parcel.readInt() == 0) null else parcel.readInt(), // recordMode
                if (parcel.readInt() == 0) null else parcel.readInt(), // sex
                if (parcel.readInt() == 0) null else {
                    // The count is read only after a presence flag of 1. For a null list, the next
                    // read is already source's flag.
                    val size = parcel.readInt()
                    // The ArrayList is presized to the count, and the loop adds exactly that many
                    // doctors. Each call to createFromParcel consumes one doctor's full field
                    // sequence. A wrong count would leave later values, such as source, tenantCode
                    // and wifiSsidList, read from the wrong offsets.
                    ArrayList<SignDoctor>(size).apply {
                        for (i in 0 until size) {
                            add(SignDoctor.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, // signDoctors
                if (parcel.readInt() == 0) null else parcel.readInt(), // source
                parcel.readString(), // tenantCode
                parcel.readString(), // wifiSsidList
            )

            /**
             * The array starts with every slot null and is filled by the caller.
             */
            override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
        }

        // SignDoctor is one doctor entry in a position's signDoctors list. It is parcelled inline
        // by Position rather than on its own, and it follows the same flag-then-value scheme.
        @JsonClass(generateAdapter = true)
        data class SignDoctor(
            @Json(name = "age") val age: Int?,
            @Json(name = "avatar") val avatar: String?,
            @Json(name = "createTime") val createTime: String?,
            @Json(name = "doctorId") val doctorId: String?,
            @Json(name = "doctorName") val doctorName: String?,
            @Json(name = "id") val id: String?,
            @Json(name = "memberArchivesId") val memberArchivesId: String?,
            @Json(name = "memberId") val memberId: String?,
            @Json(name = "memberName") val memberName: String?,
            @Json(name = "mobile") val mobile: String?,
            @Json(name = "onlineFlag") val onlineFlag: Boolean?,
            @Json(name = "orderServiceId") val orderServiceId: String?,
            @Json(name = "organizationId") val organizationId: String?,
            @Json(name = "sex") val sex: Int?,
            @Json(name = "status") val status: Int?,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * This order is SignDoctor's wire format and must match
             * SignDoctorCreator.createFromParcel, because Position reads doctors back to back with
             * no separators.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                if (age == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(age)
                }
                out.writeString(avatar)
                out.writeString(createTime)
                out.writeString(doctorId)
                out.writeString(doctorName)
                out.writeString(id)
                out.writeString(memberArchivesId)
                out.writeString(memberId)
                out.writeString(memberName)
                out.writeString(mobile)
                if (onlineFlag == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // onlineFlag has no native Parcel slot here, so it is stored as an int. true
                    // is written as 1, 1; false as 1, 0; and null as a single 0.
                    out.writeInt(if (onlineFlag) 1 else 0)
                }
                out.writeString(orderServiceId)
                out.writeString(organizationId)
                if (sex == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(sex)
                }
                if (status == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(status)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SignDoctor> = SignDoctorCreator()
            }

            class SignDoctorCreator : Parcelable.Creator<SignDoctor> {
                /**
                 * Argument order matches writeToParcel. The onlineFlag expression turns the stored
                 * int back into a Boolean, so 1 becomes true and 0 becomes false, and a leading 0
                 * flag yields null.
                 */
                override fun createFromParcel(parcel: Parcel): SignDoctor = SignDoctor(
                    if (parcel.readInt() == 0) null else parcel.readInt(), // age
                    parcel.readString(), // avatar
                    parcel.readString(), // createTime
                    parcel.readString(), // doctorId
                    parcel.readString(), // doctorName
                    parcel.readString(), // id
                    parcel.readString(), // memberArchivesId
                    parcel.readString(), // memberId
                    parcel.readString(), // memberName
                    parcel.readString(), // mobile
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0, // onlineFlag
                    parcel.readString(), // orderServiceId
                    parcel.readString(), // organizationId
                    if (parcel.readInt() == 0) null else parcel.readInt(), // sex
                    if (parcel.readInt() == 0) null else parcel.readInt(), // status
                )

                /**
                 * The array starts with every slot null and is filled by the caller.
                 */
                override fun newArray(size: Int): Array<SignDoctor?> = arrayOfNulls(size)
            }
        }
    }
}
