package com.tordania.main.ui.doctor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.widget.menu.PopupMenuItem
import com.tordania.main.databinding.WidgetWarningAlarmFilterPopBinding

/**
 * The warning list's filter menu, dropped down under the filter bar: a tap on an item closes it and
 * hands the item and its position on; a tap on the shade below closes it.
 */
class FilterPopup(context: Context) : PopupWindow(context) {

    private val binding = WidgetWarningAlarmFilterPopBinding.inflate(LayoutInflater.from(context))
    private val adapter = PopupMenuItemAdapter()
    private var onSelect: ((PopupMenuItem, Int) -> Unit)? = null

    init {
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            adapter.getItem(position)?.let { onSelect?.invoke(it, position) }
        }
        binding.viewBottom.setOnClickListener { dismiss() }
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setItems(items: List<PopupMenuItem>, onSelect: (item: PopupMenuItem, position: Int) -> Unit) {
        this.onSelect = onSelect
        adapter.submitList(items)
    }
}
