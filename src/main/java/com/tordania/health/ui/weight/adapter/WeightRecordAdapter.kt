/*
 * Binds WeightRecordListBean.Detail entries into health record rows. Each row shows the weight in
 * kilograms, the record date and time, and a data source line chosen from recordMode. The level
 * view is always hidden, and the detail view appears only for manually entered records.
 */
package com.tordania.health.ui.weight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.R
import com.tordania.health.bean.WeightRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding

class WeightRecordAdapter :
    BaseQuickAdapter<WeightRecordListBean.Detail, WeightRecordAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: WeightRecordListBean.Detail?
    ) {
        item?.apply {
            // A null weight is shown as "0"; the unit is fixed to the kg string rather than taken
            // from the record.
            holder.binding.value.text = (weight ?: 0).toString()
            holder.binding.unit.text = context.getString(R.string.kg)
            holder.binding.level.isVisible = false
            // Date and time are joined by a single space into one text.
            holder.binding.date.text =
                "${recordDate} ${recordTime}"
            // Every branch sets both source and detail visibility, so a recycled row never keeps
            // the previous record's values. For recordMode 2, the source reads data_source_colon_s
            // filled with the manual_entry string and detail is shown. Mode 1 uses device_records,
            // and any other mode uses unknown; both of these hide detail.
            when (recordMode) {
                1 -> {
                    holder.binding.source.text = context
                        .getString(
                            R.string.data_source_colon_s,
                            context.getString(R.string.device_records)
                        )
                    holder.binding.detail.isVisible = false
                }

                2 -> {
                    holder.binding.source.text = context
                        .getString(
                            R.string.data_source_colon_s,
                            context.getString(R.string.manual_entry)
                        )
                    holder.binding.detail.isVisible = true
                }

                else -> {
                    holder.binding.source.text = context
                        .getString(
                            R.string.data_source_colon_s,
                            context.getString(R.string.unknown)
                        )
                    holder.binding.detail.isVisible = false
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
