/*
 * Holds one weight-record list: a display date and a nullable list of Detail entries, where each
 * entry is a single measurement whose every field may be null. Both classes carry Moshi
 * code-generation annotations, so JSON conversion runs through the matching generated adapters.
 * Detail also implements Parcelable by hand so it can travel in a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order, and each nullable number is written
 * after a 0/1 presence flag that the reader checks first.
 */
package com.tordania.health.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightRecordListBean(
    @Json(name = "detailList")
    val detailList: List<Detail>?,
    @Json(name = "displayDate")
    val displayDate: String?
) {
    @JsonClass(generateAdapter = true)
    data class Detail(
        @Json(name = "bfrLevelName")
        val bfrLevelName: String?,
        @Json(name = "bmi")
        val bmi: Int?,
        @Json(name = "bmiLevelName")
        val bmiLevelName: String?,
        @Json(name = "bodyFatRate")
        val bodyFatRate: Int?,
        @Json(name = "recordDate")
        val recordDate: String?,
        @Json(name = "recordTime")
        val recordTime: String?,
        @Json(name = "recordMode")
        val recordMode: Int?,
        @Json(name = "level")
        val level: Int?,
        @Json(name = "remark")
        val remark: String?,
        @Json(name = "source")
        val source: Int?,
        @Json(name = "targetWeight")
        val targetWeight: Int?,
        @Json(name = "weight")
        val weight: Float?,
        @Json(name = "weightId")
        val weightId: Long?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Detail> = object :
                Parcelable.Creator<Detail> {
                // Kotlin evaluates the constructor arguments left to right, so each read consumes
                // the parcel in constructor order, which is also the order writeToParcel uses. For
                // a number, a flag of 0 gives null and reads nothing more; any other flag reads
                // the value. For example, a bmi of 22 was written as the ints 1 and 22, so the
                // first readInt gives 1 and the second gives 22.
                override fun createFromParcel(source: Parcel): Detail = Detail(
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readString(),
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readInt().let { if (it == 0) null else source.readFloat() },
                    source.readInt().let { if (it == 0) null else source.readLong() }
                )

                // Satisfies the Creator contract by returning an array of the requested size with
                // every slot null.
                override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because Detail puts no special objects, such as file descriptors, into the
         * parcel.
         */
        override fun describeContents() = 0

        /**
         * Adding, removing or reordering a field here needs the same change in createFromParcel;
         * otherwise every later read lands on the wrong bytes. flags is not used.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bfrLevelName)
            // A null Int cannot go to writeInt, so 0 marks null and 1 marks a value that follows;
            // inside the else branch the smart cast lets bmi be passed as a non-null Int.
            if (bmi == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(bmi)
            }
            dest.writeString(bmiLevelName)
            if (bodyFatRate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(bodyFatRate)
            }
            dest.writeString(recordDate)
            dest.writeString(recordTime)
            if (recordMode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(recordMode)
            }
            if (level == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(level)
            }
            dest.writeString(remark)
            if (source == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(source)
            }
            if (targetWeight == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(targetWeight)
            }
            // weight is written with writeFloat and weightId with writeLong, so the reader must
            // call readFloat and readLong at exactly these positions to stay aligned.
            if (weight == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(weight)
            }
            if (weightId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(weightId)
            }
        }
    }
}
