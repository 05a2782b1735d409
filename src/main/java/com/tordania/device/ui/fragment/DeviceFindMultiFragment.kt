/*
 * Shows the Bluetooth devices passed in under the "dd" argument as a list. When the bind button is
 * pressed with a row selected, it hands that one device to the hosting DeviceFindActivity's result
 * step with the count 1. The adapter's selectedPosition is used as an index into foundDevices, the
 * same list that was submitted to the adapter.
 */
package com.tordania.device.ui.fragment

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.ui.BaseFragment
import com.tordania.device.databinding.FragmentDeviceFindMultipleBinding
import com.tordania.device.ui.activity.DeviceFindActivity
import com.tordania.device.ui.adapter.DeviceFindMultiAdapter
import com.tordania.base.ktx.showToast

/**
 * 搜索到多个设备时的列表，选择其中一个进行绑定
 */
class DeviceFindMultiFragment: BaseFragment<FragmentDeviceFindMultipleBinding>() {
  private lateinit var adapter: DeviceFindMultiAdapter
  private val foundDevices: MutableList<BluetoothDevice> = mutableListOf()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDeviceFindMultipleBinding.inflate(inflater, container, false)

  override fun FragmentDeviceFindMultipleBinding.initView() {
    // If the arguments bundle or the "dd" key is missing, this yields an empty list and the screen
    // shows no rows.
    foundDevices.addAll(arguments?.getParcelableArrayList("dd") ?: listOf())
    adapter = DeviceFindMultiAdapter()
    adapter.submitList(foundDevices)
    deviceList.layoutManager = LinearLayoutManager(context)
    deviceList.adapter = adapter
    bindButton.setOnClickListener {
      // 绑定
      if (adapter.selectedPosition < 0) {
        // A negative selectedPosition means no row has been chosen, so the click only shows this
        // toast.
        showToast("请选择一个设备绑定")
        return@setOnClickListener
      }

      // The cast requires the host to be DeviceFindActivity; any other host makes this line throw
      // ClassCastException.
      val device = foundDevices[adapter.selectedPosition]
      (activity as DeviceFindActivity).showResultFragment(mutableListOf(device), 1)
    }
  }
}
