/*
 * Binds video-call application records into RecyclerView rows through BaseQuickAdapter.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder fills that holder's
 * time, user and mobile fields, then picks a status label, colors and visible buttons from
 * applyStatusValue. Holders are reused across positions, so each bind rebuilds the combined
 * user-info text from empty and hides all three buttons before the status branch turns some back
 * on.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemDoctorVideoApptBinding
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.doctor.widget.SexFormatter
import com.tordania.base.ktx.setVisible

class DoctorVideoApptAdapter : BaseQuickAdapter<VideoChatApplyRecordBean, DoctorVideoApptAdapter.ViewHolder>() {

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
        bean: VideoChatApplyRecordBean?
    ) {
        // A null item returns at once, so the holder keeps whatever the previous bind wrote into
        // it.
        bean ?: return
        val binding = holder.binding
        binding.tvTime.text = bean.applyTimeValue
        // The text is cleared first because the lines below only append; without this, a recycled
        // row would keep the previous record's name, sex and age. For example, a name, a non-empty
        // sex text and age 30 give name, space, sex, space, then 30 with the age suffix. A null
        // age after a name leaves a trailing space.
        binding.tvUserInfoText.text = ""
        val memberNameValue = bean.memberNameValue
        if(!memberNameValue.isNullOrEmpty()){
            binding.tvUserInfoText.text = memberNameValue
            binding.tvUserInfoText.append(" ")
        }
        val sex = SexFormatter.format(bean.sexValue)
        if(sex.isNotEmpty()){
            binding.tvUserInfoText.append(sex)
            binding.tvUserInfoText.append(" ")
        }
        val age = bean.ageValue
        if(age != null){
            binding.tvUserInfoText.append("${age}岁")
        }
        binding.tvMobile.text = bean.mobileValue
        binding.tvApplyTime.text = bean.createTimeValue
        binding.btnReject.setVisible(false)
        binding.btnEditTime.setVisible(false)
        binding.btnPassOrVideo.setVisible(false)
        // Status 0 shows the reject, edit-time and pass buttons. Status 1 shows edit-time and
        // gives the pass button its video text. Statuses 2 to 4 show no buttons, and any other
        // value keeps the buttons hidden from above. Each background is the text color's RGB with
        // an alpha byte in front; for example, 0x1A over FE7E13 is about 10% opacity.
        when(bean.applyStatusValue){
            0 ->{
                binding.tvStatus.text = "待审核"
                binding.tvStatus.setBackgroundColor(Color.parseColor("#1AFE7E13"))
                binding.tvStatus.setTextColor(Color.parseColor("#FE7E13"))
                binding.btnReject.setVisible(true)
                binding.btnEditTime.setVisible(true)
                binding.btnPassOrVideo.text = "审核通过"
                binding.btnPassOrVideo.setVisible(true)
            }
            1 ->{
                binding.tvStatus.text = "生效中"
                binding.tvStatus.setBackgroundColor(Color.parseColor("#1A4A8CFD"))
                binding.tvStatus.setTextColor(Color.parseColor("#4A8CFD"))
                binding.btnReject.setVisible(false)
                binding.btnEditTime.setVisible(true)
                binding.btnPassOrVideo.text = "立即视频"
                binding.btnPassOrVideo.setVisible(true)
            }
            2 -> {
                binding.tvStatus.text = "已驳回"
                binding.tvStatus.setBackgroundColor(Color.parseColor("#26FC513B"))
                binding.tvStatus.setTextColor(Color.parseColor("#FC513B"))

                binding.btnReject.setVisible(false)
                binding.btnEditTime.setVisible(false)
                binding.btnPassOrVideo.setVisible(false)
            }
            3 -> {
                binding.tvStatus.text = "已取消"
                binding.tvStatus.setBackgroundColor(Color.parseColor("#E4E7EC"))
                binding.tvStatus.setTextColor(Color.parseColor("#8F94A4"))

                binding.btnReject.setVisible(false)
                binding.btnEditTime.setVisible(false)
                binding.btnPassOrVideo.setVisible(false)
            }
            4 ->{
                binding.tvStatus.text = "已完成"
                binding.tvStatus.setBackgroundColor(Color.parseColor("#E4E7EC"))
                binding.tvStatus.setTextColor(Color.parseColor("#8F94A4"))

                binding.btnReject.setVisible(false)
                binding.btnEditTime.setVisible(false)
                binding.btnPassOrVideo.setVisible(false)
            }
        }
    }
    /**
     * parent is used only to inflate the default binding, and attachToRoot is false because
     * RecyclerView adds the row view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemDoctorVideoApptBinding =
            ItemDoctorVideoApptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
