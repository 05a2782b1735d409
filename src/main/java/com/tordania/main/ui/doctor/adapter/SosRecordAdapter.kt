/*
 * Binds WarningRecordBean items into SOS call list rows of a BaseQuickAdapter, with one
 * ItemSosCallListBinding per holder. onCreateViewHolder inflates a fresh row for each holder.
 * onBindViewHolder then rebuilds the title, status tag, buttons, location, content and time on
 * every bind, because holders are reused for other items.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemSosCallListBinding
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.widget.SexFormatter
import com.tordania.base.ktx.setVisible

/**
 * @Desc    : 医生主页，sos通话记录
 */
class SosRecordAdapter : BaseQuickAdapter<WarningRecordBean, SosRecordAdapter.ViewHolder>() {

    /**
     * Inflates the row with attachToRoot false because RecyclerView attaches the view itself; the
     * binding is kept so each bind can reach the row's views.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemSosCallListBinding = ItemSosCallListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        /**
         * viewType is not consulted, so every row uses the same layout.
         */
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: WarningRecordBean?) {
        // A null item leaves the holder showing whatever it last displayed.
        item?.run {
            holder.binding.run {
                if (!memberName.isNullOrEmpty()) {//被关注人名字
                    titleText.text = memberName
                    titleText.append(" ")
                } else {
                    // Clearing is needed because the appends below would otherwise add to the
                    // title left by the item this reused holder showed before.
                    titleText.text = ""
                }

                val sex = SexFormatter.format(item.sex)  //被关注人性别
                if (sex.isNotEmpty()) {
                    titleText.append(sex)
                    titleText.append(" ")
                }

                // Example: name "A", empty sex text and age 70 give "A 70岁"; with no age the title
                // keeps its trailing space.
                if (age != null) {
                    titleText.append("${age}岁")
                }

                when (item.status) {
                    // Of the two status branches, each shows exactly one of the view and handle
                    // buttons.
                    1 -> {//已处理
                        statusTag.text = "已处理"
                        statusTag.setBackgroundColor(Color.parseColor("#ECF0F6"))
                        statusTag.setTextColor(Color.parseColor("#8F94A4"))
                        btnHandle.setVisible(false)
                        btnView.setVisible(true)
                    }
                    0->{//待处理
                        statusTag.text = "待处理"
                        statusTag.setBackgroundColor(Color.parseColor("#26FC513B"))
                        statusTag.setTextColor(Color.parseColor("#FC513B"))
                        btnHandle.setVisible(true)
                        btnView.setVisible(false)
                    }
                }
                locationText.text = locationDesc
                contentText.text = label
                timeText.text = createTime
            }
        }
    }
}
