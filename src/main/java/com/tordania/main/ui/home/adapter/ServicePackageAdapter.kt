/*
 * Binds ServicePackageBean items to package cards. Coil loads the image from the server image base
 * plus the bean's path, and the name, notice and price go into text views.
 */
package com.tordania.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemHomeServicePackageBinding
import com.tordania.main.ui.home.bean.ServicePackageBean

import com.tordania.common.config.ServerConfig

class ServicePackageAdapter : BaseQuickAdapter<ServicePackageBean, ServicePackageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: ServicePackageBean?) {
        bean ?: return
        holder.binding.run {
            val imageView = serviceImage
            // The two strings are joined as they are, so imagePath must carry any separator the
            // base lacks.
            imageView.load(ServerConfig.imageBaseUrl() + bean.imagePath)
            packageName.text = bean.name
            packageDesc.text = bean.serviceNotice
            // The price is shown in its string form after a yuan sign; for example, 128 gives
            // "¥128".
            packagePrice.text = "¥${bean.price}"
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHomeServicePackageBinding = ItemHomeServicePackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
