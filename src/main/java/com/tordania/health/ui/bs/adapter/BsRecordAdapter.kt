/*
 * Binds blood sugar record days into list rows. Each row shows the concentration with a fixed
 * mmol/L unit, a before/after-meal tag, an optional level label, the record time, the data source
 * and a detail marker. onCreateViewHolder only inflates the row layout through ViewHolder.
 * onBindViewHolder then maps the item's numeric codes for meal, level and recordMode to strings
 * and colours.
 */
package com.tordania.health.ui.bs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding
import com.tordania.base.ktx.setVisible
import com.tordania.health.R as HealthR

/**
 * 血糖记录适配器
 */
class BsRecordAdapter : BaseQuickAdapter<BsRecordListBean.Day, BsRecordAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(parent)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: BsRecordListBean.Day?
    ) {
        // A null item binds nothing, and the row's views keep whatever they already show.
        item?.let {
            holder.binding.run {
                // A missing concentration is displayed as 0, so a null value becomes the text "0".
                value.text = (it.concentration ?: 0).toString()
                // 血糖单位
                unit.text = context.getString(R.string.mmol_l)
                // 血糖等级
                level.setVisible(it.level != null)
                // The tag is always visible, and only its text and background colour depend on the
                // meal code.
                tag.setVisible(true)
                // Only meal == 1 counts as before a meal, and every other value, null included, is
                // labelled after a meal with the other colour.
                if (it.meal == 1) {
                    tag.text = context.getString(HealthR.string.before_meal)
                    tag.setBackgroundColor(ContextCompat.getColor(context, R.color.color_7AC2FF))
                } else {
                    tag.text = context.getString(HealthR.string.after_meal)
                    tag.setBackgroundColor(ContextCompat.getColor(context, R.color.color_21CCBE))
                }

                // Codes 1 to 5 run from low through normal, mild and moderate to severe, each with
                // its own text colour. A null level matches no branch and is hidden by the
                // visibility set just above.
                when (it.level) {
                    1 -> {
                        level.text = context.getString(HealthR.string.on_the_low_side)
                        level.setTextColor(ContextCompat.getColor(context, R.color.color_3DD6BB))
                    }
                    2 -> {
                        level.text = context.getString(HealthR.string.normal)
                        level.setTextColor(ContextCompat.getColor(context, R.color.color_00D03C))
                    }
                    3 -> {
                        level.text = context.getString(HealthR.string.mild)
                        level.setTextColor(ContextCompat.getColor(context, R.color.color_FC6701))
                    }
                    4 -> {
                        level.text = context.getString(HealthR.string.moderate)
                        level.setTextColor(ContextCompat.getColor(context, R.color.color_FE3534))
                    }
                    5 -> {
                        level.text = context.getString(HealthR.string.severe)
                        level.setTextColor(ContextCompat.getColor(context, R.color.color_BE4B4E))
                    }
                }

                // 时间
                date.text = it.recordTime
                // 数据来源

                source.text = context.getString(
                    HealthR.string.data_source_colon_s,
                    context.getString(
                        when (it.recordMode) {
                            // Code 1 means a device record and 2 means manual entry, while null or
                            // any other code puts the unknown string into the data-source
                            // template.
                            1 -> HealthR.string.device_records
                            2 -> HealthR.string.manual_entry
                            else -> HealthR.string.unknown
                        }
                    )
                )
                // 是否显示详情
                detail.setVisible(it.recordMode == 2)
            }
        }
    }

    /**
     * Inflates with attachToParent false because RecyclerView adds the item view itself, and
     * parent supplies the context and layout parameters.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding =
            ItemHealthDataRecordListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(binding.root)
}
