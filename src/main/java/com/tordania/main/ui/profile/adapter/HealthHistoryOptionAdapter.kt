/*
 * Renders health history options as selectable items and colors each one by its selection state.
 * Two selection models share one highlight rule: selectedPosition serves single choice,
 * selectedValues holds keys for multiple choice, and an item is highlighted when either one
 * matches. Changing either field does not trigger a rebind, so the caller must notify the adapter
 * before the colors update. When canSelectOther is false, the option with key "other" is always
 * drawn in a disabled style.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.main.databinding.ItemHealthHistoryOptionBinding
import com.tordania.main.ui.profile.bean.HealthHistoryOptionBean

/**
 * 健康史选项的适配器
 *  @param canSelectOther 控制 其他病症 不可选状态
 */
class HealthHistoryOptionAdapter(private val canSelectOther: Boolean = true) : BaseQuickAdapter<HealthHistoryOptionBean.Option, HealthHistoryOptionAdapter.ViewHolder>() {

    /**
     * 选中的节点，单选使用
     */
    var selectedPosition = -1

    /**
     * 选中的节点值,多选使用
     */
    var selectedValues: MutableList<String> = mutableListOf()


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HealthHistoryOptionBean.Option?) {
        item?.let {
            holder.binding.rbtOption.text = it.desc
            // 值与名称相同的选项才显示删除按钮
            holder.binding.ivDelete.visibility = if (it.key == it.desc) View.VISIBLE else View.INVISIBLE
            // The disabled style returns early, so the "other" option never shows selected colors,
            // even when its position or key is selected.
            if (!canSelectOther && it.key == "other") {
                holder.binding.rbtOption.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorTertiary
                    )
                )
                holder.binding.rbtOption.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F4F7FA
                    )
                )
                return
            }
            // An item is plain only when both checks miss. For example, with selectedPosition 2
            // and selectedValues ["a"], the item at position 0 with key "a" and the item at
            // position 2 with any key are both highlighted.
            if (selectedPosition != position && !selectedValues.contains(it.key)) {
                holder.binding.rbtOption.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorPrimary
                    )
                )
                holder.binding.rbtOption.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F4F7FA
                    )
                )
            } else {
                // Every branch sets both the text color and the background, so a recycled view
                // never keeps the colors of a previous option.
                holder.binding.rbtOption.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                holder.binding.rbtOption.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorSecondary
                    )
                )
            }
        }

    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthHistoryOptionBinding = ItemHealthHistoryOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
