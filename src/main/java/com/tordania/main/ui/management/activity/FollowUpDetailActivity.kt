/*
 * Shows one follow-up record read-only. initData obtains the FollowUpDetailBean, then initView
 * copies its fields into the layout's text views and turns the numeric visit-way and status codes
 * into fixed labels. The bean is state shared by the two steps, so initData must run before
 * initView reads data.
 */
package com.tordania.main.ui.management.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityFollowUpDetailBinding
import com.tordania.main.ui.management.bean.FollowUpDetailBean

class FollowUpDetailActivity : BaseActivity<ActivityFollowUpDetailBinding>() {

    companion object {
        /**
         * Puts the bean in the Intent under the key "data", the same key initData reads.
         */
        fun start(context: Context, data: FollowUpDetailBean) {
            context.startActivity(Intent(context, FollowUpDetailActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }

    lateinit var data: FollowUpDetailBean

    override fun createBinding() = ActivityFollowUpDetailBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the launch Intent; if neither holds a bean under "data", the !!
        // throws.
        data = savedInstanceState?.getParcelable("data")
            ?: intent.getParcelableExtra<FollowUpDetailBean>("data")!!
    }

    override fun ActivityFollowUpDetailBinding.initView() {
        tvDate.text = data.realVisitTime
            ?: data.planVisitTime
        tvContent.text = data.content
        tvWay.text = when (data.visitWay) {
            0 -> "现场"
            1 -> "电话"
            2 -> "短信"
            3 -> "邮件"
            else -> ""
        }
        tvStatus.text = when (data.currentStatus) {
            0 -> "无人接通"
            1 -> "对方正忙"
            2 -> "稍后回复"
            3 -> "接通电话"
            4 -> "已发短信"
            5 -> "已经面谈"
            else -> ""
        }
        tvReview.text = data.memberReviewPlanDisplayStr
        tvDepartment.text = data.specialtyDepartment
        tvPeople.text = data.doctorName
        tvSatisfaction.text = data.satisfactionName
        // A null visitNum leaves tvFrequency with its layout text; visitNum 3 shows 3 followed by
        // the count suffix.
        data.visitNum?.let {
            tvFrequency.text = "${it}次"
        }
        tvNextFollowUpDate.text = data.nextVisitTime
    }

}
