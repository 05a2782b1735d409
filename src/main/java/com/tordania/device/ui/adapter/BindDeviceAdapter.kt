package com.tordania.device.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.databinding.ItemMyBindDeviceBinding

import unnamed.BleDeviceManager
import unnamed.DeviceConnectionHelper
import com.tordania.common.config.ServerConfig

/**
 * Rows for bound devices. A connectionList containing "1" selects the Bluetooth layout; any other
 * list gets the IMEI layout.
 */
class BindDeviceAdapter : BaseQuickAdapter<BindDeviceBean, BindDeviceAdapter.ViewHolder>() {
    class ViewHolder(parent: ViewGroup, val binding: ItemMyBindDeviceBinding = ItemMyBindDeviceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            bean: BindDeviceBean?
    ) {
        // A null bean leaves every view in the holder unchanged.
        bean?.run{
            // An empty or null nameValue falls back to deviceModuleName.
            holder.binding.nameText.text = if(nameValue.isNullOrEmpty())deviceModuleName else nameValue
            // The image URL is the base URL and imageValue joined directly, with no separator
            // added.
            holder.binding.ivDevice.load(ServerConfig.getBaseImageUrl() + imageValue)

            // Bluetooth devices show their MAC address and connection state, the others their IMEI
            if (connectionList.contains("1")){
                // Holders are recycled, so each branch sets the visibility of the views it uses.
                holder.binding.btnUsing.isVisible = false
                holder.binding.deviceIdText.text = "mac:${bean.macAddress}"
                holder.binding.tvBtStatus.isVisible = true
                // The connection state is read only when the row binds, so the row does not
                // refresh itself when the state changes.
                if (BleDeviceManager.getDevice(macAddress).isConnected){
                    DeviceConnectionHelper.onConnected(this@run)
                    holder.binding.tvBtStatus.text = "蓝牙已连接"
                    holder.binding.tvReConnect.isVisible = false
                    // Battery views appear only once the connected device reports a level through
                    // this callback.
                    BleDeviceManager.getDevice(macAddress).setBatteryLevelCallback { level->
                        holder.binding.batteryView.isVisible = true
                        holder.binding.tvBattery.isVisible = true
                        holder.binding.tvBattery.text = "${level}%"
                        holder.binding.batteryView.setProgress(level)
                    }
                }else{
                    holder.binding.tvBtStatus.text = "蓝牙未连接"
                    holder.binding.tvReConnect.isVisible = true
                    holder.binding.batteryView.isVisible = false
                    holder.binding.tvBattery.isVisible = false
                }

            }else{
                holder.binding.tvBtStatus.isVisible = false
                holder.binding.deviceIdText.text = "imei:${bean.macAddress}"
                holder.binding.btnUsing.isVisible = true
                // A null devicePowerValue hides both battery views.
                if (devicePowerValue!=null){
                    holder.binding.batteryView.isVisible = true
                    holder.binding.tvBattery.isVisible = true
                    holder.binding.batteryView.setProgress(devicePowerValue)
                    holder.binding.tvBattery.text = "${devicePowerValue}%"
                }else{
                    holder.binding.batteryView.isVisible = false
                    holder.binding.tvBattery.isVisible = false
                }
            }
        }
    }
}
