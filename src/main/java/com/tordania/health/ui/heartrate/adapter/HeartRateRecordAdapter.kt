package com.tordania.health.ui.heartrate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding

class HeartRateRecordAdapter :
    BaseQuickAdapter<HeartRateRecordListBean.Detail, HeartRateRecordAdapter.ViewHolder>() {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HeartRateRecordListBean.Detail?) {
        // A null item binds nothing, so the row keeps whatever a recycled holder last showed.
        if (item == null) return
        holder.binding.run {
            // A missing reading is shown as "0", not left blank.
            value.text = (item.currHeartrateValue ?: 0).toString()
            unit.text = context.getString(R.string.times_min)
            // Visibility depends only on whether levelValue is null. A value other than 1 to 3
            // keeps the label visible without setting its text or color here.
            tvLevel.isVisible = item.levelValue != null

            when (item.levelValue) {
                1 -> {
                    tvLevel.text = context.getString(com.tordania.health.R.string.on_the_low_side)
                    val color = ContextCompat.getColor(context, R.color.color_3DD6BB)
                    tvLevel.setTextColor(color)
                }

                2 -> {
                    tvLevel.text = context.getString(com.tordania.health.R.string.normal)
                    val color = ContextCompat.getColor(context, R.color.color_00D03C)
                    tvLevel.setTextColor(color)
                }

                3 -> {
                    tvLevel.text = context.getString(com.tordania.health.R.string.on_the_high_side)
                    val color = ContextCompat.getColor(context, R.color.color_FE3534)
                    tvLevel.setTextColor(color)
                }
            }

            date.text = item.recordTimeValue

            // 1 means device and 2 means manual; any other value, including null, shows the
            // unknown label.
            val source = when (item.recordModeValue) {
                1 -> context.getString(com.tordania.health.R.string.device_records)
                2 -> context.getString(com.tordania.health.R.string.manual_entry)
                else -> context.getString(com.tordania.health.R.string.unknown)
            }
            this.source.text = context.getString(com.tordania.health.R.string.data_source_colon_s, source)
            // The detail arrow appears only for manual entries (mode 2) and is hidden otherwise,
            // so recycled rows are reset.
            ivDetail.isVisible = item.recordModeValue == 2
        }
    }
}
