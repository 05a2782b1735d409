package com.tordania.main.ui.member.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.utils.postEvent
import com.tordania.common.R
import com.tordania.common.bean.MemberBean
import com.tordania.common.config.ServerConfig
import com.tordania.common.event.SwitchMemberEvent
import com.tordania.common.manager.CurrentUser
import com.tordania.common.manager.UserManager
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentSwitchMemberBinding
import com.tordania.main.ui.member.dialog.SwitchMemberDialog
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home tab's header: the family member whose data is shown. A tap lists the members to pick
 * another; the pick becomes the current user and the home tab reloads (SwitchMemberEvent).
 */
@AndroidEntryPoint(BaseFragment::class)
class SwitchMemberFragment : Hilt_SwitchMemberFragment<FragmentSwitchMemberBinding>() {

    private val memberViewModel: MemberViewModel by viewModels()

    private var members: List<MemberBean> = emptyList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSwitchMemberBinding.inflate(inflater, container, false)

    override fun FragmentSwitchMemberBinding.initView() {
        layoutRoot.setOnClickListener {
            SwitchMemberDialog(requireContext(), members, UserManager.getCurrentUser().currentUserId ?: "",
                object : SwitchMemberDialog.MemberSelectListener {
                    override fun onMemberSelected(member: MemberBean) {
                        val isCurrent = member.refMemberId == UserManager.getCurrentUser().currentUserId
                        UserManager.setCurrentUser(CurrentUser(member.refMemberId, member.memberArchivesId,
                            UserManager.getCurrentUser().isVisitor))
                        showMember(member)
                        postEvent(SwitchMemberEvent(isCurrent))
                    }
                }).show()
        }
    }

    override fun initObservers() {
        memberViewModel.memberList.observe(viewLifecycleOwner, object : StateObserver<List<MemberBean>>() {
            override fun onSuccess(data: List<MemberBean>?) {
                members = data ?: emptyList()
                val currentId = UserManager.getCurrentUser().currentUserId
                members.firstOrNull { it.refMemberId == currentId }?.let { showMember(it) }
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onLoading(loading: Boolean) {
            }
        })
    }

    override fun onLoadStateChanged() {
        memberViewModel.getMemberList(true)
    }

    private fun showMember(member: MemberBean) {
        binding.tvName.text = if (member.remark.isNullOrEmpty()) member.username else member.remark
        binding.rtvTag.text = member.tagName
        binding.rtvTag.setVisible(!member.tagName.isNullOrEmpty())
        if (member.avatar.isNullOrEmpty()) {
            binding.ivAvatar.load(if (member.sex == 0) R.drawable.common_ic_default_girl_avatar else R.drawable.common_ic_default_boy_avatar)
        } else {
            binding.ivAvatar.load(ServerConfig.imageBaseUrl() + member.avatar)
        }
    }
}
