/*
 * Holds a Moshi-mapped record with a nullable list of Detail entries and a nullable displayDate,
 * and lets each Detail be passed in a Parcel. Detail is written by writeToParcel and rebuilt by
 * CREATOR, so both must handle the fields in the same order. Each nullable number is preceded by
 * an int flag: 0 means null, 1 means a value follows. Strings are written directly because
 * writeString accepts null.
 */
package com.tordania.health.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Only Detail implements Parcelable; the outer list and displayDate are not written to a Parcel
 * here.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class TempRecordListBean(
    @com.squareup.moshi.Json(name = "detailList") val detailList: List<Detail>?,
    @com.squareup.moshi.Json(name = "displayDate") val displayDate: String?
) {
    @com.squareup.moshi.JsonClass(generateAdapter = true)
    @Keep
    data class Detail(
        @com.squareup.moshi.Json(name = "currRature") var currRature: Float?,
        @com.squareup.moshi.Json(name = "desc") val desc: String?,
        @com.squareup.moshi.Json(name = "id") val id: String?,
        @com.squareup.moshi.Json(name = "level") val level: Int?,
        @com.squareup.moshi.Json(name = "recordMode") val recordMode: Int?,
        @com.squareup.moshi.Json(name = "recordTime") var recordTime: String?,
        @com.squareup.moshi.Json(name = "remark") var remark: String?
    ) : Parcelable {
        /**
         * Returning 0 declares that no special objects, such as file descriptors, are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // currRature is a var, so Kotlin cannot smart-cast it after the null check, and the
            // write below needs the !! operator. level and recordMode are vals, so they are
            // smart-cast.
            if (currRature == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeFloat(currRature!!)
            }
            out.writeString(desc)
            out.writeString(id)
            if (level == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(level)
            }
            if (recordMode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(recordMode)
            }
            out.writeString(recordTime)
            out.writeString(remark)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    // Reads must follow the write order exactly. For example, a null currRature
                    // writes only the flag 0, so the next read is desc; reading a float here would
                    // shift every later field.
                    val currRature: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                    val desc = parcel.readString()
                    val id = parcel.readString()
                    val level: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                    val recordMode: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                    val recordTime = parcel.readString()
                    val remark = parcel.readString()
                    return Detail(currRature, desc, id, level, recordMode, recordTime, remark)
                }

                // Used by the platform to size arrays when a list or array of Detail is read back.
                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
