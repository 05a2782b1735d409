/*
 * Hosts the bind-list screen, reached through the router path below, by inflating the shared
 * fragment-container layout and adding a BindDevicesListFragment to its container; the activity
 * holds no state of its own.
 */
package com.tordania.device.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.common.R
import com.tordania.common.databinding.CommonActivityFragmentContainerBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.device.ui.fragment.BindDevicesListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
@Route(path = "/device/bind_list")
class BindDeviceListActivity : Hilt_BindDeviceListActivity<CommonActivityFragmentContainerBinding>() {

    override fun createBinding(): CommonActivityFragmentContainerBinding {
        return CommonActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun CommonActivityFragmentContainerBinding.initView() {
        setTitle("")
        // The fragment is added without a back-stack entry, so Back leaves the activity directly
        // instead of first removing the fragment.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, BindDevicesListFragment())
            .commit()
    }
}
