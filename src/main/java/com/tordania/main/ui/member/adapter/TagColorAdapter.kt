/*
 * Draws each TagColor as a label in its own text and background colors, parsed from the enum's
 * color strings on every bind.
 */
package com.tordania.main.ui.member.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemTagListBinding
import com.tordania.main.ui.member.bean.TagColor

/**
 * 标签颜色对应的Adapter
 */
class TagColorAdapter : BaseQuickAdapter<TagColor, TagColorAdapter.ViewHolder>() {
	class ViewHolder(parent: ViewGroup, val binding: ItemTagListBinding = ItemTagListBinding.inflate(
		LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

	/**
	 * -1 means no selection; MemberTagColorActivity sets it when a cell is tapped and reads it on
	 * save.
	 */
	var selectedPosition = -1

	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(parent)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, item: TagColor?) {
		item?.apply {
			holder.binding.rtvTag.text = label
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
			holder.binding.rtvTag.setBackgroundColor(Color.parseColor(backgroundColor))
			holder.binding.rtvTag.setTextColor(Color.parseColor(textColor))
		}
	}
}
