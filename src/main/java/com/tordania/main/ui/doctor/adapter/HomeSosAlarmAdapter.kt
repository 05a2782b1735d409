/*
 * Binds SOS warning records into list rows showing the member name, sex and age, location
 * description, time and handling status. It uses the same inflate-once, bind-per-position flow as
 * the health alarm list but has no level badge.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemDoctorHomeSosInfoBinding
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.widget.SexFormatter

class HomeSosAlarmAdapter : BaseQuickAdapter<WarningRecordBean, HomeSosAlarmAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: WarningRecordBean?) {
        bean ?: return
        val binding = holder.binding
        binding.name.text = bean.memberName
        // The age is appended after the formatted sex with a leading space. With a null age, only
        // the sex text remains.
        binding.sexAge.text = SexFormatter.format(bean.sex)
        if(bean.age != null){
            binding.sexAge.append(" ${bean.age}岁")
        }
        binding.address.text = bean.locationDesc
        binding.time.text = bean.createTime
        // Statuses 0 and 1 each set text, background and text color as a group. The 0x26 alpha
        // byte makes the first background a light tint of the red used elsewhere.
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

    /**
     * The default binding inflates from the parent's context without attaching, since RecyclerView
     * attaches the row view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemDoctorHomeSosInfoBinding =
            ItemDoctorHomeSosInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
