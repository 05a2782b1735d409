/*
 * Lets the user pick one of their family tags or create a new one, and returns the pick to the
 * caller. MemberViewModel.tagList fills a four-column grid with the tags plus one empty TagBean at
 * the end that acts as the add button. Tapping a tag records its position in the adapter and
 * previews its name. Tapping the last cell asks for a name and calls addTag, whose success reloads
 * the list. Save hands the selected TagBean back through Contract under EXTRA_TAG.
 */
package com.tordania.main.ui.member.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityMemberTagBinding
import com.tordania.main.ui.member.adapter.TagListAdapter
import com.tordania.main.ui.member.bean.TagBean
import com.tordania.main.ui.member.viewmodel.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's tags for family members: pick one (shown above) and save it, or add a new one with
 * the list's last button.
 */
@AndroidEntryPoint(BaseActivity::class)
class MemberTagActivity : Hilt_MemberTagActivity<ActivityMemberTagBinding>() {

    private val memberViewModel by viewModels<MemberViewModel>()

    private val tagAdapter = TagListAdapter()

    override fun createBinding() = ActivityMemberTagBinding.inflate(layoutInflater)

    override fun ActivityMemberTagBinding.initView() {
        // The preview of the picked tag stays hidden until a tag is tapped.
        rtvTag.setVisible(false)
        rvTag.layoutManager = GridLayoutManager(this@MemberTagActivity, 4)
        rvTag.adapter = tagAdapter
        tagAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == adapter.itemCount - 1) {
                askNewTag()
            } else {
                tagAdapter.selectedPosition = position
                rtvTag.text = adapter.getItem(position)?.tagName
                rtvTag.setVisible(true)
                // The whole grid is redrawn so that the old selection loses its highlight too.
                tagAdapter.notifyDataSetChanged()
            }
        }
        btnSave.setOnClickListener {
            val selected = tagAdapter.selectedPosition
            // With nothing picked no result is set, so the activity finishes with the default
            // RESULT_CANCELED and Contract returns null.
            if (selected >= 0) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TAG, tagAdapter.getItem(selected)))
            }
            finish()
        }
    }

    private fun askNewTag() {
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.add_tag)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                // A blank or whitespace-only name is ignored, and no request is sent.
                if (name.isNotEmpty()) memberViewModel.addTag(TagBean(tagName = name))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun initObservers() {
        memberViewModel.tagList.observe(this, object : StateObserver<List<TagBean>>() {
            override fun onSuccess(data: List<TagBean>?) {
                // The list's last entry stands for the add button.
                tagAdapter.submitList((data ?: emptyList()) + TagBean())
            }

            override fun onEmpty() {
                // With no tags the grid still holds the add cell, so a new tag can still be
                // created.
                tagAdapter.submitList(listOf(TagBean()))
            }

            // Failures to load the list are ignored: no dialog appears and the grid keeps what it
            // showed.
            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onLoading(loading: Boolean) {
            }
        })
        memberViewModel.addTagResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                memberViewModel.getTagList()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            // No loading dialog appears while a tag is added; the reload on success is the only
            // feedback.
            override fun onLoading(loading: Boolean) {
            }
        })
    }

    override fun onLoadStateChanged() {
        memberViewModel.getTagList()
    }

    /**
     * Opens the tags; returns the tag saved, or null when none was chosen.
     */
    class Contract : ActivityResultContract<Void?, TagBean?>() {
        override fun createIntent(context: Context, input: Void?) = Intent(context, MemberTagActivity::class.java)

        /**
         * Any other result code gives null, even if the intent carries a tag.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): TagBean? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EXTRA_TAG) else null
    }

    companion object {
        const val EXTRA_TAG = "tag"
    }
}
