/*
 * Lists the user's archives, requested by the user id, and reloads them on onRestart, after a
 * creation that returns RESULT_OK, and after a delete succeeds. Detail and edit taps both fetch
 * the full archive info by memberArchivesId first. The single archivesInfo observer then opens the
 * edit or detail screen according to the editing flag set at the time of the tap. Deleting sends
 * memberArchivesId to deleteArchives, and the list is fetched again instead of the row being
 * removed locally.
 */
package com.tordania.main.ui.profile.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityArchivesListBinding
import com.tordania.main.ui.profile.adapter.ArchivesListAdapter
import com.tordania.main.ui.profile.bean.ArchivesBean
import com.tordania.main.ui.profile.bean.ArchivesInfoBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 档案列表：本人和家人的档案，可新建、查看、编辑、删除（本人档案不可删除）
 */
@AndroidEntryPoint(BaseActivity::class)
class ArchivesListActivity : Hilt_ArchivesListActivity<ActivityArchivesListBinding>() {

    private val profileViewModel: ProfileViewModel by viewModels()

    private val adapter = ArchivesListAdapter()

    /** 取到的档案信息交给编辑页（true）还是详情页（false） */
    private var editing = false

    /**
     * Registered as a field, so the launcher exists before the activity starts. A cancelled
     * creation leaves the list as it is.
     */
    private val newArchives = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) onLoadStateChanged()
    }

    override fun createBinding() = ActivityArchivesListBinding.inflate(layoutInflater)

    override fun ActivityArchivesListBinding.initView() {
        title = getString(R.string.archives_title)
        recyclerView.layoutManager = LinearLayoutManager(this@ArchivesListActivity)
        recyclerView.adapter = adapter
        // Rows without a memberArchivesId do nothing on tap.
        adapter.addOnItemChildClickListener(R.id.layout_detail) { _, _, position -> open(position, false) }
        adapter.addOnItemChildClickListener(R.id.layout_edit) { _, _, position -> open(position, true) }
        adapter.addOnItemChildClickListener(R.id.layout_delete) { _, _, position ->
            adapter.getItem(position)?.memberArchivesId?.let { profileViewModel.deleteArchives(it) }
        }
        btnNew.setOnClickListener {
            // The new-profile screen receives newRefArchives set to true. Its result returns
            // through newArchives.
            newArchives.launch(Intent(this@ArchivesListActivity, NewProfileActivity::class.java).putExtra("newRefArchives", true))
        }
    }

    private fun open(position: Int, edit: Boolean) {
        // The flag is set before the request and read when the reply arrives. If there are two
        // quick taps, the later tap's mode applies to both replies.
        editing = edit
        adapter.getItem(position)?.memberArchivesId?.let { profileViewModel.getArchivesInfo(it) }
    }

    override fun onLoadStateChanged() {
        // Needs a stored user; the !! throws when there is none.
        profileViewModel.getArchivesList(TimeProvider.getUserInfo()!!.id)
    }

    override fun initObservers() {
        profileViewModel.archivesList.observe(this, object : ViewStateObserver<List<ArchivesBean>>() {
            override fun onDataReceived(data: List<ArchivesBean>?) {
                showContent()
                // Each delivery replaces the whole list shown by the adapter.
                adapter.submitList(data)
            }
        })
        profileViewModel.archivesInfo.observe(this, object : StateObserver<ArchivesInfoBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: ArchivesInfoBean?) {
                // A null info opens nothing.
                data ?: return
                if (editing) EditProfileActivity.start(this@ArchivesListActivity, data) else MyProfileActivity.start(this@ArchivesListActivity, data)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }
        })
        profileViewModel.deleteArchivesResult.observe(this, object : StateObserver<Boolean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Boolean?) {
                // The whole list is fetched again, so the deleted row disappears only when the new
                // list arrives.
                onLoadStateChanged()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }
        })
    }

    /**
     * onRestart runs whenever this activity comes back from being stopped, such as returning from
     * the detail or edit screens.
     */
    override fun onRestart() {
        super.onRestart()
        // 编辑页保存后回到列表时刷新
        onLoadStateChanged()
    }
}
