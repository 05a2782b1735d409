/*
 * Binds ScaleWeightDetailBean items into rows that show a name, a unit and a value, each row
 * inflated from ItemScaleWeightDataBinding.
 */
package com.tordania.health.ui.weight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.bean.ScaleWeightDetailBean
import com.tordania.health.databinding.ItemScaleWeightDataBinding

class ScaleWeightDetailAdapter :
    BaseQuickAdapter<ScaleWeightDetailBean, ScaleWeightDetailAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: ScaleWeightDetailBean?
    ) {
        // A null item skips binding, so the row keeps whatever text it held before.
        item?.apply {
            holder.binding.name.text = name
            holder.binding.unit.text = unit
            holder.binding.value.text = value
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
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself; parent supplies the context and layout params.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemScaleWeightDataBinding = ItemScaleWeightDataBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
