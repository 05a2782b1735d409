/*
 * A PopupWindow whose content is a RecyclerView of PopupMenuItem rows, all set up in init. The
 * caller places it with showAsDropDown. It is focusable and touchable outside, so a touch
 * elsewhere or the back key closes it as well as an item tap.
 */
package com.tordania.common.widget.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.databinding.CommonLayoutPopupMenuBinding

/**
 * A menu that drops down from a view (showAsDropDown); a tap closes it and tells the listener the
 * item's position and type (its position in the list).
 */
class DropDownMenuPopup(
    context: Context,
    items: List<PopupMenuItem>,
    listener: OnDropDownItemClickListener
) : PopupWindow(context) {

    interface OnDropDownItemClickListener {
        fun onDropDownItemClick(position: Int, type: Int)
    }

    init {
        val binding = CommonLayoutPopupMenuBinding.inflate(LayoutInflater.from(context))
        val adapter = PopupMenuItemAdapter()
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The popup is dismissed before the listener runs, so the listener can open another
            // screen or popup while this one is already closing.
            listener.onDropDownItemClick(position, position)
        }
        adapter.submitList(items)
        contentView = binding.root
        // Both sizes wrap the content, so the popup fits the list.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
