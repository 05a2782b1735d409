/*
 * Shows home-screen health cards in a RecyclerView list: onCreateViewHolder inflates one item
 * layout per holder, and onBindViewHolder copies the card's name, value and unit into it. A null
 * item returns early and leaves the recycled row unchanged.
 */
package com.tordania.health.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.bean.HealthDataBean
import com.tordania.health.databinding.ItemHomeHealthDataBinding

class PortraitItemDataAdapter : BaseQuickAdapter<HealthDataBean.CardBean,PortraitItemDataAdapter.ViewHolder>() {
    class ViewHolder(parent: ViewGroup, val binding: ItemHomeHealthDataBinding = ItemHomeHealthDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: HealthDataBean.CardBean?) {
        val res = item?:return
        holder.binding.run {
            name.text = res.cardName
            value.text = res.value
            unit.text = res.unit
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }
}
