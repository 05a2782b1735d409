/*
 * Shows the protocol of the service order passed in, and activates the service code only after the
 * agreement box is checked. The order arrives as a Parcelable extra, and its serviceProtocolId
 * decides whether a protocol is fetched at all. Activation sends the current user's ID with the
 * code. On success the app opens ServiceSigningInActivity and closes this screen, so Back does not
 * return to the agreement. Loading shows a dialog, and a failure message is shown in it.
 */
package com.tordania.main.ui.activate.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityServiceProtocolBinding
import com.tordania.main.ui.activate.bean.ActivateServiceParam
import com.tordania.main.ui.activate.bean.ServiceOrDeviceInfoBean
import com.tordania.main.ui.activate.bean.ServiceProtocolBean
import com.tordania.main.ui.activate.viewmodel.ActivateViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 服务协议：同意后以编码激活服务，激活后进入签约中
 */
@AndroidEntryPoint(BaseActivity::class)
class ServiceProtocolActivity : Hilt_ServiceProtocolActivity<ActivityServiceProtocolBinding>() {

    companion object {
        private const val CODE = "code"
        private const val ORDER = "order"

        /**
         * The order is stored as a Parcelable extra and read back with getParcelableExtra.
         */
        fun start(context: Context, code: String, order: ServiceOrDeviceInfoBean.ServiceOrderBizDto) {
            context.startActivity(
                Intent(context, ServiceProtocolActivity::class.java).putExtra(CODE, code).putExtra(ORDER, order)
            )
        }
    }

    private val activateViewModel: ActivateViewModel by viewModels()

    override fun createBinding() = ActivityServiceProtocolBinding.inflate(layoutInflater)

    override fun ActivityServiceProtocolBinding.initView() {
        title = getString(R.string.service_protocol_title)
        btnNext.setOnClickListener {
            // Without the box checked, a toast is shown and no request is sent.
            if (!cbProtocol.isChecked) {
                showToast(getString(R.string.service_protocol_agree_first))
                return@setOnClickListener
            }
            // A missing user ID or code extra is passed on as null.
            activateViewModel.activateService(
                ActivateServiceParam(TimeProvider.getUserInfo()?.id, intent.getStringExtra(CODE))
            )
        }
    }

    override fun onLoadStateChanged() {
        // The untyped getParcelableExtra is deprecated from API 33, where a class-typed overload
        // was added.
        @Suppress("DEPRECATION")
        val order = intent.getParcelableExtra<ServiceOrDeviceInfoBean.ServiceOrderBizDto>(ORDER)
        // With no protocol ID no request is made, so the content is shown at once; otherwise it is
        // shown when the protocol arrives.
        if (order?.serviceProtocolId == null) showContent()
        order?.serviceProtocolId?.let { activateViewModel.getServiceProtocol(it) }
    }

    override fun initObservers() {
        activateViewModel.serviceProtocol.observe(this, object : ViewStateObserver<ServiceProtocolBean>() {
            override fun onDataReceived(data: ServiceProtocolBean?) {
                showContent()
                // The protocol's own title replaces the screen title; a null title leaves it
                // blank.
                title = data?.title ?: ""
                binding.webView.loadDataWithBaseURL(null, data?.content ?: "", "text/html", "utf-8", null)
            }
        })
        activateViewModel.activateResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Any?) {
                startActivity(Intent(this@ServiceProtocolActivity, ServiceSigningInActivity::class.java))
                // Finishing removes the protocol screen from the back stack.
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { setDialogMessage(it) }
            }
        })
    }
}
