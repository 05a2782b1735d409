/*
 * Binds a food list: each row shows the food's name and a calorie label per 100 g. Each ViewHolder
 * inflates its own row binding from the parent it is created for.
 */
package com.tordania.health.ui.diet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.bean.FoodListBean
import com.tordania.health.databinding.ItemDietFoodBinding

class FoodListAdapter : BaseQuickAdapter<FoodListBean, FoodListAdapter.ViewHolder>() {
    class ViewHolder(parent: ViewGroup, val binding: ItemDietFoodBinding = ItemDietFoodBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: FoodListBean?) {
        if (bean != null) {
            holder.binding.name.text = bean.name
            // value is treated as calories per gram and multiplied by 100, then truncated by
            // toInt; a value of 0.526 shows as "52千卡/100g".
            holder.binding.spec.text = "${(bean.value * 100).toInt()}千卡/100g"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup,viewType: Int): ViewHolder{
        return ViewHolder(parent)
    }

}
