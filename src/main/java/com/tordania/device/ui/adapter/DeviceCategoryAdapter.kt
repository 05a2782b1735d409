/*
 * Binds device categories to a side list in which the row at selectedPosition is highlighted. Each
 * bind resets the indicator and text color, then picks a background from the row's distance to the
 * selected row. A change to selectedPosition therefore shows only on rows that are rebound
 * afterwards. The rows just below and just above the selected one get rounded-corner gray
 * backgrounds.
 */
package com.tordania.device.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.databinding.DeviceCategoryItemBinding

import com.tordania.base.ktx.setVisible

class DeviceCategoryAdapter : BaseQuickAdapter<DeviceTypeBean, DeviceCategoryAdapter.ViewHolder>() {
    class ViewHolder(mBinding: DeviceCategoryItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        var mBinding: DeviceCategoryItemBinding

        init {
            this.mBinding = mBinding
        }
    }

    /**
     * This is the highlighted row index and starts at 0, so the first category is selected. The
     * adapter never changes it itself: callers set it and then rebind the affected rows.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeviceCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: DeviceTypeBean?) {
        // The indicator and text color are reset on every bind because holders are reused. Without
        // the reset, a recycled row that was once selected would keep its indicator.
        holder.mBinding.vIndicator.setVisible(false)
        holder.mBinding.tvName.text = bean?.typeName
        holder.mBinding.tvName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textColorSecondary
            )
        )
        // Every branch sets a background, so no recycled row keeps an old one. Example with
        // selectedPosition 2: row 2 is white, row 3 gets the top-right corner shape, row 1 gets
        // the bottom-right corner shape, and all other rows get the background color.
        if (selectedPosition == position) {
            holder.mBinding.vIndicator.setVisible(true)
            holder.mBinding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            holder.mBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else if (selectedPosition + 1 == position) {
            holder.mBinding.root.background = AppCompatResources.getDrawable(
                context,
                R.drawable.common_shape_item_gray_top_right_corner_20dp_bg
            )
        } else if (selectedPosition - 1 == position) {
            holder.mBinding.root.background = AppCompatResources.getDrawable(
                context,
                R.drawable.common_shape_item_gray_bottom_right_corner_20dp_bg
            )
        } else {
            holder.mBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        }
    }
}
