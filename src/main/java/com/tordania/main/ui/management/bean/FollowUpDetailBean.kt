package com.tordania.main.ui.management.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.c67
import unnamed.pq4
import unnamed.tq4

@c67
@tq4(generateAdapter = true)
data class FollowUpDetailBean(
        /**
        訪視小結
         */
        @pq4(name = "conclusion")
        val conclusion: String?,
        /**
        訪視內容
         */
        @pq4(name = "content")
        val content: String?,
        /**
        當前計劃狀態
         */
        @pq4(name = "currentStatus")
        val currentStatus: Int?,
        /**
        醫生id
         */
        @pq4(name = "doctorId")
        val doctorId: String?,
        /**
        醫生姓名
         */
        @pq4(name = "doctorName")
        val doctorName: String?,
        /**
        健康訪視id
         */
        @pq4(name = "healthVisitId")
        val healthVisitId: String?,
        @pq4(name = "id")
        val id: String?,
        /**
        隨訪計劃展示文本
         */
        @pq4(name = "memberReviewPlanDisplayStr")
        val memberReviewPlanDisplayStr: String?,
        /**
        隨訪計劃列表
         */
        @pq4(name = "memberReviewPlanList")
        val memberReviewPlanList: List<MemberReviewPlan>?,
        /**
        下次訪視時間
         */
        @pq4(name = "nextVisitTime")
        val nextVisitTime: String?,
        /**
        訪視計劃時間
         */
        @pq4(name = "planVisitTime")
        val planVisitTime: String?,
        /**
        實際訪視時間
         */
        @pq4(name = "realVisitTime")
        val realVisitTime: String?,
        /**
        備註
         */
        @pq4(name = "remark")
        val remark: String?,
        /**
        滿意度內容
         */
        @pq4(name = "satisfactionContent")
        val satisfactionContent: String?,
        /**
        滿意度id
         */
        @pq4(name = "satisfactionId")
        val satisfactionId: String?,
        /**
        滿意度名稱
         */
        @pq4(name = "satisfactionName")
        val satisfactionName: String?,
        /**
        專科科室名稱
         */
        @pq4(name = "specialtyDepartment")
        val specialtyDepartment: String?,
        /**
        訪視計劃名稱
         */
        @pq4(name = "title")
        val title: String?,
        /**
        訪視狀態
         */
        @pq4(name = "visitStatus")
        val visitStatus: Int?,
        /**
        訪視類型
         */
        @pq4(name = "visitType")
        val visitType: Int?,
        /**
        訪視方式
         */
        @pq4(name = "visitWay")
        val visitWay: Int?,
        /**
        訪視計劃的管理訪次
         */
        @pq4(name = "visitNum")
        var visitNum: Int?

):Parcelable {
    // Returning 0 declares that the flattened data holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable Int is written as a presence flag followed by the value. For example, null
    // becomes just 0, while 5 becomes 1 then 5. Strings go through writeString, which carries null
    // itself, so they need no flag.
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
        // A null list writes only the flag 0. An empty list writes 1 then a size of 0, so it reads
        // back as an empty list rather than null.
        if(memberReviewPlanList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberReviewPlanList.size)
            // Elements are written inline with no class name in front, so the reader must rebuild
            // them with MemberReviewPlan.createFromParcel. A list of two plans writes 1, 2, and
            // then the two element records back to back.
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
            // visitNum is a var, so Kotlin cannot smart-cast it after the null check. The value is
            // asserted non-null here instead.
            dest.writeInt(visitNum!!)
        }
    }

    // The companion is named CREATOR because the Parcelable contract looks up a static field by
    // that name to rebuild instances.
    companion object CREATOR: Parcelable.Creator<FollowUpDetailBean>  {
        override fun createFromParcel(source: Parcel): FollowUpDetailBean {
            // Reads must follow exactly the order and encoding used in writeToParcel. The
            // arguments are positional in the constructor's parameter order, so moving, adding or
            // removing a field on either side shifts every later read onto the wrong value.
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
                    // The size comes after the presence flag that was already consumed above,
                    // matching the write order of flag, size, then elements.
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
         * newArray only sizes the array; its slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<FollowUpDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 隨訪計劃成員
     */
    @c67
    @tq4(generateAdapter = true)
    data class MemberReviewPlan(
            /**
            年齡
             */
            @pq4(name = "age")
            val age: Int?,
            @pq4(name = "id")
            val id: String?,
            /**
            身份證號
             */
            @pq4(name = "idcard")
            val idcard: String?,
            /**
            成員檔案id
             */
            @pq4(name = "memberArchivesId")
            val memberArchivesId: String?,
            /**
            姓名
             */
            @pq4(name = "memberName")
            val memberName: String?,
            /**
            手機號
             */
            @pq4(name = "mobile")
            val mobile: String?,
            /**
            orderId
             */
            @pq4(name = "orderId")
            val orderId: String?,
            /**
            機構id
             */
            @pq4(name = "organizationId")
            val organizationId: String?,
            /**
            服務點id
             */
            @pq4(name = "organizationPlaceId")
            val organizationPlaceId: String?,
            /**
            套餐名稱
             */
            @pq4(name = "packageName")
            val packageName: String?,
            /**
            隨訪套餐id
             */
            @pq4(name = "reviewPackageId")
            val reviewPackageId: String?,
            /**
            隨訪時間
             */
            @pq4(name = "reviewTime")
            val reviewTime: String?,
            /**
            性別
             */
            @pq4(name = "sex")
            val sex: Int?,
            /**
            狀態
             */
            @pq4(name = "status")
            val status: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This uses the same flag-then-value scheme for nullable Ints as the outer class. The same
         * layout is read back both when a plan is nested inside FollowUpDetailBean's list and when
         * it stands alone.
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

        companion object CREATOR: Parcelable.Creator<MemberReviewPlan> {
            override fun createFromParcel(source: Parcel): MemberReviewPlan {
                // The argument order mirrors MemberReviewPlan.writeToParcel: the flagged age,
                // twelve strings, then the flagged sex and status.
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

            override fun newArray(size: Int): Array<MemberReviewPlan?> {
                return arrayOfNulls(size)
            }

        }
    }

}
