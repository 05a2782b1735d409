/*
 * Renders WeightLabel entries as rows with a name, a value, a unit and a status text whose colour
 * depends on the label's level. The colours come from com.tordania.common.R, not from the health
 * module's resources.
 */
package com.tordania.health.ui.weight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.databinding.ItemWeightDetailDataBinding

class WeightDetailAdapter :
    BaseQuickAdapter<WeightDataDetailBean.WeightLabel, WeightDetailAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: WeightDataDetailBean.WeightLabel?
    ) {
        // A null label skips binding entirely, including the colour, so the row keeps its earlier
        // state.
        item?.apply {
            holder.binding.name.text = label
            holder.binding.statusText.text = levelName
            holder.binding.value.text = value
            holder.binding.unit.text = unit
            // Levels 1 to 4 each pick a distinct colour. Any other value falls back to
            // color_00D03C, the same as level 2, so a label with level 7 is coloured like a level
            // 2 one.
            holder.binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context, when (level) {
                        1 -> R.color.color_3DD6BB
                        2 -> R.color.color_00D03C
                        3 -> R.color.color_FC6701
                        4 -> R.color.color_FE3534
                        else -> R.color.color_00D03C
                    }
                )
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The row layout is inflated without attaching; RecyclerView adds it.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemWeightDetailDataBinding = ItemWeightDetailDataBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
