/*
 * Shows a service package's web page. The package arrives as a Parcelable extra, survives
 * recreation through the saved-instance bundle, and goes back to the page as JSON whenever the
 * JavaScript bridge asks for it. start puts the bean in the intent, initData restores it and sets
 * the URL, and onCreate wires the bridge callback.
 */
package com.tordania.main.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tordania.common.web.WebBrowserActivity
import com.tordania.main.ui.home.bean.ServicePackageBean

import com.tordania.common.config.ServerConfig
import com.squareup.moshi.Moshi

class ServicePackageDetailActivity : WebBrowserActivity() {
    lateinit var servicePackage: ServicePackageBean

    companion object {
        /**
         * 启动服务包详情界面
         */
        fun start(context: Context, servicePackage: ServicePackageBean) {
            val intent = Intent(context, ServicePackageDetailActivity::class.java)
            intent.putExtra("service_package", servicePackage)
            context.startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("service_package", servicePackage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        servicePackage = if (savedInstanceState == null) {
            // Both branches use !!, so launching without the extra, or restoring without the saved
            // value, throws a NullPointerException.
            intent.getParcelableExtra("service_package")!!
        } else {
            savedInstanceState.getParcelable("service_package")!!
        }
        url = ServerConfig.h5Url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads servicePackage only when the page calls it, so initData must have run
        // by then.
        jsBridge.setOnServicePackageListener {
            serializeServicePackage()
        }
    }

    // 将当前服务包序列化为 JSON 字符串供网页使用
    private fun serializeServicePackage(): String {
        val adapter = Moshi.Builder().build().adapter(ServicePackageBean::class.java)
        return adapter.toJson(servicePackage)
    }
}
