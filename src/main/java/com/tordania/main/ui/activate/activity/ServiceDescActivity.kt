/*
 * Reads a service code from the launching intent and asks ActivateViewModel what it names. If the
 * answer holds a service order with a package ID, the order is kept, Next is enabled and that
 * package's introduction is fetched as HTML into the web view. Next then passes the code and the
 * kept order to ServiceProtocolActivity. The serviceOrder field is the only state shared between
 * the lookup observer and the click handler.
 */
package com.tordania.main.ui.activate.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityServiceDescBinding
import com.tordania.main.ui.activate.bean.ServiceOrDeviceInfoBean
import com.tordania.main.ui.activate.bean.ServicePackageDetailBean
import com.tordania.main.ui.activate.viewmodel.ActivateViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 服务卡/服务包说明：按编码查出服务包，展示其介绍，下一步进入服务协议
 */
@AndroidEntryPoint(BaseActivity::class)
class ServiceDescActivity : Hilt_ServiceDescActivity<ActivityServiceDescBinding>() {

    companion object {
        private const val CODE = "code"

        /**
         * The code travels as a string extra and is read back through the code property.
         */
        fun start(context: Context, code: String) {
            context.startActivity(Intent(context, ServiceDescActivity::class.java).putExtra(CODE, code))
        }
    }

    private val activateViewModel: ActivateViewModel by viewModels()
    private var serviceOrder: ServiceOrDeviceInfoBean.ServiceOrderBizDto? = null
    /**
     * Read from the intent on each access; a missing extra becomes an empty string, which is still
     * sent to the lookup.
     */
    private val code: String get() = intent.getStringExtra(CODE) ?: ""

    override fun createBinding() = ActivityServiceDescBinding.inflate(layoutInflater)

    override fun ActivityServiceDescBinding.initView() {
        title = getString(R.string.service_desc_title)
        // The next step needs the service order the code names.
        btnNext.isEnabled = false
        // The tap does nothing while no order has been received.
        btnNext.setOnClickListener {
            serviceOrder?.let { ServiceProtocolActivity.start(this@ServiceDescActivity, code, it) }
        }
    }

    override fun onLoadStateChanged() {
        // Each load-state change repeats the lookup by code.
        activateViewModel.getServiceOrDeviceInfo(code)
    }

    override fun initObservers() {
        activateViewModel.serviceOrDeviceInfo.observe(this, object : ViewStateObserver<ServiceOrDeviceInfoBean>() {
            override fun onDataReceived(data: ServiceOrDeviceInfoBean?) {
                val order = data?.serviceOrderBizDto
                // Null data, a null order or an order without a package ID all show the
                // unknown-code state, and Next stays disabled.
                if (order?.packageId == null) {
                    showEmpty(getString(R.string.service_code_unknown))
                    return
                }
                showContent()
                serviceOrder = order
                binding.btnNext.isEnabled = true
                // packageId was checked for null just above.
                activateViewModel.getServicePackageDetail(order.packageId!!)
            }
        })
        activateViewModel.servicePackageDetail.observe(this, object : StateObserver<ServicePackageDetailBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: ServicePackageDetailBean?) {
                // A null introduction loads an empty page; with no base URL, relative links in the
                // HTML have nothing to resolve against.
                binding.webView.loadDataWithBaseURL(null, data?.introduce ?: "", "text/html", "utf-8", null)
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure with no message shows nothing.
                message?.let { setDialogMessage(it) }
            }
        })
    }
}
