/*
 * Binds rows of blood-pressure records for a BaseQuickAdapter list, with one BpRecordListBean.Day
 * per row. Each bind writes the reading as sbp/dbp with an mmHg unit, turns the numeric level into
 * a colored label and shows the record time. It also turns recordMode into a source label and
 * shows the detail icon only for manual entries. The views for each row are reached through
 * ViewHolder's binding.
 */
package com.tordania.health.ui.bp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding

class BpRecordAdapter : BaseQuickAdapter<BpRecordListBean.Day, BpRecordAdapter.ViewHolder>() {

    var enabled = true

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = ViewHolder(parent)
    override fun onBindViewHolder(holder: ViewHolder, position: Int, day: BpRecordListBean.Day?) {
        // A null item returns early, so the holder keeps whatever it showed before.
        if (day == null) return
        val binding = holder.binding
        // With sbp 120 and dbp 80, the text reads "120/80". The unit and colors come from the
        // imported common R, while labels use the health module's R by full name.
        binding.value.text = "${day.sbp}/${day.dbp}"
        binding.unit.text = context.getString(R.string.mm_hg)

        val showLevel = day.level != null
        binding.level.isVisible = showLevel // 不显示的时候不占用坑位

        // Levels 1 to 6 each set their own label and color, in the same order as
        // BpRecordListActivity's tabs after "all". For example, level 4 shows the mild label in
        // color_FC6701.
        when (day.level) {
            1 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.on_the_low_side)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_3DD6BB))
            }
            2 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.normal)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_00D03C))
            }
            3 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.normal_high_value)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_FCBD32))
            }
            4 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.mild)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_FC6701))
            }
            5 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.moderate)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_FE3534))
            }
            6 -> {
                binding.level.text = context.getString(com.tordania.health.R.string.severe)
                binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_BE4B4E))
            }
        }
        binding.date.text = day.recordTime
        // The outer string is a format with one argument. recordMode 1 fills it with the
        // device-records label, 2 with manual entry, and any other value with unknown.
        binding.source.text = context.getString(
            com.tordania.health.R.string.data_source_colon_s, context.getString(
                when (day.recordMode) {
                    1 -> com.tordania.health.R.string.device_records
                    2 -> com.tordania.health.R.string.manual_entry
                    else -> com.tordania.health.R.string.unknown
                }
            )
        )
        binding.detail.isVisible = day.recordMode == 2 // 仅手动录入的数据显示详情图标
    }

    /**
     * By default, the binding is inflated from the parent's context with attachToRoot set to
     * false, because RecyclerView attaches item views itself. onCreateViewHolder relies on this
     * default.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
