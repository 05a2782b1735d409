/*
 * Lists risk texts, one String per ItemWeightRiskBinding row.
 */
package com.tordania.health.ui.weight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.databinding.ItemWeightRiskBinding

class WeightRiskAdapter :
    BaseQuickAdapter<String, WeightRiskAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: String?
    ) {
        // Unlike the other adapters, this one has no null check. A null item sets the TextView's
        // text to null, which displays as empty and clears any recycled text.
        holder.binding.text.text = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Inflated without attaching; RecyclerView attaches the row.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemWeightRiskBinding = ItemWeightRiskBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
