/*
 * Binds follow-up list rows: each FollowUpBean fills in the title, date, visit way, visit count
 * and a status label or icon. Optional fields hide both their value and its caption view when
 * absent. RecyclerView reuses holders, so every branch sets visibility both ways; a row hidden for
 * one bean is shown again for the next.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible as visible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemFollowUpBinding
import com.tordania.main.ui.management.bean.FollowUpBean

class ManagementFollowUpAdapter :
    BaseQuickAdapter<FollowUpBean, ManagementFollowUpAdapter.ViewHolder>() {

    /**
     * Inflates the row with attachToParent false, because RecyclerView attaches the view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemFollowUpBinding = ItemFollowUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int)  = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: FollowUpBean?) {
        /**
         * A null item returns early and leaves the holder as it was last bound.
         */
        bean ?: return

        holder.binding.tvTitle.text = bean.title
        /**
         * Both null and an empty string hide the date and its caption.
         */
        if (bean.visitTime.isNullOrEmpty()) {
            holder.binding.tvDate.visible = false
            holder.binding.tvDateText.visible = false
        } else {
            holder.binding.tvDate.visible = true
            holder.binding.tvDateText.visible = true
            holder.binding.tvDate.text = bean.visitTime
        }
        if (bean.visitWay == null) {
            holder.binding.tvWay.visible = false
            holder.binding.tvWayText.visible = false
        } else {
            holder.binding.tvWay.visible = true
            holder.binding.tvWayText.visible = true
            // Codes 0 to 3 map to fixed labels; any other non-null code shows the caption with
            // empty text.
            holder.binding.tvWay.text = when (bean.visitWay) {
                0 -> "现场"
                1 -> "电话"
                2 -> "短信"
                3 -> "邮件"
                else -> ""
            }
        }
        if (bean.visitNum == null) {
            holder.binding.tvVisitCount.visible = false
            holder.binding.tvVisitCountText.visible = false
        } else {
            holder.binding.tvVisitCount.visible = true
            holder.binding.tvVisitCountText.visible = true
            holder.binding.tvVisitCount.text = "${bean.visitNum}次"
        }
        /**
         * Reset first so the icon shows only for status 20 and is not left over from a recycled
         * row.
         */
        holder.binding.ivStatus.visible = false
        /**
         * Status -1 and 0 use the secondary text color, and 10 uses the primary color; any other
         * value leaves tvStatus text and color as previously bound.
         */
        when (bean.status) {
            -1 -> {
                holder.binding.tvStatus.text = "已取消"
                holder.binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tordania.common.R.color.textColorSecondary
                    )
                )
            }
            0 -> {
                holder.binding.tvStatus.text = "待随访"
                holder.binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tordania.common.R.color.textColorSecondary
                    )
                )
            }
            10 -> {
                holder.binding.tvStatus.text = "随访中"
                holder.binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tordania.common.R.color.colorPrimary
                    )
                )
            }
            // Status 20 blanks the text and shows the completed drawable instead; the text color
            // is not changed.
            20 -> {
                holder.binding.tvStatus.text = ""
                holder.binding.ivStatus.visible = true
                holder.binding.ivStatus.setImageResource(R.drawable.ic_status_completed)
            }
        }
    }

}
