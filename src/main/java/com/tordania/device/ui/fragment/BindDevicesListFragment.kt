/*
 * Lists the member's bound devices and routes each row. Each load-state change requests the list.
 * When it arrives, it is handed to DeviceManager, shown, and then used to connect the device in
 * use. The connection field decides the route: a value containing "1" means a Bluetooth device
 * whose settings screen is chosen by its client type, and any other value opens the remote detail
 * by id. A DeviceConnectEvent redraws all rows.
 */
package com.tordania.device.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseFragment
import com.tordania.device.R
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.databinding.FragmentBindDeviceListBinding
import com.tordania.device.ble.DeviceConnectEvent
import com.tordania.device.ble.DeviceManager
import com.tordania.device.ble.client.VeepooWatchDeviceClient
import com.tordania.device.ble.client.YouHongRingDeviceClient
import com.tordania.device.ui.activity.DeviceDDInfoActivity
import com.tordania.device.ui.activity.RemoteDeviceDetailActivity
import com.tordania.device.ui.activity.VeepooWatchDeviceSettingActivity
import com.tordania.device.ui.activity.YhRingSettingActivity
import com.tordania.device.ui.adapter.BindDeviceAdapter
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的设备: the bound devices with their connection and battery, and adding one. A row opens the
 * device's settings (a remote 4G device's, or those of its Bluetooth model: Veepoo watch, YouHong
 * ring, DD watch). Shown, the list connects the device in use; a row's 重新连接 connects its device.
 */
@RegisterEvent
@Route(path = "/device/index")
@AndroidEntryPoint(BaseFragment::class)
class BindDevicesListFragment : Hilt_BindDevicesListFragment<FragmentBindDeviceListBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private val adapter = BindDeviceAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBindDeviceListBinding.inflate(inflater, container, false)

    override fun FragmentBindDeviceListBinding.initView() {
        // the list is asked for again each time the screen shows (a device bound or deleted meanwhile)
        visible = true
        rvDevice.layoutManager = LinearLayoutManager(context)
        rvDevice.adapter = adapter
        btnAddDevice.setOnClickListener { Router.navigate("/device/add") }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { openSettings(it) }
        }
        // Reconnecting works only for rows whose connection contains "1"; a position with no item
        // does nothing.
        adapter.addOnItemChildClickListener(R.id.tv_re_connect) { _, _, position ->
            adapter.getItem(position)?.takeIf { it.connection.contains("1") }?.let { DeviceManager.connect(it.mac) }
        }
    }

    private fun openSettings(bean: BindDeviceBean) {
        if (!bean.connection.contains("1")) {
            startActivity(Intent(context, RemoteDeviceDetailActivity::class.java).putExtra("deviceId", bean.id))
        } else {
            // A mac with no known device, or any client type other than the two matched here,
            // falls to the DD screen.
            val screen = when (DeviceManager.getDevice(bean.mac)) {
                is VeepooWatchDeviceClient -> VeepooWatchDeviceSettingActivity::class.java
                is YouHongRingDeviceClient -> YhRingSettingActivity::class.java
                else -> DeviceDDInfoActivity::class.java
            }
            // The Veepoo and YouHong screens require this "data" extra; the remote screen gets
            // only the id.
            startActivity(Intent(context, screen).putExtra("data", bean))
        }
    }

    override fun initObservers() {
        viewModel.bindDevicesResult.observe(viewLifecycleOwner, object : ViewStateObserver<List<BindDeviceBean>>() {
            override fun onDataReceived(data: List<BindDeviceBean>?) {
                showContent()
                // DeviceManager gets the bound devices before the rows are shown, and connectInUse
                // runs last, after the adapter has the list.
                data?.let { DeviceManager.setBoundDevices(it) }
                adapter.submitList(data)
                data?.let { DeviceManager.connectInUse(it) }
            }

            override fun onEmpty() {
                // An empty result clears any rows left from an earlier load.
                adapter.submitList(emptyList())
                showContent()
            }
        })
    }

    /**
     * A device connected or disconnected: the rows show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConEvent(e: DeviceConnectEvent) {
        // The event does not say which device changed, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun onLoadStateChanged() {
        viewModel.getBindDevices()
    }
}
