/*
 * Shows one video-consultation application, loaded by the id it was opened with, and lets the
 * doctor act on it. Loading goes through onLoadStateChanged, and the detail observer stores the
 * record in apply, fills the views and sets which buttons show from applyStatus. Passing,
 * rejecting and rescheduling each send a ModifyVideoChatParam carrying the same id. Both change
 * results go to one shared observer, which fetches the detail again on success so the status and
 * buttons follow the new state. The archives and video buttons read apply, so they do nothing
 * until a detail has arrived.
 */
package com.tordania.main.ui.doctor.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.chat.activity.ChatVideoActivity
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityDoctorVideoApptDetailBinding
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.appointment.viewmodel.AppointmentViewModel
import com.tordania.main.ui.doctor.dialog.PassVideoApplyDialog
import com.tordania.main.ui.doctor.dialog.RejectVideoApplyDialog
import com.tordania.main.ui.doctor.widget.SexFormatter
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * 视频问诊申请详情: the applicant and the application; while pending it is passed or rejected, while
 * pending or active it gets a new time, while active the video call starts from here. The archives
 * button opens the applicant's pages.
 */
@AndroidEntryPoint(BaseActivity::class)
class DoctorVideoApptDetailActivity : Hilt_DoctorVideoApptDetailActivity<ActivityDoctorVideoApptDetailBinding>() {

    companion object {
        /**
         * The application id travels as the "id" extra, which initData reads back.
         */
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, DoctorVideoApptDetailActivity::class.java).putExtra("id", id))
        }
    }

    private val viewModel: AppointmentViewModel by viewModels()
    /**
     * Empty when the extra is missing; that empty id is then used for both the query and every
     * change.
     */
    private var id = ""
    /**
     * Null until the first detail arrives and replaced on every reload; the click handlers read it
     * at click time, so they always see the latest record.
     */
    private var apply: VideoChatApplyRecordBean? = null

    override fun createBinding(): ActivityDoctorVideoApptDetailBinding {
        return ActivityDoctorVideoApptDetailBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id") ?: ""
    }

    override fun ActivityDoctorVideoApptDetailBinding.initView() {
        title = "申请详情"
        // The member block is hidden from the start and nothing here shows it again.
        layoutMember.setVisible(false)
        btnPass.setOnClickListener {
            // While apply is still null the dialog shows empty name and time; confirming sends
            // applyStatus 1, which the status table labels 生效中.
            PassVideoApplyDialog(this@DoctorVideoApptDetailActivity, apply?.memberName ?: "", apply?.applyTime ?: "") {
                viewModel.handleVideoChatApply(ModifyVideoChatParam(id = id, applyStatus = 1))
            }.show()
        }
        btnReject.setOnClickListener {
            RejectVideoApplyDialog(this@DoctorVideoApptDetailActivity) {
                // Sends applyStatus 2 with the reason from the dialog, which only calls back with
                // a non-empty trimmed reason.
                viewModel.handleVideoChatApply(ModifyVideoChatParam(id = id, applyStatus = 2, rejectReason = it))
            }.show()
        }
        btnEditTime.setOnClickListener { pickTime() }
        btnArchives.setOnClickListener {
            apply?.let {
                // Builds the member for the archive pages from the application, with memberName
                // passed as username.
                SignUserArchivesActivity.start(this@DoctorVideoApptDetailActivity, MemberBean(memberId = it.memberId,
                    memberArchivesId = it.memberArchivesId, idcard = it.idcard, username = it.memberName, sex = it.sex, age = it.age))
            }
        }
        btnVideo.setOnClickListener {
            // Calls the applicant by memberId and name, with null for the last argument.
            apply?.let { ChatVideoActivity.startOutgoingCall(this@DoctorVideoApptDetailActivity, it.memberId, it.memberName, null) }
        }
    }

    /**
     * Asks for a date and then a time, and sends only once both are chosen; the time picker opens
     * on the current hour with minute 0 in 24-hour mode.
     */
    private fun pickTime() {
        val now = Calendar.getInstance()
        // The picker month is zero-based like Calendar's, so month + 1 is formatted: picker month
        // 2, hour 9 and minute 5 give "-03-" and "09:05:00", and seconds are always 00.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)
                // Only the new time and the id are sent; the result reaches the shared change
                // observer.
                viewModel.doctorModifyVideoChatTime(ModifyVideoChatParam(applyTime = time, id = id))
            }, now.get(Calendar.HOUR_OF_DAY), 0, true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Fetches the detail; the shared change observer calls the same query again after each
     * successful change.
     */
    override fun onLoadStateChanged() {
        viewModel.getVideoApplyDetail(id)
    }

    override fun initObservers() {
        viewModel.videoApplyDetailResult.observe(this, object : ViewStateObserver<VideoChatApplyRecordBean>() {
            override fun onDataReceived(data: VideoChatApplyRecordBean?) {
                // A null detail leaves apply and the views unchanged and skips showContent.
                data ?: return
                apply = data
                binding.run {
                    tvName.text = data.memberName
                    tvSex.text = SexFormatter.format(data.sex)
                    // A null age shows as empty text rather than a bare unit.
                    tvAge.text = data.age?.let { "${it}岁" } ?: ""
                    tvMobile.text = data.mobile
                    tvIdCard.text = data.idcard
                    tvAddress.text = data.address
                    tvServicePkg.text = data.packageName
                    tvApplyCode.text = data.serialNumber
                    tvApplyTime.text = data.createTime
                    tvApplyVideoTime.text = data.applyTime
                    tvVideoTime.text = data.visitBeginTime
                    // Codes 0 to 4 map to pending, active, rejected, cancelled and completed; any
                    // other code shows empty text.
                    tvStatus.text = when (data.applyStatus) {
                        0 -> "待审核"
                        1 -> "生效中"
                        2 -> "已驳回"
                        3 -> "已取消"
                        4 -> "已完成"
                        else -> ""
                    }
                    // The options bar shows only for status 0 or 1. At 0 pass, reject and
                    // edit-time show; at 1 edit-time and video show. At 2, 3 or 4 the whole bar is
                    // hidden.
                    layoutOpt.setVisible(data.applyStatus == 0 || data.applyStatus == 1)
                    btnPass.setVisible(data.applyStatus == 0)
                    btnReject.setVisible(data.applyStatus == 0)
                    btnEditTime.setVisible(data.applyStatus == 0 || data.applyStatus == 1)
                    btnVideo.setVisible(data.applyStatus == 1)
                }
                // Called only after every field and button state is set.
                showContent()
            }
        })
        // Shared by the pass/reject result and the time-change result, so both drive the same
        // loading dialog and the same reload.
        val changed = object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Any?) {
                // The result data is ignored; the screen is refreshed by fetching the detail
                // again.
                viewModel.getVideoApplyDetail(id)
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure with a null message shows nothing.
                message?.let { showDialogTip(it) }
            }
        }
        viewModel.handleVideoChatApplyResult.observe(this, changed)
        viewModel.modifyVideoChatTimeResult.observe(this, changed)
    }
}
