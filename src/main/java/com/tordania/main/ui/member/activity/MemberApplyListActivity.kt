/*
 * Shows incoming family requests and accepts them. onLoadStateChanged is the single reload path:
 * pull-to-refresh and a successful acceptance both go through it. It always asks MemberViewModel
 * for page 1, and that page's records replace the adapter's list. Accepting sends an
 * EditMemberParam to agreeAddMember, and its loading state and errors go through the dialog
 * helpers.
 */
package com.tordania.main.ui.member.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.ui.member.adapter.MemberApplyAdapter
import com.tordania.main.ui.member.bean.EditMemberParam
import com.tordania.main.ui.member.bean.MemberApplyBean
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Requests of other members to become the member's family, newest first; a pending one is
 * accepted with its button (the applicant's name as the remark).
 */
@AndroidEntryPoint(BaseActivity::class)
class MemberApplyListActivity : Hilt_MemberApplyListActivity<CommonActivityListViewBinding>() {

    private val memberViewModel by viewModels<MemberViewModel>()

    private val adapter = MemberApplyAdapter()

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    override fun CommonActivityListViewBinding.initView() {
        title = getString(R.string.member_applies)
        recyclerView.layoutManager = LinearLayoutManager(this@MemberApplyListActivity)
        recyclerView.adapter = adapter
        // Bound to the accept button's id in each row, so taps elsewhere in the row do nothing
        // here; a position with no item sends nothing.
        adapter.addOnItemChildClickListener(R.id.btn_accept) { a, _, position ->
            a.getItem(position)?.let {
                // A missing id or applicant name is sent as an empty string.
                memberViewModel.agreeAddMember(EditMemberParam(id = it.id ?: "", remark = it.applyMemberName ?: ""))
            }
        }
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        // Load-more is off, so only the first page is shown; requests beyond that page's size are
        // not listed.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initObservers() {
        memberViewModel.memberApplyList.observe(this, object : ViewStateObserver<PageResponse<MemberApplyBean>>() {
            override fun onDataReceived(data: PageResponse<MemberApplyBean>?) {
                adapter.submitList(data?.records)
                showContent()
            }

            override fun onRequestFinished(success: Boolean) {
                // Stops the refresh spinner whether the request succeeded or failed, passing the
                // outcome to the layout.
                binding.refreshLayout.finishRefresh(success)
            }
        })
        memberViewModel.agreeAddMemberResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                // Reloads the list so the accepted request's new state shows.
                onLoadStateChanged()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        })
    }

    override fun onLoadStateChanged() {
        memberViewModel.getMemberApplyList(1)
    }
}
