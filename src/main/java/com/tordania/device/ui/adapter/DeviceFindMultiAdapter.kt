/*
 * Lists scanned BluetoothDevice entries as single-choice rows. Each row's checkbox reflects
 * selectedPosition, and tapping a row moves the selection there and rebinds both the old and the
 * new row. A divider is shown under every row except the last.
 */
package com.tordania.device.ui.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.device.databinding.ItemDeviceFindMultiBinding

import com.tordania.base.ktx.setVisible

class DeviceFindMultiAdapter : BaseQuickAdapter<BluetoothDevice, DeviceFindMultiAdapter.ViewHolder>() {
    class ViewHolder(parent: ViewGroup, val binding: ItemDeviceFindMultiBinding = ItemDeviceFindMultiBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The value -1 means nothing is chosen; no row index equals it, so all checkboxes start
     * unchecked.
     */
    var selectedPosition = -1

    /**
     * This suppresses the lint permission check on reading the device name; the method itself does
     * no permission check.
     */
    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, device: BluetoothDevice?) {
        // The last row is found through itemCount - 1. With 3 items, rows 0 and 1 show the line
        // and row 2 hides it.
        holder.binding.bottomLine.setVisible(position!=itemCount-1)
        holder.binding.checkBox.isChecked = selectedPosition == position
        holder.binding.nameText.text = device?.name ?: "未知设备".takeIf { "".isEmpty() } ?: ""
        holder.binding.contentLayout.setOnClickListener {
            // Tapping the row that is already selected does nothing. Otherwise the old row is
            // rebound to clear its checkbox and the tapped row is rebound to check its own.
            if (selectedPosition != position){
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(position)
            }
        }
    }
}
