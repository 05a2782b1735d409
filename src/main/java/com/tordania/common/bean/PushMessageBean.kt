/*
 * Carries a push message as a data class of nullable fields, which Moshi can read from JSON and
 * Android can pass through a Parcel. writeToParcel and the Parcel constructor must touch the same
 * fields in the same order: six strings, a flagged Int, a flagged nested ExtJsonBean, then two
 * strings. The nested ExtJsonBean uses the same flag scheme for its action and bizJson.
 */
package com.tordania.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class PushMessageBean(
    val id: String? = "",
    val userId: String? = "",
    val title: String? = "",
    val content: String? = "",
    val icoUrl: String? = "",
    val type: String? = "",
    val read: Int? = null,
    val extJson: ExtJsonBean? = null,
    val createTime: String? = "",
    val updateTime: String? = ""
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag readInt runs before its value.
     * A mismatch with writeToParcel's order would shift every later field.
     */
    constructor(
        parcel: Parcel
    ) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading flag of 0 marks a null value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) ExtJsonBean.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeString(id)
            writeString(userId)
            writeString(title)
            writeString(content)
            writeString(icoUrl)
            writeString(type)
            // When read is 5, this writes 1 and then 5. When read is null, it writes only 0, and
            // the constructor then skips the second readInt.
            if (read == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(read)
            }
            // The nested bean writes its fields inline right after the flag, where the constructor
            // hands the same parcel to ExtJsonBean.createFromParcel.
            if (extJson == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extJson.writeToParcel(p, flags)
            }
            writeString(createTime)
            writeString(updateTime)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable lookup
     * needs. newArray returns a null-filled array for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<PushMessageBean> {
        override fun createFromParcel(source: Parcel): PushMessageBean {
            return PushMessageBean(source)
        }

        override fun newArray(size: Int): Array<PushMessageBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds an optional Int action and a string bizJson. It is parcelled inline inside its parent
     * message.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExtJsonBean(
        val action: Int? = null,
        val bizJson: String? = ""
    ) : Parcelable {
        /**
         * Must read action's flag and value, then bizJson, mirroring writeToParcel below.
         */
        constructor(
            parcel: Parcel
        ) : this(
                // A leading flag of 0 marks a null value
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(p: Parcel, flags: Int) {
            with(p) {
                // Action uses the same 0 or 1 presence flag as read in the outer bean.
                if (action == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(action)
                }
                writeString(bizJson)
            }
        }

        companion object CREATOR : Parcelable.Creator<ExtJsonBean> {
            override fun createFromParcel(source: Parcel): ExtJsonBean {
                return ExtJsonBean(source)
            }

            override fun newArray(size: Int): Array<ExtJsonBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
