package com.tordania.health.ui.stress.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.databinding.ItemHealthDataRecordListBinding
import unnamed.isV

class StressRecordAdapter :
    BaseQuickAdapter<StressRecordListBean.Detail, StressRecordAdapter.ViewHolder>() {
    var enabled: Boolean = true

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: StressRecordListBean.Detail?
    ) {
        item?.run {
            val binding = holder.binding

            binding.value.text = "$stressValue"
            binding.unit.text = ""
            binding.tvLevel.isV(levelValue != null)
            when (levelValue) {
                1 -> {
                    binding.tvLevel.text = "平静"
                    binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_3DD6BB))
                }
                2 -> {
                    binding.tvLevel.text = "舒缓"
                    binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_00D03C))
                }
                3 -> {
                    binding.tvLevel.text = "紧张"
                    binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_FCBD32))
                }
                4 -> {
                    binding.tvLevel.text = "焦虑"
                    binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_FC6701))
                }
            }
            binding.date.text = recordTimeStrValue
            binding.source.text = context.getString(com.tordania.health.R.string.device_records)
            binding.ivDetail.isV(false)
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
