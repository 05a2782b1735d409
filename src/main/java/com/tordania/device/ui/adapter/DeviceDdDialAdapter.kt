/*
 * Lists dial images, each item being an Int drawable resource id. The item at selectedPosition
 * gets the in-use label in an opaque color, and every other item gets a translucent label.
 */
package com.tordania.device.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.device.databinding.ItemDeviceDialBinding

class DeviceDdDialAdapter : BaseQuickAdapter<Int, DeviceDdDialAdapter.ViewHolder>() {
    class ViewHolder(mBinding: ItemDeviceDialBinding) : RecyclerView.ViewHolder(mBinding.root) {
        var binding: ItemDeviceDialBinding

        init {
            binding = mBinding
        }
    }

    /**
     * This starts at 0 and is only read here, so callers must change it and rebind to move the
     * in-use mark.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceDialBinding.inflate(LayoutInflater.from(parent.context), parent,
            false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: Int?) {
        // Items must be non-null resource ids, because a null item throws at the non-null
        // assertion.
        holder.binding.dialImage.setImageResource(item!!)
        holder.binding.nameText.text = if (selectedPosition == position) "正在使用" else "使用"
        // Both colors share the same RGB and differ only in alpha (FF against 50), so unselected
        // labels are a faded version of the selected one.
        holder.binding.nameText.setTextColor(Color.parseColor(if (selectedPosition == position) "#FF1296db" else "#501296db"))
    }
}
