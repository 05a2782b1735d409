/*
 * Fills one list row per heart rate record, colouring the level tag and showing a detail view only
 * for manually entered records. The ViewHolder inflates the row once and keeps its binding so
 * later binds reuse the same views.
 */
package com.tordania.health.ui.heartrate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.base.ktx.setVisible
import com.tordania.health.R
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding

/**
 * Binds one heart rate record per row: value in beats a minute, level label, time and data source.
 */
class HeartRateRecordAdapter : BaseQuickAdapter<HeartRateRecordListBean.Detail, HeartRateRecordAdapter.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Rows are recycled, so each bind sets every field, even the level text when its tag is
     * hidden. A null item leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HeartRateRecordListBean.Detail?) {
        item ?: return
        holder.binding.value.text = (item.currHeartrate ?: 0).toString()
        holder.binding.unit.text = context.getString(com.tordania.common.R.string.times_min)
        holder.binding.level.setVisible(item.level != null)
        // Level 1 is low and 3 is high, while 2, null or any other number falls to normal. For
        // example, level 5 shows the normal label and colour.
        val (text, color) = when (item.level) {
            1 -> R.string.on_the_low_side to com.tordania.common.R.color.color_3DD6BB
            3 -> R.string.on_the_high_side to com.tordania.common.R.color.color_FE3534
            else -> R.string.normal to com.tordania.common.R.color.color_00D03C
        }
        holder.binding.level.text = context.getString(text)
        holder.binding.level.setTextColor(ContextCompat.getColor(context, color))
        holder.binding.date.text = item.recordTime
        // Mode 1 is device and 2 is manual; anything else shows the unknown label.
        val sourceId = when (item.recordMode) {
            1 -> R.string.device_records
            2 -> R.string.manual_entry
            else -> R.string.unknown
        }
        holder.binding.source.text = context.getString(R.string.data_source_colon_s, context.getString(sourceId))
        holder.binding.detail.setVisible(item.recordMode == 2)
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
