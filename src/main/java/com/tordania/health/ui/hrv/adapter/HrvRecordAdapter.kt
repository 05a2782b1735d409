/*
 * Binds heart-rate-variability record rows in a RecyclerView list, one view holder per row
 * inflated from a shared record-list layout. Each bind writes the value, an optional level label
 * with its colour, the date and a source line. The record mode decides both the source text and
 * whether the detail view shows.
 */
package com.tordania.health.ui.hrv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.HrvRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding

/**
 * Holders are built by onCreateViewHolder and filled by onBindViewHolder, which reads each Detail
 * only and keeps no per-row state.
 */
class HrvRecordAdapter : BaseQuickAdapter<HrvRecordListBean.Detail, HrvRecordAdapter.ViewHolder>() {
    var enabled: Boolean = true

    class ViewHolder(parent: ViewGroup, val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HrvRecordListBean.Detail?) {
        // A null item leaves the recycled row showing whatever it held before.
        item?: return
        holder.binding.run {
            value.text = item.hrv.toString()
            // HRV rows carry no unit, so the unit view is blanked on every bind to clear text left
            // by an earlier row.
            unit.text = ""
            // A null level hides the label, and the when below then matches no branch; level codes
            // 1 to 4 each set both the text and a colour.
            level.isVisible = item.level != null
            when(item.level) {
                1 -> {
                    level.text = context.getString(com.tordania.health.R.string.on_the_low_side)
                    level.setTextColor(ContextCompat.getColor(context, R.color.color_3DD6BB))
                }
                2 -> {
                    level.text = context.getString(com.tordania.health.R.string.normal)
                    level.setTextColor(ContextCompat.getColor(context, R.color.color_00D03C))
                }
                3 -> {
                    level.text = "良好"
                    level.setTextColor(ContextCompat.getColor(context, R.color.color_FCBD32))
                }
                4 -> {
                    level.text = "优秀"
                    level.setTextColor(ContextCompat.getColor(context, R.color.color_FC6701))
                }
            }
            date.text = item.recordDate
            // The mode picks the inner string that fills the data source format: 2 gives manual
            // entry, 1 gives device records, and any other value, null included, gives unknown.
            source.text = context.getString(com.tordania.health.R.string.data_source_colon_s, context.getString(when(item.recordMode) {
                2 -> com.tordania.health.R.string.manual_entry
                1 -> com.tordania.health.R.string.device_records
                else -> com.tordania.health.R.string.unknown
            }))
            // Only manually entered records (mode 2) show the detail view.
            detail.isVisible = item.recordMode == 2
        }
    }
}
