/*
 * Fills alarm list rows from WarningRecordBean items: a title from label, a level tag that also
 * colours the content text, a status tag with handle or view buttons, a member line built from
 * name, sex and age, and the content and time. Each holder captures the content text's layout
 * colours when it is created, and onBindViewHolder restores them for items without a known level.
 * Every view it touches is rewritten or cleared on each bind, because holders are reused across
 * items.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemWarningListBinding
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.widget.SexFormatter
import com.tordania.base.ktx.setVisible

/**
 * @Desc    : 医生主页，报警记录
 */
class WarningRecordAdapter : BaseQuickAdapter<WarningRecordBean, WarningRecordAdapter.ViewHolder>() {

    /**
     * Inflated detached from the parent; RecyclerView adds the root when it places the holder.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemWarningListBinding = ItemWarningListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        // the layout's own content colour, captured before any item is bound
        val contentTextColors = binding.tvContent.textColors
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // One layout serves all view types, and creating the holder here is also when
        // contentTextColors is captured from the fresh layout.
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: WarningRecordBean?) {
        item?.run {
            holder.binding.run {
                // The title shows label, while the alarm text itself goes to tvContent further
                // down.
                tvTitle.text = item.label

                // the level tag may have been hidden by a previously bound item
                tvLevel.setVisible(true)
                // Levels 1–3 set both the tag colour and the tvContent text colour. Any other
                // level, including null, hides the tag and restores the layout's content colour.
                when (item.alarmLevel) {
                    3 -> {
                        tvLevel.text = "3级"
                        tvLevel.setBackgroundColor(Color.parseColor("#F44B4B"))
                        tvContent.setTextColor(Color.parseColor("#F44B4B"))
                    }
                    2 -> {
                        tvLevel.text = "2级"
                        tvLevel.setBackgroundColor(Color.parseColor("#FA933D"))
                        tvContent.setTextColor(Color.parseColor("#FA933D"))
                    }
                    1 -> {
                        tvLevel.text = "1级"
                        tvLevel.setBackgroundColor(Color.parseColor("#43D37D"))
                        tvContent.setTextColor(Color.parseColor("#43D37D"))
                    }
                    else -> {
                        tvLevel.setVisible(false)
                        tvContent.setTextColor(holder.contentTextColors)
                    }
                }

                // Status 1 shows the view button and 0 the handle button, so either branch leaves
                // exactly one of them visible.
                when (item.status) {//0未处理 1已处理
                    1 -> {
                        tvStatus.text = "已处理"
                        tvStatus.setBackgroundColor(Color.parseColor("#ECF0F6"))
                        tvStatus.setTextColor(Color.parseColor("#8F94A4"))
                        btnHandle.setVisible(false)
                        btnView.setVisible(true)
                    }
                    0->{
                        tvStatus.text = "待处理"
                        tvStatus.setBackgroundColor(Color.parseColor("#26FC513B"))
                        tvStatus.setTextColor(Color.parseColor("#FC513B"))
                        btnHandle.setVisible(true)
                        btnView.setVisible(false)
                    }
                }

                if (!item.memberName.isNullOrEmpty()) {//被关注人名字
                    tvUserInfo.text = item.memberName
                    tvUserInfo.append(" ")
                } else {
                    // Reset so the appends below start from empty rather than from the previous
                    // item's text.
                    tvUserInfo.text = ""
                }

                val sex = SexFormatter.format(item.sex)  //被关注人性别
                if (sex.isNotEmpty()) {
                    tvUserInfo.append(sex)
                    tvUserInfo.append(" ")
                }

                // Example: name "A", sex text "S" and age 65 give "A S 65岁".
                if (item.age != null) {
                    tvUserInfo.append("${item.age}岁")
                }
                // Only the text is set here; its colour was already chosen by the level branch
                // above.
                tvContent.text = item.alarmContent

                tvTime.text = item.createTime
            }
        }
    }
}
