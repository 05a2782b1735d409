/*
 * Binds scale rows into the same layout that review rows use. The title comes from the
 * questionnaire name, and finishStatus decides both the status display and which timestamp fills
 * the date. Null items are skipped, and every row uses one view type.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemManagementReviewScaleBinding
import com.tordania.main.ui.management.bean.ScaleBean

class ManagementScaleAdapter : BaseQuickAdapter<ScaleBean, ManagementScaleAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemManagementReviewScaleBinding = ItemManagementReviewScaleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: ScaleBean?) {
        bean ?: return

        holder.binding.run {
            title.text = bean.questionnaireName
            // A finishStatus other than 0 or 1 sets none of date, status or statusIcon, so a
            // recycled holder keeps the values from its previous row.
            when (bean.finishStatus) {
                // 未填量表
                0 -> {
                    status.isVisible = true
                    statusIcon.isVisible = false
                    status.text = context.getString(R.string.no_questionnaire)
                    // An unfilled scale shows its createTime, and a filled one shows its
                    // finishTime.
                    date.text = bean.createTime
                }
                // 已填量表
                1 -> {
                    status.isVisible = false
                    statusIcon.isVisible = true
                    date.text = bean.finishTime
                }
            }
        }
    }
}
