/*
 * Fills each row of a shared health-data list layout from one temperature record.
 * onCreateViewHolder only wraps the parent, and the ViewHolder inflates the row binding itself.
 * onBindViewHolder then writes the value, unit, level label, date, source text and detail
 * visibility from the record's fields.
 */
package com.tordania.health.ui.temp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.R
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding
import com.tordania.base.ktx.setVisible
import com.tordania.common.R as CommonR

class TempRecordAdapter : BaseQuickAdapter<TempRecordListBean.Detail, TempRecordAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // The ViewHolder's default parameter does the inflating, so passing the parent is enough
        // here.
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: TempRecordListBean.Detail?) {
        // A null item leaves the holder's views exactly as they were last bound.
        if (item != null) {
            holder.binding.run {
                // A missing temperature is shown as "0" rather than left blank.
                value.text = (item.currRature ?: 0).toString()
                unit.text = context.getString(R.string.centigrade)
                // The level label is hidden when level is null. Levels 1, 2 and 3 map to low,
                // normal and high, each with its own colour.
                level.setVisible(item.level != null)
                when (item.level) {
                    1 -> {
                        level.text = context.getString(R.string.on_the_low_side)
                        level.setTextColor(
                            ContextCompat.getColor(
                                context,
                                CommonR.color.color_3DD6BB
                            )
                        )
                    }
                    2 -> {
                        level.text = context.getString(R.string.normal)
                        level.setTextColor(
                            ContextCompat.getColor(
                                context,
                                CommonR.color.color_00D03C
                            )
                        )
                    }
                    3 -> {
                        level.text = context.getString(R.string.on_the_high_side)
                        level.setTextColor(ContextCompat.getColor(context, CommonR.color.color_FE3534))
                    }
                }
                // recordTime is shown as delivered, with no date formatting applied here.
                date.text = item.recordTime
                // recordMode 1 means a device record and 2 a manual entry; any other value,
                // null included, shows as unknown.
                source.text = context.getString(
                    R.string.data_source_colon_s,
                    context.getString(
                        when (item.recordMode) {
                            1 -> R.string.device_records
                            2 -> R.string.manual_entry
                            else -> R.string.unknown
                        }
                    )
                )
                // The detail view is shown only for manual entries (recordMode 2) and is hidden
                // for device and unknown records.
                detail.setVisible(item.recordMode == 2)
            }
        }
    }

    /**
     * The binding is inflated with the parent's layout params but attachToRoot false, because
     * RecyclerView adds the root view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
