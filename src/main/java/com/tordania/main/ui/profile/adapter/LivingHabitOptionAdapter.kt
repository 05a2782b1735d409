/*
 * Shows living habit options as a single-choice list, where selectedPosition marks the chosen row
 * and -1 means none. On each bind the chosen row gets the selected state on its root view and
 * primary text color, and every other row gets secondary text color. Setting selectedPosition does
 * not rebind anything, so the caller must notify the changed rows for the new choice to appear.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.main.databinding.ItemLivingHabitOptionBinding
import com.tordania.main.ui.profile.bean.LivingHabitOptionBean

/**
 * 生活习惯选项的适配器
 **/
class LivingHabitOptionAdapter : BaseQuickAdapter<LivingHabitOptionBean.Option, LivingHabitOptionAdapter.ViewHolder>() {
    /**
     * 选中的节点，单选使用
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: LivingHabitOptionBean.Option?) {
        item?.let {
            holder.binding.option.text = it.desc
            // Both branches set isSelected and the text color, so a recycled row cannot keep the
            // selection of the row it showed before.
            if(selectedPosition == position) {
                holder.binding.root.isSelected = true
                holder.binding.option.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary))
            } else {
                holder.binding.root.isSelected = false
                holder.binding.option.setTextColor(ContextCompat.getColor(context,R.color.textColorSecondary))
            }
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemLivingHabitOptionBinding = ItemLivingHabitOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
