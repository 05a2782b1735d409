/*
 * Every reload goes through load(), which reads the current keyword. Pull-to-refresh, a search,
 * clearing the search, a pin change and load-state changes all call it. The observer sorts each
 * result, shows the unread total and posts that total only when no filter is set. onResume
 * re-checks the notification state for the tip.
 */
package com.tordania.chat.fragment

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.utils.postEvent
import com.tordania.chat.R
import com.tordania.chat.activity.ChatActivity
import com.tordania.chat.adapter.DoctorMessageAdapter
import com.tordania.chat.bean.SignMemberBean
import com.tordania.chat.databinding.FragmentDoctorMessageBinding
import com.tordania.chat.viewmodel.ChatViewModel
import com.tordania.common.event.MsgCountRefreshEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息 (doctor): the doctor's signed members to chat with, pinned ones first, then by the last
 * message; the unread total is shown and handed to the main screen's badge. Search by name or
 * phone (trimmed; clearing the box lists all again); a tap opens the chat, a long press pins or
 * unpins. A tip offers the notification settings while notifications are off.
 */
@Route(path = "/chat/doctor_message")
@AndroidEntryPoint(BaseFragment::class)
class DoctorMessageFragment : Hilt_DoctorMessageFragment<FragmentDoctorMessageBinding>() {

    private val viewModel: ChatViewModel by viewModels()
    private val listAdapter = DoctorMessageAdapter()
    /**
     * The current search filter. Empty means the full list, and it also decides whether the unread
     * total is posted.
     */
    private var keyword = ""
    /**
     * Lives only as long as this fragment instance, so a closed tip stays hidden across resumes
     * until the fragment is recreated.
     */
    private var tipClosed = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDoctorMessageBinding {
        return FragmentDoctorMessageBinding.inflate(inflater, container, false)
    }

    override fun FragmentDoctorMessageBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = listAdapter
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { load() }
        listAdapter.setOnItemClickListener { _, _, position ->
            val member = listAdapter.items[position]
            ChatActivity.start(requireContext(), member.memberName ?: "", member.memberId ?: "")
        }
        listAdapter.setOnItemLongClickListener { _, _, position ->
            val member = listAdapter.items[position]
            // null or false pins and true unpins. For example, isTopTalk null gives top true, so
            // the dialog offers pinning.
            val top = member.isTopTalk != true
            // The dialog's single item sends the row's id, not the memberId that a tap uses,
            // together with the new pin state.
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(if (top) R.string.chat_top else R.string.chat_top_cancel))) { _, _ ->
                    viewModel.setChatTop(member.id ?: "", top)
                }
                .show()
            true
        }
        // Searches only on the IME search action with non-blank text, stored trimmed: "  Li "
        // becomes "Li". Blank input keeps the old keyword, and every action returns true.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchEdit.text.toString().trim().isNotEmpty()) {
                keyword = searchEdit.text.toString().trim()
                load()
            }
            true
        }
        // Typing alone never filters. This reloads only when the box is emptied while a filter is
        // active, so clearing an unfiltered box does not reload.
        searchEdit.doAfterTextChanged {
            if (it.isNullOrEmpty() && keyword.isNotEmpty()) {
                keyword = ""
                load()
            }
        }
        openNoticeButton.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        noticeCloseImage.setOnClickListener {
            tipClosed = true
            noticeTipLayout.visibility = View.GONE
        }
    }

    override fun initObservers() {
        viewModel.signMemberList.observe(this, object : ViewStateObserver<List<SignMemberBean>>() {
            override fun onDataReceived(data: List<SignMemberBean>?) {
                binding.refreshLayout.finishRefresh()
                listAdapter.submitList(data.orEmpty().sorted())
                // Sums unreadCount over all received members. For example, counts 2 and 3 show
                // "(5)", and a total of 0 shows nothing.
                val unread = data.orEmpty().sumOf { it.unreadCount }
                binding.messageCountText.text = if (unread > 0) "($unread)" else ""
                // A filtered result would under-count, so only the unfiltered total reaches the
                // badge event.
                if (keyword.isEmpty()) {
                    postEvent(MsgCountRefreshEvent(true, unread))
                }
                if (listAdapter.items.isEmpty()) showEmpty() else showContent()
            }
        })
        viewModel.chatTop.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                load()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so coming back from the settings screen hides or shows the tip
        // at once.
        binding.noticeTipLayout.visibility =
            if (tipClosed || NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    override fun onLoadStateChanged() {
        load()
    }

    private fun load() {
        val doctor = TimeProvider.getUserInfo()
        // Without a logged-in user the id is sent as empty. The organization falls back to the
        // institution id when the user or its organizationId is null.
        viewModel.getSignMemberList(doctor?.id ?: "", doctor?.organizationId ?: TimeProvider.getInstitutionId(), keyword)
    }
}
