/*
 * Binds member applications as rows with a name, an optional time label and a status-dependent
 * action. Each bind first hides the optional views, then picks labels by comparing the item's
 * updateTime in milliseconds with a cutoff three days before the adapter was created. A flag
 * shared across binds lets only one row per submitted list show the older-than-three-days hint.
 */
package com.tordania.main.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemMemberApplyListBinding
import com.tordania.main.ui.member.bean.MemberApplyBean
import java.util.Calendar

/**
 * 会员申请对应的Adapter
 */
class MemberApplyAdapter : BaseQuickAdapter<MemberApplyBean, MemberApplyAdapter.ViewHolder>() {
	class ViewHolder(parent: ViewGroup, val binding: ItemMemberApplyListBinding = ItemMemberApplyListBinding.inflate(
		LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Computed once at construction, so the cutoff does not move while the adapter lives.
	 */
	private val threeDaysAgo = Calendar.getInstance().apply {
		add(Calendar.DAY_OF_MONTH, -3)
	}
	/**
	 * Reset by submitList so each new list can show the hint again.
	 */
	private var hasShownPastHint = false

	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(parent)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MemberApplyBean?) {
		item?.apply {
			// 隐藏按钮、时间、状态
			holder.binding.acceptButton.isVisible = false
			holder.binding.time.isVisible = false
			holder.binding.status.isVisible = false
			// 设置姓名
			holder.binding.name.text = applyMemberName
			// Only the first row can show the last-three-days label; an updateTime exactly equal
			// to the cutoff gets neither label.
			if (position == 0 && updateTime != null) {
				if (updateTime!! > threeDaysAgo.timeInMillis) {
					holder.binding.time.isVisible = true
					holder.binding.time.text = context.getString(R.string.last_three_days)
				}
			}
			if (!hasShownPastHint && updateTime != null) {
				if (updateTime!! < threeDaysAgo.timeInMillis) {
					holder.binding.time.isVisible = true
					holder.binding.time.text = context.getString(R.string.three_days_ago)
					hasShownPastHint = true
				}
			}
			// 按钮
			when (status) {
				0 -> {
					holder.binding.acceptButton.isVisible = true
				}
				1 -> {
					holder.binding.status.isVisible = true
					holder.binding.status.text = context.getString(R.string.added)
				}
				2 -> {
					holder.binding.status.isVisible = true
					holder.binding.status.text = context.getString(R.string.added)
				}
			}
		}
	}

	override fun submitList(list: List<MemberApplyBean>?) {
		super.submitList(list)
		hasShownPastHint = false
	}
}
