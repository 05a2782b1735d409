/*
 * Binds video chat appointment records into list rows, showing the appointment time, the
 * application time and a colored status tag chosen from applyStatus. The adapter library calls
 * onCreateViewHolder to inflate a row binding held in ViewHolder, then calls onBindViewHolder for
 * each position to fill it. The operation group is visible only for pending and rejected records.
 */
package com.tordania.main.ui.appointment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemVideoChatAppointmentBinding
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.base.ktx.setVisible

class VideoAppointmentAdapter : BaseQuickAdapter<VideoChatApplyRecordBean, VideoAppointmentAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: VideoChatApplyRecordBean?) {
        // A null item leaves the row exactly as it was last bound.
        if (bean != null) {
            holder.binding.tvAppointmentTime.text = "预约时间：${bean.applyTime}"
            holder.binding.tvApplyTime.text = "申请时间：${bean.createTime}"

            // Hidden first because holders are reused, and only statuses 0 (pending review) and 2
            // (rejected) turn it back on. Without this reset, a row recycled from a pending item
            // would keep its operation group.
            holder.binding.groupOpt.setVisible(false)
            when (bean.applyStatus) {
                0 -> {
                    holder.binding.rtvStatus.text = "待审核"
                    holder.binding.rtvStatus.setBackgroundColor(Color.parseColor("#F9F1EB"))
                    holder.binding.rtvStatus.setTextColor(Color.parseColor("#F98F39"))

                    holder.binding.groupOpt.setVisible(true)
                }
                1 -> {
                    holder.binding.rtvStatus.text = "生效中"
                    holder.binding.rtvStatus.setBackgroundColor(Color.parseColor("#EBF6E3"))
                    holder.binding.rtvStatus.setTextColor(Color.parseColor("#62AA30"))
                }
                2 -> {
                    holder.binding.rtvStatus.text = "已驳回"
                    holder.binding.rtvStatus.setBackgroundColor(Color.parseColor("#FCECEC"))
                    holder.binding.rtvStatus.setTextColor(Color.parseColor("#FF2222"))

                    holder.binding.groupOpt.setVisible(true)
                }
                // Statuses 3 (cancelled) and 4 (completed) share the same grey background and text
                // colors and differ only in their label.
                3 -> {
                    holder.binding.rtvStatus.text = "已取消"
                    holder.binding.rtvStatus.setBackgroundColor(Color.parseColor("#F3F5F7"))
                    holder.binding.rtvStatus.setTextColor(Color.parseColor("#898989"))
                }
                4 -> {
                    holder.binding.rtvStatus.text = "已完成"
                    holder.binding.rtvStatus.setBackgroundColor(Color.parseColor("#F3F5F7"))
                    holder.binding.rtvStatus.setTextColor(Color.parseColor("#898989"))
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The binding defaults to a fresh inflation against the parent without attaching it, because
     * RecyclerView attaches rows itself.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemVideoChatAppointmentBinding = ItemVideoChatAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
