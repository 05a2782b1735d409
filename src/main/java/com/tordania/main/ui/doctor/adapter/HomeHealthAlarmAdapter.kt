/*
 * Binds warning records into list rows showing the name, sex and age text, an alarm level badge,
 * content, time and handling status. The holder inflates the row once. onBindViewHolder rewrites
 * those views for each record as holders are reused for other positions.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemDoctorHomeAlarmInfoBinding
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.widget.SexFormatter
import com.tordania.base.ktx.setVisible

class HomeHealthAlarmAdapter : BaseQuickAdapter<WarningRecordBean, HomeHealthAlarmAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        bean: WarningRecordBean?
    ) {
        // A null item skips binding and leaves the recycled views as they were.
        bean ?: return
        val binding = holder.binding
        binding.name.text = bean.memberName
        // The formatted sex starts the text and the age is appended with a leading space. A sex
        // text and age 72 read as that text, a space, 72 and the age suffix. An empty sex result
        // leaves the text starting with the space.
        binding.sexAge.text = SexFormatter.format(bean.sex)
        if(bean.age != null){
            binding.sexAge.append(" ${bean.age}岁")
        }
        val level = binding.level
        // The badge is made visible before the branch because a recycled holder may have been
        // hidden by the else case. Any level other than 1, 2 or 3 hides it again.
        level.setVisible(true)
        when(bean.alarmLevel){
            1->{
                level.text = "1级"
                level.setBackgroundColor(Color.parseColor("#43D37D"))
            }
            2->{
                level.text = "2级"
                level.setBackgroundColor(Color.parseColor("#FA933D"))
            }
            3->{
                level.text = "3级"
                level.setBackgroundColor(Color.parseColor("#F44B4B"))
            }
            else->{
                level.setVisible(false)
            }
        }
        binding.content.text = bean.alarmContent
        binding.time.text = bean.createTime
        // Statuses 0 and 1 each set the label text, background and text color together. The 0x26
        // alpha byte makes the pending background a faint tint of about 15% of its red.
        when(bean.status){
            0->{
                binding.status.text = "待处理"
                binding.status.setBackgroundColor(Color.parseColor("#26FC513B"))
                binding.status.setTextColor(Color.parseColor("#F5511D"))
            }
            1->{
                binding.status.text = "已处理"
                binding.status.setBackgroundColor(Color.parseColor("#ECF0F6"))
                binding.status.setTextColor(Color.parseColor("#8F94A4"))
            }
        }
    }
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemDoctorHomeAlarmInfoBinding =
            ItemDoctorHomeAlarmInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
