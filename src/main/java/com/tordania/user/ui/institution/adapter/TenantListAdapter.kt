/*
 * Binds tenant names into a selectable list. The selected row is highlighted, and the rows next to
 * it get rounded corners toward it. Each bind compares the position with selectedPosition, and the
 * styling is set only during binding. So any caller that changes selectedPosition must rebind the
 * old and new rows and their neighbours for the display to follow.
 */
package com.tordania.user.ui.institution.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.user.databinding.ItemTenantListBinding
import com.tordania.user.ui.institution.bean.TenantBean
import com.tordania.base.ktx.setVisible

class TenantListAdapter: BaseQuickAdapter<TenantBean, TenantListAdapter.ViewHolder>() {

    class ViewHolder(var mBinding: ItemTenantListBinding): RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTenantListBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: TenantBean?) {
        holder.mBinding.tvName.text = item?.name

        // 根据是否选中调整界面
        if (position == selectedPosition) { // 选中时
            holder.mBinding.vIndicator.setVisible(true)
            holder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
            holder.mBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }else {
            holder.mBinding.vIndicator.setVisible(false)
            holder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))

            // 与选中项相邻的项使用圆角背景
            when(position) {
                // The row above the selection (position 2 when 3 is selected) gets a gray
                // background rounded at the bottom right. The row below it (position 4) gets one
                // rounded at the top right.
                selectedPosition - 1 -> {
                    holder.mBinding.root.background = AppCompatResources.getDrawable(context,
                        R.drawable.common_shape_item_gray_bottom_right_corner_20dp_bg)
                }
                selectedPosition + 1 -> {
                    holder.mBinding.root.background = AppCompatResources.getDrawable(context,
                        R.drawable.common_shape_item_gray_top_right_corner_20dp_bg)
                }
                else -> {
                    // Every branch sets a background, so a recycled holder drops any earlier
                    // highlight or rounded shape.
                    holder.mBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                }
            }
        }
    }

    /**
     * Defaults to the first row being selected. With an empty list, no row matches.
     */
    var selectedPosition: Int = 0
}
