/*
 * Shows an animated page tied to one watch, identified by MAC address, which start2 passes in.
 * initData resolves the device client registered for that address. initView starts SDK listening
 * after a delay and wires the exit button. The scan animation runs only between onResume and
 * onPause. Status bar styling and hiding the top flag view happen in initListeners.
 */
package com.tordania.device.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.tordania.common.ui.BaseActivity
import com.tordania.device.ble.client.VeepooWatchDeviceClient
import com.tordania.device.databinding.ActivityVeepooWatchFindBinding
import com.tordania.base.utils.StatusBarHelper
import com.tordania.base.ktx.setVisible
import com.tordania.device.ble.DeviceManager
import com.veepoo.protocol.VPOperateManager as VeepooSdk
import com.veepoo.protocol.listener.data.IFindDevicelistener as WatchCallback

class VeepooWatchFindActivity : BaseActivity<ActivityVeepooWatchFindBinding>() {

    private lateinit var macAddress: String
    private lateinit var deviceClient: VeepooWatchDeviceClient

    companion object {

        /**
         * Stores the address under "mac_address", the key initData reads; launching without it
         * makes initData throw.
         */
        fun start2(context: Context, macAddress: String) {
            context.startActivity(
                Intent(context, VeepooWatchFindActivity::class.java).apply {
                    putExtra("mac_address", macAddress)
                }
            )
        }
    }

    override fun createBinding(): ActivityVeepooWatchFindBinding {
        return ActivityVeepooWatchFindBinding.inflate(layoutInflater)
    }

    override fun ActivityVeepooWatchFindBinding.initView() {
        // 延迟开始监听手表操作状态
        binding.root.postDelayed({
            if (!isFinishing) {
                VeepooSdk.getInstance().startListening({ }, object : WatchCallback {
                    override fun onEvent1() {}
                    override fun onEvent2() {}
                    override fun onEvent3() {}
                    override fun onEvent4() {}
                })
            }
        }, 1000L)

        // 设置退出按钮点击事件
        binding.exitImage.setOnClickListener {
            // Calls findWatch on the SDK with an empty callback before the page closes.
            VeepooSdk.getInstance().findWatch { }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // The image's drawable must be an AnimationDrawable or the cast throws. Stopping it here
        // and starting it in onResume keeps it running only while the page is in the foreground.
        val anim = binding.scanAnimImage.getDrawable() as AnimationDrawable
        anim.stop()
    }

    override fun onResume() {
        super.onResume()
        val anim = binding.scanAnimImage.getDrawable() as AnimationDrawable
        anim.start()
    }

    override fun initData(bundle: Bundle?) {
        // Reads from the saved-state bundle first, then from the intent; the !! throws when
        // neither holds the address.
        macAddress = bundle?.getString("mac_address") ?: intent.getStringExtra("mac_address")!!
        // The client registered for this address must be a VeepooWatchDeviceClient, otherwise the
        // cast throws.
        deviceClient = DeviceManager.getClient(macAddress) as VeepooWatchDeviceClient
    }

    override fun initListeners() {
        StatusBarHelper.setup(this)
        StatusBarHelper.setLightMode(this, false)
        binding.topFlagView.setVisible(false)
    }
}
