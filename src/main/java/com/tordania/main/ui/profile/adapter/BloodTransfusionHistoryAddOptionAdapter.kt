/*
 * Shows each blood transfusion entry as a two-row item, with the reason in the first row and the
 * transfusion date in the second. Each row pairs a fixed label from string resources with the
 * matching bean value. It uses the same item layout binding as the medical, surgical and trauma
 * add-option adapters, and only the labels and bean fields differ.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemHealthHistoryAddOptionBinding
import com.tordania.main.ui.profile.bean.BloodTransfusionBean

/**
 * 输血史新增选项使用的adapter
 */
class BloodTransfusionHistoryAddOptionAdapter : BaseQuickAdapter<BloodTransfusionBean, BloodTransfusionHistoryAddOptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: BloodTransfusionBean?) {
        item?.let {
            // Labels are set again on every bind along with the values, because onCreateViewHolder
            // only inflates the layout and never fills in any text.
            holder.binding.tvItem1Name.text = context.getString(R.string.reason)
            holder.binding.tvItem1Value.text = it.transfusionReason
            holder.binding.tvItem2Name.text = context.getString(R.string.blood_transfusion_date)
            holder.binding.tvItem2Value.text = it.transfusionTime
        }
    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthHistoryAddOptionBinding = ItemHealthHistoryAddOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
