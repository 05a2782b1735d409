/*
 * Binds each ECG history record to a row that shows its date, HRV value and heart rate as text,
 * inflating a fresh row binding for each new view holder.
 */
package com.tordania.health.ui.ecg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.databinding.ItemEcgHistoryBinding

class EcgHistoryAdapter :
    BaseQuickAdapter<EcgHistoryBean, EcgHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: EcgHistoryBean?) {
        // A null item returns early and leaves the row's text as it was.
        item ?: return
        holder.binding.run {
            time.text = item.date
            hrv.text = item.hrv.toString()
            hr.text = item.heartRate.toString()
        }
    }

    /**
     * The binding is inflated against parent without being attached to it, and its root becomes
     * the holder's itemView.
     */
    class ViewHolder(parent: ViewGroup,
                     val binding: ItemEcgHistoryBinding =
                         ItemEcgHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

}
