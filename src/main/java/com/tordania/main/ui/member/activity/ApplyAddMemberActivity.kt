/*
 * Builds and sends a family-member request for a member found by search. The found member arrives
 * as a Parcelable extra, which initData reads before initView uses it. The tag and colour come
 * back from MemberTagActivity and MemberTagColorActivity through activity-result launchers and are
 * held in fields. The send button combines them with the typed text and TimeProvider's user info
 * into an AddMemberParam for MemberViewModel.applyAddMember, whose result either closes the page
 * or shows an error.
 */
package com.tordania.main.ui.member.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityApplyAddMemberBinding
import com.tordania.main.ui.member.bean.AddMemberParam
import com.tordania.main.ui.member.bean.SearchMemberBean
import com.tordania.main.ui.member.bean.TagBean
import com.tordania.main.ui.member.bean.TagColor
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the found member to be added as family: a message to them, the name they get in the
 * list (remark), and the tag with its colour; sent, the page closes.
 */
@AndroidEntryPoint(BaseActivity::class)
class ApplyAddMemberActivity : Hilt_ApplyAddMemberActivity<ActivityApplyAddMemberBinding>() {

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * The extra must be set for the page to open, because initData asserts it is non-null with
         * !!.
         */
        fun start(context: Context, member: SearchMemberBean) {
            context.startActivity(Intent(context, ApplyAddMemberActivity::class.java).putExtra(EXTRA_DATA, member))
        }
    }

    private val memberViewModel by viewModels<MemberViewModel>()

    /**
     * Set in initData; reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var member: SearchMemberBean

    /**
     * Null until a tag is chosen; in that case the request carries an empty customTagId.
     */
    private var tag: TagBean? = null

    private var color: TagColor? = null

    /**
     * A null result, when the tag page closes without saving, keeps the tag chosen earlier.
     */
    private val chooseTag = registerForActivityResult(MemberTagActivity.Contract()) { chosen ->
        chosen?.let {
            tag = it
            binding.tvTag.text = it.tagName
        }
    }

    /**
     * Unlike the tag, a null result here clears the colour and its label, so backing out of the
     * colour page removes an earlier choice; the text colour stays as it was last set.
     */
    private val chooseColor = registerForActivityResult(MemberTagColorActivity.Contract()) { chosen ->
        color = chosen
        binding.tvColor.text = chosen?.label ?: ""
        chosen?.let { binding.tvColor.setTextColor(Color.parseColor(it.textColor)) }
    }

    override fun createBinding() = ActivityApplyAddMemberBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: android.os.Bundle?) {
        member = intent.getParcelableExtra(EXTRA_DATA)!!
    }

    override fun ActivityApplyAddMemberBinding.initView() {
        // The remark starts as the found member's username and may be edited before sending.
        etRemark.setText(member.username)
        tvTag.setOnClickListener { chooseTag.launch(null) }
        tvColor.setOnClickListener { chooseColor.launch(null) }
        btnSend.setOnClickListener {
            val me = TimeProvider.getUserInfo()
            // Missing values are sent as empty strings rather than left out. The applicant name
            // prefers the nickname, then the username. No colour or tag gives an empty color and
            // customTagId.
            memberViewModel.applyAddMember(
                AddMemberParam(
                    applyDescribe = etDesc.text.toString().trim(),
                    applyMemberId = me?.id ?: "",
                    applyMemberName = me?.nickname ?: me?.username ?: "",
                    color = color?.name ?: "",
                    customTagId = tag?.id ?: "",
                    memberId = member.id,
                    memberName = member.username,
                    organizationId = TimeProvider.getInstitutionId(),
                    remark = etRemark.text.toString().trim(),
                )
            )
        }
    }

    override fun initObservers() {
        memberViewModel.applyAddMemberResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                showToast("申请已发送")
                finish()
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
