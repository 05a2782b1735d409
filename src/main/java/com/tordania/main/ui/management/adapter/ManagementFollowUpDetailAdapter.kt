/*
 * Binds follow-up detail rows and opens FollowUpDetailActivity for the row's bean when its view
 * button is clicked.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemFollowUpDetailBinding
import com.tordania.main.ui.management.activity.FollowUpDetailActivity
import com.tordania.main.ui.management.bean.FollowUpDetailBean

class ManagementFollowUpDetailAdapter :
    BaseQuickAdapter<FollowUpDetailBean, ManagementFollowUpDetailAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemFollowUpDetailBinding = ItemFollowUpDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: FollowUpDetailBean?) {
        bean ?: return

        /**
         * Puts the follow_up_way_colon string before the mapped label; a null visitWay or one
         * outside 0 to 3 yields the prefix alone.
         */
        holder.binding.tvWay.text = "${context.getString(R.string.follow_up_way_colon)}${when (bean.visitWay) {
            0 -> "现场"
            1 -> "电话"
            2 -> "短信"
            3 -> "邮件"
            else -> ""
        }}"
        holder.binding.tvDoctor.text = bean.doctorName
        /**
         * Uses the real visit time when it is non-null, otherwise the planned time; if both are
         * null the date is empty.
         */
        holder.binding.tvDate.text = bean.realVisitTime ?: bean.planVisitTime
        /**
         * Set again on every bind, so a recycled row opens the bean it currently shows.
         */
        holder.binding.tvView.setOnClickListener {
            FollowUpDetailActivity.start(context, bean)
        }
    }


}
