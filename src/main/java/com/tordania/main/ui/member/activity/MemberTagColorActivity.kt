/*
 * Lets the user pick one tag color from a four-column grid showing every TagColor value, previews
 * the choice, and returns it to the caller. Item taps toggle tagAdapter.selectedPosition and
 * update the rtvTag preview. The save button reads that position back and finishes with the item
 * at it as a result extra. Contract starts this screen and reads that extra back when it returns.
 */
package com.tordania.main.ui.member.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityMemberTagColorBinding
import com.tordania.main.ui.member.adapter.TagColorAdapter
import com.tordania.main.ui.member.bean.TagColor
import com.tordania.base.ktx.setVisible

/**
 * 标签颜色选择页面
 */
class MemberTagColorActivity : BaseActivity<ActivityMemberTagColorBinding>() {
	private val tagAdapter = TagColorAdapter()

	override fun createBinding(): ActivityMemberTagColorBinding {
		return ActivityMemberTagColorBinding.inflate(layoutInflater)
	}

	override fun ActivityMemberTagColorBinding.initView() {
		// 配置列表
		rvColor.layoutManager = GridLayoutManager(this@MemberTagColorActivity, 4)
		rvColor.adapter = tagAdapter
		// 添加数据
		tagAdapter.submitList(TagColor.values().toList())
		// 添加点击事件
		tagAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
		// 添加按钮点击事件
		btnSave.setOnClickListener(::onConfirmClick)
	}

	private fun onItemClick(binding: ActivityMemberTagColorBinding, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val item = adapter.getItem(position) as TagColor? ?: return
		// Tapping the cell that is already selected clears the selection to -1 and hides the
		// preview; any other cell becomes the selection. For example, tapping cell 2 and then cell
		// 2 again leaves nothing selected.
		if (tagAdapter.selectedPosition == position) {
			// 反选
			tagAdapter.selectedPosition = -1
			binding.rtvTag.setVisible(false)
		} else {
			// 选中
			binding.rtvTag.text = item.label
			// Color.parseColor throws IllegalArgumentException if the enum's color string is not a
			// valid color.
			binding.rtvTag.setTextColor(Color.parseColor(item.textColor))
			binding.rtvTag.setBackgroundColor(Color.parseColor(item.backgroundColor))
			tagAdapter.selectedPosition = position
			binding.rtvTag.setVisible(true)
		}
	}

	private fun onConfirmClick(view: View) {
		val intent = Intent()
		// The returned item is looked up by the adapter's current selectedPosition.
		intent.putExtra(EXTRA_TAG, tagAdapter.getItem(tagAdapter.selectedPosition))
		setResult(RESULT_OK, intent)
		finish()
	}

	class Contract : ActivityResultContract<Void?, TagColor?>() {
		override fun createIntent(context: Context, input: Void?): Intent {
			return Intent(context, MemberTagColorActivity::class.java)
		}

		override fun parseResult(resultCode: Int, intent: Intent?): TagColor? {
			// Any result other than RESULT_OK, or a missing intent, yields null, so the caller
			// sees a cancel as no color.
			return if (resultCode == Activity.RESULT_OK && intent != null) {
				@Suppress("DEPRECATION")
				intent.getSerializableExtra(EXTRA_TAG) as TagColor?
			} else null
		}
	}

	companion object {
		const val EXTRA_TAG = "tag"
	}
}
