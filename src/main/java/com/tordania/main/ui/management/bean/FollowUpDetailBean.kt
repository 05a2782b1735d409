/*
 * Holds one follow-up visit record, with the member plans attached to it, in the shape Moshi's
 * generated adapters decode from JSON keys of the same names. Each class also writes itself into
 * an Android Parcel and reads itself back, so a record can be passed between Android components.
 * The outer record's writeToParcel hands each list element to MemberReviewPlan.writeToParcel. Its
 * CREATOR reads those elements back through MemberReviewPlan.createFromParcel. The order of fields
 * in each writeToParcel must stay the same as the order of reads in its matching createFromParcel.
 */
package com.tordania.main.ui.management.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a JSON response that lacks any key still decodes and the missing
 * value becomes null. The constructor parameter order is also the order createFromParcel passes
 * its values in.
 */
@JsonClass(generateAdapter = true)
data class FollowUpDetailBean(
        /**
        訪視小結
         */
        @Json(name = "conclusion")
        val conclusion: String?,
        /**
        訪視內容
         */
        @Json(name = "content")
        val content: String?,
        /**
        當前計劃狀態
         */
        @Json(name = "currentStatus")
        val currentStatus: Int?,
        /**
        醫生id
         */
        @Json(name = "doctorId")
        val doctorId: String?,
        /**
        醫生姓名
         */
        @Json(name = "doctorName")
        val doctorName: String?,
        /**
        健康訪視id
         */
        @Json(name = "healthVisitId")
        val healthVisitId: String?,
        @Json(name = "id")
        val id: String?,
        /**
        隨訪計劃展示文本
         */
        @Json(name = "memberReviewPlanDisplayStr")
        val memberReviewPlanDisplayStr: String?,
        /**
        隨訪計劃列表
         */
        @Json(name = "memberReviewPlanList")
        val memberReviewPlanList: List<MemberReviewPlan>?,
        /**
        下次訪視時間
         */
        @Json(name = "nextVisitTime")
        val nextVisitTime: String?,
        /**
        訪視計劃時間
         */
        @Json(name = "planVisitTime")
        val planVisitTime: String?,
        /**
        實際訪視時間
         */
        @Json(name = "realVisitTime")
        val realVisitTime: String?,
        /**
        備註
         */
        @Json(name = "remark")
        val remark: String?,
        /**
        滿意度內容
         */
        @Json(name = "satisfactionContent")
        val satisfactionContent: String?,
        /**
        滿意度id
         */
        @Json(name = "satisfactionId")
        val satisfactionId: String?,
        /**
        滿意度名稱
         */
        @Json(name = "satisfactionName")
        val satisfactionName: String?,
        /**
        專科科室名稱
         */
        @Json(name = "specialtyDepartment")
        val specialtyDepartment: String?,
        /**
        訪視計劃名稱
         */
        @Json(name = "title")
        val title: String?,
        /**
        訪視狀態
         */
        @Json(name = "visitStatus")
        val visitStatus: Int?,
        /**
        訪視類型
         */
        @Json(name = "visitType")
        val visitType: Int?,
        /**
        訪視方式
         */
        @Json(name = "visitWay")
        val visitWay: Int?,
        /**
        訪視計劃的管理訪次
         */
        @Json(name = "visitNum")
        var visitNum: Int?

):Parcelable {
    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Strings go in with writeString, which accepts null. Each nullable Int is written as a flag
    // followed by the value only when present: 0 alone for null, 1 and then the number otherwise.
    // Adding, removing or reordering a field here without the same change in createFromParcel
    // shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conclusion)
        dest.writeString(content)
        if(currentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentStatus)
        }
        dest.writeString(doctorId)
        dest.writeString(doctorName)
        dest.writeString(healthVisitId)
        dest.writeString(id)
        dest.writeString(memberReviewPlanDisplayStr)
        // The list uses the same flag, then a count, then each element's fields written inline
        // with no per-element flag. For two plans the stream holds 1, then 2, then the first
        // plan's fields, then the second plan's fields.
        if(memberReviewPlanList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberReviewPlanList.size)
            memberReviewPlanList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(nextVisitTime)
        dest.writeString(planVisitTime)
        dest.writeString(realVisitTime)
        dest.writeString(remark)
        dest.writeString(satisfactionContent)
        dest.writeString(satisfactionId)
        dest.writeString(satisfactionName)
        dest.writeString(specialtyDepartment)
        dest.writeString(title)
        if(visitStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitStatus)
        }
        if(visitType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitType)
        }
        if(visitWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitWay)
        }
        if(visitNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because visitNum is a var, so Kotlin does not smart-cast it after
            // the null check. The flag keeps it from running when visitNum is null.
            dest.writeInt(visitNum!!)
        }
    }

    // Android finds this companion by its CREATOR name when it rebuilds the record from a Parcel,
    // and it also serves nested lists of this type.
    companion object CREATOR: Parcelable.Creator<FollowUpDetailBean>  {
        override fun createFromParcel(source: Parcel): FollowUpDetailBean {
            // Reads are positional and follow writeToParcel exactly. For each nullable Int, the
            // first readInt consumes the flag and the second runs only when the flag is nonzero. A
            // value written as 1, 5 therefore comes back as 5, and a lone 0 comes back as null.
            return FollowUpDetailBean(
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) null else ArrayList<MemberReviewPlan>()
                .apply {
                    // The count written before the elements fixes how many
                    // MemberReviewPlan.createFromParcel calls run. A count of 0 gives an empty
                    // list rather than null, so empty and missing lists stay distinct after the
                    // round trip.
                    val len = source.readInt()
                    repeat(len) {
                        this.add(MemberReviewPlan.createFromParcel(source))
                    }
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) null else source.readInt(),
                if(source.readInt() == 0) null else source.readInt(),
                if(source.readInt() == 0) null else source.readInt(),
                if(source.readInt() == 0) null else source.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, which the Parcelable contract uses
         * for arrays of this type.
         */
        override fun newArray(size: Int): Array<FollowUpDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 隨訪計劃成員
     */
    @JsonClass(generateAdapter = true)
    data class MemberReviewPlan(
            /**
            年齡
             */
            @Json(name = "age")
            val age: Int?,
            @Json(name = "id")
            val id: String?,
            /**
            身份證號
             */
            @Json(name = "idcard")
            val idcard: String?,
            /**
            成員檔案id
             */
            @Json(name = "memberArchivesId")
            val memberArchivesId: String?,
            /**
            姓名
             */
            @Json(name = "memberName")
            val memberName: String?,
            /**
            手機號
             */
            @Json(name = "mobile")
            val mobile: String?,
            /**
            orderId
             */
            @Json(name = "orderId")
            val orderId: String?,
            /**
            機構id
             */
            @Json(name = "organizationId")
            val organizationId: String?,
            /**
            服務點id
             */
            @Json(name = "organizationPlaceId")
            val organizationPlaceId: String?,
            /**
            套餐名稱
             */
            @Json(name = "packageName")
            val packageName: String?,
            /**
            隨訪套餐id
             */
            @Json(name = "reviewPackageId")
            val reviewPackageId: String?,
            /**
            隨訪時間
             */
            @Json(name = "reviewTime")
            val reviewTime: String?,
            /**
            性別
             */
            @Json(name = "sex")
            val sex: Int?,
            /**
            狀態
             */
            @Json(name = "status")
            val status: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Follows the same layout as the outer record. The age, sex and status values are each
         * preceded by a presence flag, and the eleven strings are written in declaration order.
         * There is no flag for the object itself, because the outer list writes elements straight
         * after its count.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if(age == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(age)
            }
            dest.writeString(id)
            dest.writeString(idcard)
            dest.writeString(memberArchivesId)
            dest.writeString(memberName)
            dest.writeString(mobile)
            dest.writeString(orderId)
            dest.writeString(organizationId)
            dest.writeString(organizationPlaceId)
            dest.writeString(packageName)
            dest.writeString(reviewPackageId)
            dest.writeString(reviewTime)
            if(sex == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sex)
            }
            if(status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(status)
            }
        }

        /**
         * Used directly by the outer CREATOR for each list element, and also available to Android
         * for a MemberReviewPlan parcelled on its own.
         */
        companion object CREATOR: Parcelable.Creator<MemberReviewPlan> {
            override fun createFromParcel(source: Parcel): MemberReviewPlan {
                // The read order must match writeToParcel above: flagged age, then eleven strings
                // from id through reviewTime, then flagged sex and flagged status. Any mismatch
                // leaves the outer record reading its later fields from the wrong position.
                return MemberReviewPlan(
                    if(source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else source.readInt(),
                    if(source.readInt() == 0) null else source.readInt()

                )
            }

            /**
             * Returns an array of nulls sized for Parcel array reads of this type.
             */
            override fun newArray(size: Int): Array<MemberReviewPlan?> {
                return arrayOfNulls(size)
            }

        }
    }

}
