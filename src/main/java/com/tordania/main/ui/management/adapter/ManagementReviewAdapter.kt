/*
 * Binds review rows into the layout shared with scale rows, showing the review time, the package
 * name and a status that is either a colored text label or an icon. The ViewHolder inflates the
 * layout from its parent's context, so onCreateViewHolder only passes the parent along and ignores
 * the view type. Null items are skipped without touching the holder.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemManagementReviewScaleBinding
import com.tordania.main.ui.management.bean.ReviewBean

class ManagementReviewAdapter : BaseQuickAdapter<ReviewBean, ManagementReviewAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemManagementReviewScaleBinding = ItemManagementReviewScaleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: ReviewBean?) {
        bean ?: return

        /**
         * Every handled status sets both status and statusIcon visibility, because a recycled
         * holder keeps what the previous row set.
         */
        holder.binding.run {
            date.text = bean.reviewTime
            title.text = bean.packageName
            // A status other than 0, 1 or 2 changes neither visibility nor text, so such a row
            // keeps whatever an earlier bind of this holder left.
            when (bean.status) {
                0 -> {
                    status.isVisible = true
                    statusIcon.isVisible = false
                    status.text = context.getString(R.string.to_be_reviewed)
                    // The colors come from the common module's R, while the strings come from this
                    // module's R.
                    status.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.colorPrimary))
                }
                1 -> {
                    status.isVisible = false
                    // Status text and color are left as they were, because the label is hidden.
                    statusIcon.isVisible = true
                }
                2 -> {
                    status.isVisible = true
                    statusIcon.isVisible = false
                    status.text = context.getString(R.string.not_reviewed)
                    status.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.textColorSecondary))
                }
            }
        }
    }
}
