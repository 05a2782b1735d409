/*
 * Shows the devices of one category as rows, each with its module name and an image loaded by Coil
 * from the server image base URL.
 */
package com.tordania.device.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.databinding.DeviceContentItemBinding

import com.tordania.common.config.ServerConfig

class DeviceContentAdapter : BaseQuickAdapter<DeviceTypeBean.DeviceBean, DeviceContentAdapter.ViewHolder>() {
    class ViewHolder(mBinding: DeviceContentItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        var mBinding: DeviceContentItemBinding

        init {
            this.mBinding = mBinding
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DeviceContentItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return ViewHolder(binding)
    }

    /**
     * The image URL is the base URL and the image path joined directly, with no separator.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: DeviceTypeBean.DeviceBean?) {
        holder.mBinding.deviceContentNameTvItem.text = bean?.moduleName
        holder.mBinding.deviceContentImageItem.load(
            "${ServerConfig.imageBaseUrl()}${bean?.image}"
        )
    }
}
