/*
 * Opened from a push's business JSON, which is parsed with Moshi into a change record. The record
 * supplies the displayed time, content and rejection reason. Yes accepts the doctor's new time
 * through modifyVideoChatTime, unless the change was a rejection or has no service ID, in which
 * case the screen just closes. Cancel cancels the application by its service ID, or closes if
 * there is none. Success of either request closes the screen, and a failure shows a toast.
 */
package com.tordania.main.ui.appointment.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.squareup.moshi.Moshi
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.DialogVideoChatApponitmentChangeBinding
import com.tordania.main.ui.appointment.bean.VideoChatAppointmentChangeBean
import com.tordania.main.ui.appointment.viewmodel.AppointmentViewModel
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when a push says a doctor changed or rejected a video-consultation application: the new
 * time (or the reason), accepted with "yes", or the application cancelled.
 */
@AndroidEntryPoint(BaseActivity::class)
class VideoChatApptDialogActivity : Hilt_VideoChatApptDialogActivity<DialogVideoChatApponitmentChangeBinding>() {

    companion object {
        private const val BIZ_JSON = "biz_json"

        fun start(context: Context, bizJson: String) {
            val intent = Intent(context, VideoChatApptDialogActivity::class.java)
            intent.putExtra(BIZ_JSON, bizJson)
            // NEW_TASK lets a Context that is not an Activity start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val appointmentViewModel by viewModels<AppointmentViewModel>()

    private var change: VideoChatAppointmentChangeBean? = null

    override fun createBinding() = DialogVideoChatApponitmentChangeBinding.inflate(layoutInflater)

    override fun DialogVideoChatApponitmentChangeBinding.initView() {
        // A missing or empty extra leaves change null; fromJson throws on malformed JSON.
        change = intent.getStringExtra(BIZ_JSON)?.takeIf { it.isNotEmpty() }?.let {
            Moshi.Builder().build().adapter(VideoChatAppointmentChangeBean::class.java).fromJson(it)
        }
        val bean = change
        // Shows the new time, or the original time when no new one is given.
        time.text = bean?.newServiceTime ?: bean?.serviceTime
        content.text = bean?.content
        // A change counts as rejected only when the reason is non-empty; an empty string is not a
        // rejection.
        val rejected = !bean?.rejectReason.isNullOrEmpty()
        rejectTitle.setVisible(rejected)
        rejectReason.setVisible(rejected)
        rejectReason.text = bean?.rejectReason
        closeIcon.setOnClickListener { finish() }
        yesButton.setOnClickListener {
            val id = bean?.serviceId
            if (rejected || id == null) {
                finish()
            } else {
                // bean is non-null here because id came from it; a null newServiceTime is sent as
                // it is.
                appointmentViewModel.modifyVideoChatTime(ModifyVideoChatParam(applyTime = bean.newServiceTime, id = id))
            }
        }
        cancelButton.setOnClickListener {
            // The screen closes directly only when there is no service ID to cancel.
            bean?.serviceId?.let { appointmentViewModel.cancelVideoChatApply(it) } ?: finish()
        }
    }

    override fun initObservers() {
        // Shared by accept and cancel: success of either closes the screen, and a failure shows a
        // toast.
        val done = object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                finish()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showToast(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        }
        appointmentViewModel.modifyVideoChatTimeResult.observe(this, done)
        appointmentViewModel.cancelVideoChatApplyResult.observe(this, done)
    }
}
