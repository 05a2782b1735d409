/*
 * Binds members as rows with avatar, display name, tag and either a navigation arrow or a
 * selection marker. setSelectionMode switches the mode and empties selectedIds. Binding reads both
 * to decide which marker shows and whether it is checked.
 */
package com.tordania.main.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.common.bean.MemberBean
import com.tordania.main.databinding.ItemMemberListBinding
import com.tordania.common.config.ServerConfig

/**
 * 会员列表对应的Adapter
 */
class MemberListAdapter : BaseQuickAdapter<MemberBean, MemberListAdapter.ViewHolder>() {
	class ViewHolder(parent: ViewGroup, val binding: ItemMemberListBinding = ItemMemberListBinding.inflate(
		LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

	private var isSelectionMode: Boolean = false
	/**
	 * Holds member ids. It is public so callers can add and remove ids, and it is emptied on every
	 * mode change.
	 */
	val selectedIds = mutableListOf<String>()

	fun setSelectionMode(value: Boolean) {
		isSelectionMode = value
		// Clearing here means entering or leaving the mode always starts with nothing selected.
		selectedIds.clear()
	}

	fun isSelectionMode(): Boolean {
		return isSelectionMode
	}

	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(parent)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MemberBean?) {
		item?.apply {
			if (avatar.isNullOrEmpty()) {
				// A null sex falls through to the boy placeholder, as does any value other than 0.
				if (sex != null && sex == 0) {
					holder.binding.avatar.setImageResource(R.drawable.common_ic_default_girl_avatar)
				} else {
					holder.binding.avatar.setImageResource(R.drawable.common_ic_default_boy_avatar)
				}
			} else {
				val url = ServerConfig.imageBaseUrl() + avatar
				holder.binding.avatar.load(url)
			}
			// The remark is preferred, and username is shown when the remark is null or empty.
			holder.binding.name.text = if (remark.isNullOrEmpty()) username else remark
			TagRenderer.bind(item, holder.binding.tag)
			// 显示或隐藏Selector
			if (isSelectionMode) {
				holder.binding.selector.isVisible = true
				holder.binding.arrow.isVisible = false
				// The checked state is rebuilt from selectedIds on each bind, so recycled rows do
				// not keep a stale check.
				holder.binding.selector.isSelected = selectedIds.contains(id)
			} else {
				holder.binding.selector.isVisible = false
				holder.binding.arrow.isVisible = true
			}
		}
	}
}
