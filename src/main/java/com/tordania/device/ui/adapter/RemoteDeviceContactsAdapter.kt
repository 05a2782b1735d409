/*
 * Shows remote device contacts, one row per RemoteDeviceContactBean, with its name and phone
 * number.
 */
package com.tordania.device.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.databinding.ItemWatchContactBinding

class RemoteDeviceContactsAdapter : BaseQuickAdapter<RemoteDeviceContactBean, RemoteDeviceContactsAdapter.ViewHolder>() {

    /**
     * The holder inflates its own binding from the parent by default, without attaching it, so
     * onCreateViewHolder only passes the parent.
     */
    class ViewHolder(parent: ViewGroup,
                     val binding: ItemWatchContactBinding = ItemWatchContactBinding.inflate(
                             LayoutInflater.from(parent.context), parent, false
                     )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: RemoteDeviceContactBean?) {
        // A null item skips both assignments, so a recycled row keeps the previous contact's name
        // and phone.
        item?.run {
            holder.binding.nameText.text = name
            holder.binding.phoneText.text = phone
        }
    }

}
