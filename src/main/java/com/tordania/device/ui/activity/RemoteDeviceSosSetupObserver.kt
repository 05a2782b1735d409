/*
 * Passes request state to the activity: loading shows or hides its dialog, a failure shows a tip,
 * and a success fills the three phone fields, shows each delete icon only for a non-empty number,
 * then refreshes the views.
 */
package com.tordania.device.ui.activity

import android.text.TextUtils
import android.view.View

import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.device.bean.RemoteDeviceSosBean

class RemoteDeviceSosSetupObserver(private val activity: RemoteDeviceSosActivity) : StateObserver<RemoteDeviceSosBean>() {

    override fun onLoading(loading: Boolean) {
        if (loading) activity.showLoadingDialog() else activity.dismissLoadingDialog()
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message shows no tip.
        message?.let { activity.showDialogTip(it) }
    }

    override fun onSuccess(bean: RemoteDeviceSosBean?) {
        // UI赋值
        if (null != bean) {
            activity.applyBean(bean)
            activity.binding.tvMobile1.text = bean.firstPhone
            // TextUtils.isEmpty is true for both null and "", so either hides ivDelete1.
            activity.binding.ivDelete1.visibility =
                if (TextUtils.isEmpty(bean.firstPhone)) View.GONE else View.VISIBLE
            activity.binding.tvMobile2.text = bean.secondPhone
            activity.binding.ivDelete2.visibility =
                if (TextUtils.isEmpty(bean.secondPhone)) View.GONE else View.VISIBLE
            activity.binding.tvMobile3.text = bean.thirdPhone
            activity.binding.ivDelete3.visibility =
                if (TextUtils.isEmpty(bean.thirdPhone)) View.GONE else View.VISIBLE

        }
        // This runs even when bean is null, so every success refreshes the views.
        activity.refreshViews()
    }
}
