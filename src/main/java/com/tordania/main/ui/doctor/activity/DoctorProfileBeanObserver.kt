/*
 * Turns the state changes of a doctor-profile load into updates on the owning
 * DoctorProfileActivity. Loading toggles its dialog, and a failure shows the message as a tip. A
 * success stores the bean on the activity, loads the avatar, fills the description and specialty
 * text, and then reveals the content.
 */
package com.tordania.main.ui.doctor.activity

import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.main.ui.doctor.bean.DoctorProfileBean
import de.hdodenhof.circleimageview.CircleImageView
import coil.Coil
import coil.request.ImageRequest
import com.tordania.common.config.ServerConfig

class DoctorProfileBeanObserver(
    private val activity: DoctorProfileActivity
) : StateObserver<DoctorProfileBean>() {
    override fun onLoading(loading: Boolean) {
        activity.updateLoadingDialog(loading)
    }

    override fun onFailed(code: Int, message: String?) {
        // A failure with a null message shows nothing.
        message?.let { activity.showDialogTip(it) }
    }

    override fun onSuccess(data: DoctorProfileBean?) {
        // A null success payload leaves the screen unchanged, so the content is not shown.
        if (data != null) {
            activity.bean = data
            val avatar = data.avatarValue
            // Load the avatar only when a path is present
            if (!avatar.isNullOrEmpty()) {
                val imageView: CircleImageView = activity.binding.avatarImage
                // The avatar value is a path appended to the server base URL, and Coil loads it
                // asynchronously into the circle view.
                val url = ServerConfig.getBaseUrl() + data.avatarValue
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            }
            activity.binding.doctorDescContent.text = data.briefInfoValue
            activity.binding.doctorExcelContent.text = data.majorInValue
            activity.showContent()
        }
    }
}
