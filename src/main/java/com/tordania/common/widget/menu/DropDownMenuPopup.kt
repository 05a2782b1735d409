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
 * A drop-down menu of [items] under a view; a tap closes it and tells [listener] the item's
 * position and type (its position in the list).
 */
class DropDownMenuPopup(
    context: Context,
    items: List<PopupMenuItem>,
    listener: OnDropDownItemClickListener,
) : PopupWindow(context) {

    init {
        val binding = CommonLayoutPopupMenuBinding.inflate(LayoutInflater.from(context))
        val adapter = PopupMenuItemAdapter()
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = adapter
        adapter.submitList(items)
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener.onDropDownItemClick(position, position)
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnDropDownItemClickListener {
        fun onDropDownItemClick(position: Int, type: Int)
    }
}
