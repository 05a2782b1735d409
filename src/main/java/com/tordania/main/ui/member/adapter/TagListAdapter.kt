/*
 * Binds a list of TagBean items to rows that each show either a tag label or an add button, using
 * one row layout for both. The adapter's last position is reserved for the add button, so a list
 * of n beans shows n-1 tags followed by the button. Any code holding the adapter sets
 * selectedPosition to highlight one tag row.
 */
package com.tordania.main.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.main.databinding.ItemTagListBinding
import com.tordania.main.ui.member.bean.TagBean
import com.tordania.base.ktx.setVisible as visible

class TagListAdapter : BaseQuickAdapter<TagBean, TagListAdapter.ViewHolder>() {

    /**
     * Index of the highlighted tag row, or -1 when none is highlighted. Adapter positions start at
     * 0, so -1 never matches a row. A new value only shows on rows bound after the change.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: TagBean?) {
        bean?.let {
            // The last position shows the "add" button instead of a tag
            if (position == itemCount - 1) {
                holder.binding.rtvTag.visible(false)
                holder.binding.rtvAdd.visible(true)
            } else {
                // Both colors are set in each branch because a recycled holder would otherwise
                // keep the highlight from the row it showed before.
                holder.binding.rtvTag.text = it.tagName
                holder.binding.rtvTag.visible(true)
                holder.binding.rtvAdd.visible(false)
                if (selectedPosition == position) {
                    // Selected tag uses colorPrimary as background with white text; unselected
                    // tags below get the reverse, a white background with textColorPrimary text.
                    holder.binding.rtvTag.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    holder.binding.rtvTag.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    holder.binding.rtvTag.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    holder.binding.rtvTag.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                }
            }
        }
    }

    /**
     * viewType is ignored: every row inflates the same layout, and onBindViewHolder chooses
     * between tag and button by toggling visibility.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The binding defaults to inflating ItemTagListBinding with attachToRoot false, leaving
     * RecyclerView to attach the row view.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemTagListBinding = ItemTagListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
