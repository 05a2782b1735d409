/*
 * Binds stress record details into list rows. Each row shows the numeric stress value and a level
 * label whose text and color come from the level code. It also shows the record's preformatted
 * time and a fixed device-records source. The unit text is cleared and the detail view is hidden
 * on every bind, so recycled rows never keep them.
 */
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
import com.tordania.base.ktx.setVisible

class StressRecordAdapter :
    BaseQuickAdapter<StressRecordListBean.Detail, StressRecordAdapter.ViewHolder>() {
    var enabled: Boolean = true

    /**
     * The row is inflated from parent; the context parameter is not used.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: StressRecordListBean.Detail?
    ) {
        // A null item binds nothing, so the holder keeps whatever a previous bind left in it.
        item?.run {
            val binding = holder.binding

            binding.value.text = "$stress"
            binding.unit.text = ""
            // A null level hides the label. The when below sets text and color only for codes 1 to
            // 4; for example, level 4 shows the fourth label in color_FC6701.
            binding.level.setVisible(level != null)
            when (level) {
                1 -> {
                    binding.level.text = "平静"
                    binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_3DD6BB))
                }
                2 -> {
                    binding.level.text = "舒缓"
                    binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_00D03C))
                }
                3 -> {
                    binding.level.text = "紧张"
                    binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_FCBD32))
                }
                4 -> {
                    binding.level.text = "焦虑"
                    binding.level.setTextColor(ContextCompat.getColor(context, R.color.color_FC6701))
                }
            }
            // Shown as received; no formatting happens here.
            binding.date.text = recordTimeStr
            binding.source.text = context.getString(com.tordania.health.R.string.device_records)
            binding.detail.setVisible(false)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the item view itself; parent
     * supplies only the layout params.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthDataRecordListBinding = ItemHealthDataRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
