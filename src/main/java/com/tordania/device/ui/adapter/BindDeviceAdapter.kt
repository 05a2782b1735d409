/*
 * Binds each BindDeviceBean to a bound-device row: it fills the name, icon and id text, then picks
 * one of two row modes from the bean's connection list. Bluetooth rows read live state from
 * DeviceManager for the bean's mac. When that device is connected, the row calls
 * DeviceConnectionHelper.onConnected and registers a battery-level callback that fills the battery
 * views later. IMEI rows show the bean's devicePower directly. The itemView tag holds the mac the
 * row was last bound to, so a recycled row can hide old battery views and a late callback can drop
 * updates meant for another device.
 */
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

import com.tordania.device.ble.DeviceConnectionHelper
import com.tordania.device.ble.DeviceManager
import com.tordania.common.config.ServerConfig

/**
 * Rows for bound devices. A connection list containing "1" selects the Bluetooth layout; any other
 * list gets the IMEI layout.
 */
class BindDeviceAdapter : BaseQuickAdapter<BindDeviceBean, BindDeviceAdapter.ViewHolder>() {
    /**
     * The binding is inflated from the parent without attaching to it, because RecyclerView
     * attaches the row itself.
     */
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
        // A null bean skips the whole body, so the row keeps whatever it last showed.
        bean?.run{
            // An empty or null name falls back to deviceModule.
            holder.binding.nameText.text = if(name.isNullOrEmpty())deviceModule else name
            // When a recycled row now gets a different mac, the battery views are hidden first, so
            // the previous device's level is not shown before a new reading arrives. Rebinding the
            // same mac leaves them as they were.
            if (holder.itemView.tag != mac) {
                holder.binding.batteryView.isVisible = false
                holder.binding.batteryText.isVisible = false
            }
            // The tag is set after the comparison above and before the callback is registered,
            // because the callback checks against this value.
            holder.itemView.tag = mac
            // The image URL is the base URL and image joined directly, with no separator
            // added.
            holder.binding.deviceIcon.load(ServerConfig.imageBaseUrl() + image)

            // Bluetooth devices show their MAC address and connection state, the others their IMEI
            if (connection.contains("1")){
                holder.binding.bindButton.isVisible = false
                holder.binding.deviceIdText.text = "mac:${bean.mac}"
                holder.binding.btStatusText.isVisible = true
                // Each bind of a connected Bluetooth row calls onConnected again and registers a
                // fresh battery callback.
                if (DeviceManager.getDevice(mac).isConnected){
                    DeviceConnectionHelper.onConnected(this@run)
                    holder.binding.btStatusText.text = "蓝牙已连接"
                    holder.binding.reconnectText.isVisible = false
                    // The callback can fire after the row is recycled. For example, a row bound to
                    // mac A and then rebound to B has tag B, so A's late callback returns without
                    // touching the views.
                    DeviceManager.getDevice(mac).setBatteryLevelCallback { level->
                        if (holder.itemView.tag != mac) return@setBatteryLevelCallback
                        holder.binding.batteryView.isVisible = true
                        holder.binding.batteryText.isVisible = true
                        holder.binding.batteryText.text = "${level}%"
                        holder.binding.batteryView.setProgress(level)
                    }
                }else{
                    // A disconnected device shows the reconnect hint and always hides the battery
                    // views, whatever the tag was.
                    holder.binding.btStatusText.text = "蓝牙未连接"
                    holder.binding.reconnectText.isVisible = true
                    holder.binding.batteryView.isVisible = false
                    holder.binding.batteryText.isVisible = false
                }

            }else{
                // IMEI rows hide both Bluetooth status views and show the bind button, and their
                // id text still comes from the mac field.
                holder.binding.btStatusText.isVisible = false
                holder.binding.reconnectText.isVisible = false
                holder.binding.deviceIdText.text = "imei:${bean.mac}"
                holder.binding.bindButton.isVisible = true
                // A null devicePower hides both battery views.
                if (devicePower!=null){
                    holder.binding.batteryView.isVisible = true
                    holder.binding.batteryText.isVisible = true
                    holder.binding.batteryView.setProgress(devicePower)
                    holder.binding.batteryText.text = "${devicePower}%"
                }else{
                    holder.binding.batteryView.isVisible = false
                    holder.binding.batteryText.isVisible = false
                }
            }
        }
    }
}
