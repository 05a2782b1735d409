/*
 * Shows a dialog built in its constructor with two choices. The first opens a chat with the signed
 * doctor. The second builds a video-consultation application and gives it to onApply. Every choice
 * closes the dialog first. The dialog never sends the application itself; the caller decides what
 * to do with it.
 */
package com.tordania.main.ui.home.dialog

import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.base.utils.DateUtils
import com.tordania.common.R
import com.tordania.common.manager.TimeProvider
import com.tordania.main.databinding.DialogChooseChatWayBinding
import com.tordania.main.ui.appointment.bean.ApplyVideoChatParam
import com.tordania.main.ui.home.bean.SignInfoBean

/**
 * The signed family doctor's ways of contact: an online chat with the doctor, or an application
 * for a video consultation, which [onApply] sends for the current member at the current time.
 */
class SignInfoDialog(
    context: Context,
    signInfo: SignInfoBean,
    onApply: (ApplyVideoChatParam) -> Unit,
) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    /**
     * Inflates and wires everything at construction, so the dialog is ready as soon as it is
     * created.
     */
    init {
        val binding = DialogChooseChatWayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.cvChatOnline.setOnClickListener {
            dismiss()
            // The doctor's name and id go as the "name" and "id" extras of the chat route.
            ARouter.getInstance().build("/chat/chat")
                .withString("name", signInfo.doctorName)
                .withString("id", signInfo.doctorId)
                .navigation()
        }
        binding.cvVideoApply.setOnClickListener {
            dismiss()
            val user = TimeProvider.getUserInfo()
            // The timestamp is the current time as yyyy-MM-dd HH:mm:ss. The archive id falls back
            // to "". The member id prefers signInfo.memberId, then the logged-in user's id, then
            // "".
            onApply(
                ApplyVideoChatParam(
                    DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                    user?.memberArchivesId ?: "",
                    signInfo.memberId ?: user?.id ?: "",
                    TimeProvider.getInstitutionId(),
                )
            )
        }
    }
}
