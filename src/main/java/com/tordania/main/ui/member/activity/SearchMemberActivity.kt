/*
 * Searches for a member and opens the result. Typing updates a tappable search row showing the
 * keyword and hides the not-found tip. The row or the keyboard's search key calls search, which
 * skips blank input and otherwise calls MemberViewModel.searchMember. searchMemberResult then
 * opens SearchMemberResultActivity for the first record or, when empty, shows the not-found tip.
 */
package com.tordania.main.ui.member.activity

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivitySearchMemberBinding
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Finds another member to add as family by phone number: the typed number is offered as a search;
 * a hit opens the member's page, none shows that no such member exists.
 */
@AndroidEntryPoint(BaseActivity::class)
class SearchMemberActivity : Hilt_SearchMemberActivity<ActivitySearchMemberBinding>() {

    private val memberViewModel by viewModels<MemberViewModel>()

    override fun createBinding() = ActivitySearchMemberBinding.inflate(layoutInflater)

    override fun ActivitySearchMemberBinding.initView() {
        llSearchAction.setVisible(false)
        tvNoExistTip.setVisible(false)
        etSearch.doAfterTextChanged {
            // A null editable is treated as empty, which hides the search row.
            val keyword = it?.toString()?.trim() ?: ""
            tvKeyword.text = getString(R.string.search_member_keyword, keyword)
            llSearchAction.setVisible(keyword.isNotEmpty())
            tvNoExistTip.setVisible(false)
        }
        // Returns true for every action, so actions other than search are consumed too.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            true
        }
        llSearchAction.setOnClickListener { search() }
    }

    private fun search() {
        // Reads the field again rather than the row's text, so both triggers search with the same
        // trimmed keyword.
        val keyword = binding.etSearch.text.toString().trim()
        if (keyword.isNotEmpty()) {
            memberViewModel.searchMember(keyword)
        }
    }

    override fun initObservers() {
        memberViewModel.searchMemberResult.observe(this, object : StateObserver<PageResponse<SearchMemberBean>>() {
            override fun onSuccess(data: PageResponse<SearchMemberBean>?) {
                // Only the first record is used; a success with no records changes nothing on
                // screen.
                data?.records?.firstOrNull()?.let {
                    // Hidden before leaving, so the row is not showing when the user returns;
                    // typing shows it again.
                    binding.llSearchAction.setVisible(false)
                    SearchMemberResultActivity.start(this@SearchMemberActivity, it)
                }
            }

            // Also hides the search row, so only the tip is visible until the text changes.
            override fun onEmpty() {
                binding.llSearchAction.setVisible(false)
                binding.tvNoExistTip.setVisible(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        })
    }
}
