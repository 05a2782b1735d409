/*
 * Binds task rows that each have two alternative layouts. Task types 0 and 1 show the health
 * layout, with a title, progress text and an icon chosen by detailType. Type 2 shows the other
 * layout with a fixed icon. The constructor flag decides once, for the whole adapter, whether both
 * layouts get a white rounded background instead of the layout's own.
 */
package com.tordania.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemTodayTaskBinding
import com.tordania.main.ui.home.bean.TaskListBean

// grayBg 为 false 时，条目使用白色圆角背景
class TaskListAdapter(val grayBg: Boolean = true) : BaseQuickAdapter<TaskListBean.Task, TaskListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, task: TaskListBean.Task?) {
        // A null task returns early and leaves the recycled row unchanged.
        task ?: return
        holder.binding.run {
            // This is applied only when grayBg is false and is never undone, which holds because
            // the flag is a val and cannot differ per row.
            if (!grayBg) {
                layoutHealth.setBackgroundResource(com.tordania.common.R.drawable.common_shape_white_corner_7_bg)
                layoutOther.setBackgroundResource(com.tordania.common.R.drawable.common_shape_white_corner_7_bg)
            }
            // A type outside 0, 1 and 2 changes nothing, so the row keeps the visibility and text
            // of whatever it showed before.
            when (task.type) {
                0, 1 -> {
                    layoutOther.visibility = View.GONE
                    layoutHealth.visibility = View.VISIBLE
                    tvName.text = task.title
                    tvValue.text = task.finishSituation
                    ivIcon.setImageResource(
                        when (task.detailType) {//3运动，5体重，6血压，7心率，8血糖，9血氧，10体温，12饮水
                            3 -> R.drawable.ic_today_task_sport
                            4 -> R.drawable.ic_today_task_notic
                            5 -> R.drawable.ic_today_task_weight
                            6 -> R.drawable.ic_today_task_bp
                            7 -> R.drawable.ic_today_task_heart_rate
                            8 -> R.drawable.ic_today_task_bs
                            9 -> R.drawable.ic_today_task_spo2
                            10 -> R.drawable.ic_today_task_temp
                            11 -> R.drawable.ic_today_task_ecg
                            12 -> R.drawable.ic_today_task_drink
                            13 -> R.drawable.ic_today_task_heart_rate
                            14 -> R.drawable.ic_today_task_notic

                            200 -> R.drawable.ic_today_task_diet// 营养检测
                            201 -> R.drawable.ic_today_task_drink// 饮水打卡
                            202 -> R.drawable.ic_today_task_step_count// 活动打卡
                            else -> R.drawable.ic_today_task_notic
                        }
                    )
                }

                // The health-layout views keep their earlier text here, but they are hidden.
                2 -> {
                    layoutOther.visibility = View.VISIBLE
                    layoutHealth.visibility = View.GONE
                    tvTitle.text = task.title
                    ivOtherIcon.setImageResource(R.drawable.ic_today_task_read)
                }
            }
        }
    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemTodayTaskBinding = ItemTodayTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
