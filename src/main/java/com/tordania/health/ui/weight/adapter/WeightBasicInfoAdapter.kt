/*
 * Shows each String in the list as a single line of text in an ItemWeightBasicInfoBinding row.
 */
package com.tordania.health.ui.weight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.databinding.ItemWeightBasicInfoBinding

class WeightBasicInfoAdapter :
    BaseQuickAdapter<String, WeightBasicInfoAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: String?
    ) {
        // Null strings are skipped, which leaves the recycled row's previous text in place.
        item?.apply {
            holder.binding.text.text = item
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
     * Inflated against parent without attaching, leaving the attachment to RecyclerView.
     */
    class ViewHolder(parent: ViewGroup, val binding: ItemWeightBasicInfoBinding = ItemWeightBasicInfoBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
