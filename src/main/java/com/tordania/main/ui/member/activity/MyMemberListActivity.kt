/*
 * Lists family members and switches between editing and deleting them. The adapter's selection
 * mode decides what a tap means. Outside it, a tap opens EditMemberActivity through its Contract;
 * inside it, the tap toggles the member's id in adapter.selectedIds. Every reload goes through
 * MemberViewModel.getMemberList(true), triggered by pull-to-refresh, a saved edit, a successful
 * delete or onLoadStateChanged.
 */
package com.tordania.main.ui.member.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityMemberListBinding
import com.tordania.main.ui.member.adapter.MemberListAdapter
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's family members. A member opens its editing page; "delete" first lets members be
 * ticked, then removes the ticked ones (the member's own entry is never listed for deleting).
 */
@AndroidEntryPoint(BaseActivity::class)
class MyMemberListActivity : Hilt_MyMemberListActivity<ActivityMemberListBinding>() {

    private val memberViewModel by viewModels<MemberViewModel>()

    private val adapter = MemberListAdapter()

    /**
     * Only a saved edit reloads the list; backing out leaves it as is.
     */
    private val editMember = registerForActivityResult(EditMemberActivity.Contract()) { edited ->
        if (edited) memberViewModel.getMemberList(true)
    }

    override fun createBinding() = ActivityMemberListBinding.inflate(layoutInflater)

    override fun ActivityMemberListBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(this@MyMemberListActivity)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            val member = a.getItem(position) ?: return@setOnItemClickListener
            if (adapter.isSelectionMode()) {
                // remove returns false when the id was absent, so this one line toggles: a ticked
                // id is unticked, any other is added. A member with a null id cannot be ticked.
                member.id?.let { if (!adapter.selectedIds.remove(it)) adapter.selectedIds.add(it) }
                adapter.notifyItemChanged(position)
            } else {
                editMember.launch(member)
            }
        }
        btnDelete.setOnClickListener {
            // The button has three outcomes: in selection mode with ticks it deletes, in selection
            // mode without ticks it leaves the mode, and outside the mode it enters it.
            if (adapter.isSelectionMode() && adapter.selectedIds.isNotEmpty()) {
                // The ids go as one comma-separated string, for example ids a1 and b2 become
                // "a1,b2".
                memberViewModel.deleteMember(adapter.selectedIds.joinToString(","))
            } else {
                adapter.setSelectionMode(!adapter.isSelectionMode())
                adapter.notifyDataSetChanged()
            }
        }
        refreshLayout.setOnRefreshListener { memberViewModel.getMemberList(true) }
    }

    override fun initObservers() {
        memberViewModel.memberList.observe(this, object : ViewStateObserver<List<MemberBean>>() {
            override fun onDataReceived(data: List<MemberBean>?) {
                // Keeps entries whose self is false or null, dropping only the entry marked as the
                // member's own.
                adapter.submitList(data?.filter { it.self != true })
                showContent()
            }

            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
            }
        })
        memberViewModel.deleteMemberResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                // Leaves selection mode first, then reloads the list without the removed members.
                adapter.setSelectionMode(false)
                memberViewModel.getMemberList(true)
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
        memberViewModel.getMemberList(true)
    }
}
