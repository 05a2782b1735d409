/*
 * Shows a single member found by search, with avatar and username, and lets the user go on to an
 * add-member request for them. start() passes the SearchMemberBean as a Parcelable extra and
 * initData keeps it in memberData. onSaveInstanceState writes it back to the saved state so it
 * survives recreation.
 */
package com.tordania.main.ui.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import coil.load
import com.tordania.common.R
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivitySearchMemberResultBinding
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.common.config.ServerConfig

/**
 * 搜索会员结果页面
 */
class SearchMemberResultActivity : BaseActivity<ActivitySearchMemberResultBinding>() {

	companion object {
		const val EXTRA_DATA = "data"

		fun start(context: Context, data: SearchMemberBean) {
			val intent = Intent(context, SearchMemberResultActivity::class.java)
			intent.putExtra(EXTRA_DATA, data)
			context.startActivity(intent)
		}
	}

	/**
	 * Assigned in initData and read by initView and onAddClick; reading it before initData runs
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var memberData: SearchMemberBean

	override fun createBinding(): ActivitySearchMemberResultBinding {
		return ActivitySearchMemberResultBinding.inflate(layoutInflater)
	}

	override fun ActivitySearchMemberResultBinding.initView() {
		title = ""
		// With no avatar path, sex 0 picks the girl placeholder and any other value picks the boy
		// one. Otherwise the path is appended to the image base URL and loaded with Coil.
		if (memberData.avatar.isNullOrEmpty()) {
			if (memberData.sex == 0) {
				ivAvatar.setImageResource(R.drawable.common_ic_default_girl_avatar)
			} else {
				ivAvatar.setImageResource(R.drawable.common_ic_default_boy_avatar)
			}
		} else {
			val url = ServerConfig.imageBaseUrl() + memberData.avatar
			ivAvatar.load(url)
		}
		tvName.text = memberData.username
		btnAdd.setOnClickListener(::onAddClick)
	}

	private fun onAddClick(view: View) {
		ApplyAddMemberActivity.start(this, memberData)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putParcelable(EXTRA_DATA, memberData)
	}

	override fun initData(savedInstanceState: Bundle?) {
		// A fresh launch reads the intent extra and a recreated one reads the saved bundle; if
		// either is missing, the !! throws NullPointerException.
		memberData = if (savedInstanceState == null) {
			intent.getParcelableExtra(EXTRA_DATA)!!
		} else {
			savedInstanceState.getParcelable(EXTRA_DATA)!!
		}
	}
}
