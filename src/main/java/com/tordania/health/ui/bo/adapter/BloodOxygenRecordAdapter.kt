/*
 * Binds each blood oxygen record to a list row showing the concentration with a percent unit, a
 * coloured level label, the record time and where the record came from. The ViewHolder inflates
 * its own row binding from the parent. onBindViewHolder fills that binding from the item and shows
 * the detail view only for manually entered records.
 */
package com.tordania.health.ui.bo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.R
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding
import com.tordania.base.ktx.setVisible

class BloodOxygenRecordAdapter : BaseQuickAdapter<BoRecordListBean.Detail, BloodOxygenRecordAdapter.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: BoRecordListBean.Detail?) {
        item?.apply {
            // A missing concentration shows as 0.
            holder.binding.value.text = (item.concentration ?: 0).toString()
            holder.binding.unit.text = context.getString(R.string.percent)
            // The level label is hidden when level is null; level 1 shows normal in one colour and
            // level 2 shows on the low side in another.
            holder.binding.level.setVisible(item.level != null)
            when (item.level) {
                1 -> {
                    holder.binding.level.text = context.getString(R.string.normal)
                    holder.binding.level.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.color_00D03C))
                }
                2 -> {
                    holder.binding.level.text = context.getString(R.string.on_the_low_side)
                    holder.binding.level.setTextColor(ContextCompat.getColor(context, com.tordania.common.R.color.color_3DD6BB))
                }
            }
            holder.binding.date.text = item.recordTime
            // recordMode 1 maps to device records, 2 to manual entry, and any other value, null
            // included, to unknown; for example, recordMode 3 shows unknown.
            val sourceId = when {
                item.recordMode == 1 -> R.string.device_records
                item.recordMode == 2 -> R.string.manual_entry
                else -> R.string.unknown
            }
            holder.binding.source.text = context.getString(R.string.data_source_colon_s, context.getString(sourceId))
            holder.binding.detail.setVisible(item.recordMode == 2)
        }
    }

    /**
     * Callers pass only the parent; the default binding inflates the row without attaching it,
     * because RecyclerView attaches the root itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
