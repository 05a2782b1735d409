/*
 * Lets a family member's remark, tag and colour be changed and saved. Contract packs the member's
 * id, colour, tag id and remark into a four-item string array and sends the tag name separately.
 * initData unpacks the array into an EditMemberParam, which the tag and colour pickers update in
 * place. The finish button adds the typed remark and hands the param to
 * MemberViewModel.editMember. A successful save sets RESULT_OK, which Contract turns into true.
 */
package com.tordania.main.ui.member.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityEditMemberBinding
import com.tordania.main.ui.member.bean.EditMemberParam
import com.tordania.main.ui.member.bean.TagColor
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits a family member's remark (the name shown), tag and tag colour.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditMemberActivity : Hilt_EditMemberActivity<ActivityEditMemberBinding>() {

    private val memberViewModel by viewModels<MemberViewModel>()

    /**
     * Built in initData and then mutated by the pickers and the finish button; this same object is
     * what gets sent.
     */
    private lateinit var param: EditMemberParam

    /**
     * Backing out of the tag page (null) leaves the current tag id unchanged.
     */
    private val chooseTag = registerForActivityResult(MemberTagActivity.Contract()) { chosen ->
        chosen?.let {
            param.customTagId = it.id
            binding.tvTag.text = it.tagName
        }
    }

    /**
     * A null result clears the colour to an empty name; showColor then blanks the label but keeps
     * the old text colour.
     */
    private val chooseColor = registerForActivityResult(MemberTagColorActivity.Contract()) { chosen ->
        param.color = chosen?.name ?: ""
        showColor(chosen)
    }

    override fun createBinding() = ActivityEditMemberBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: android.os.Bundle?) {
        val member = intent.getStringArrayExtra(EXTRA_MEMBER)!!
        // The indices must match the order in Contract.createIntent: 0 is the id, 1 the colour, 2
        // the tag id and 3 the remark. Changing either side alone mixes the fields up without any
        // error.
        param = EditMemberParam(color = member[1], customTagId = member[2], id = member[0], remark = member[3])
    }

    override fun ActivityEditMemberBinding.initView() {
        etRemark.setText(param.remark)
        tvTag.text = intent.getStringExtra(EXTRA_TAG_NAME)
        // A stored colour name that matches no TagColor shows an empty label, but param.color
        // keeps the stored name and sends it back unless another colour is chosen.
        showColor(TagColor.values().firstOrNull { it.name == param.color })
        tvTag.setOnClickListener { chooseTag.launch(null) }
        tvColor.setOnClickListener { chooseColor.launch(null) }
        btnFinish.setOnClickListener {
            param.remark = etRemark.text.toString().trim()
            memberViewModel.editMember(param)
        }
    }

    /**
     * With null, only the label is blanked and the previous text colour remains.
     */
    private fun showColor(color: TagColor?) {
        binding.tvColor.text = color?.label ?: ""
        color?.let { binding.tvColor.setTextColor(Color.parseColor(it.textColor)) }
    }

    override fun initObservers() {
        memberViewModel.editMemberResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                setResult(Activity.RESULT_OK)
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

    /**
     * Opens a member for editing; true when it was saved.
     */
    class Contract : ActivityResultContract<MemberBean, Boolean>() {
        /**
         * Null fields become empty strings, so the array never holds nulls.
         */
        override fun createIntent(context: Context, input: MemberBean) = Intent(context, EditMemberActivity::class.java)
            .putExtra(EXTRA_MEMBER, arrayOf(input.id ?: "", input.color ?: "", input.customTagId ?: "", input.remark ?: ""))
            .putExtra(EXTRA_TAG_NAME, input.tagName)

        /**
         * Any other result code, including backing out, reads as false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    companion object {
        private const val EXTRA_MEMBER = "member"
        private const val EXTRA_TAG_NAME = "tag_name"
    }
}
