/*
 * Binds service rows, each with an icon loaded by Coil and the package name as its title. The
 * ViewHolder inflates its own binding from the parent, every row shares one view type, and null
 * items are skipped.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemManagementServiceBinding
import com.tordania.main.ui.management.bean.ServiceBean
import com.tordania.common.config.ServerConfig

class ManagementServiceAdapter : BaseQuickAdapter<ServiceBean, ManagementServiceAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup, val binding: ItemManagementServiceBinding =
            ItemManagementServiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: ServiceBean?) {
        bean ?: return

        holder.binding.run {
            // The image URL is the server image base joined directly to imagePath, with no
            // separator added, so one of the two must supply the slash.
            icon.load(ServerConfig.imageBaseUrl() + bean.imagePath)
            title.text = bean.packageName
        }
    }
}
