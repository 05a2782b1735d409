/*
 * Binds a list of PopupMenuItem entries to rows inflated from ItemWarningAlarmFilterBinding, with
 * one title text view per row whose selected state follows the item's selected flag.
 */
package com.tordania.main.ui.doctor.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemWarningAlarmFilterBinding

import com.tordania.common.widget.menu.PopupMenuItem

class PopupMenuItemAdapter : BaseQuickAdapter<PopupMenuItem, PopupMenuItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: PopupMenuItem?) {
        // A null item returns early, so the row keeps whatever a previous bind left in it.
        bean ?: return
        holder.itemBinding.run {
            tvTitle.text = bean.title
            // This is set on every bind, so recycled rows never carry another item's selection.
            tvTitle.isSelected = bean.selected
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val itemBinding: ItemWarningAlarmFilterBinding = ItemWarningAlarmFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
