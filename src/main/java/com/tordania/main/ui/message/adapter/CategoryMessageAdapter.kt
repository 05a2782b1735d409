/*
 * Shows one row per CategoryMessageBean in a RecyclerView through BaseQuickAdapter's create and
 * bind hooks. onCreateViewHolder builds a fresh holder with its own inflated binding, and
 * onBindViewHolder fills the count badge, title, content and time, then picks the row icon from
 * the category number.
 */
package com.tordania.main.ui.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemCategoryMessageBinding
import com.tordania.main.ui.message.bean.CategoryMessageBean

class CategoryMessageAdapter : BaseQuickAdapter<CategoryMessageBean,CategoryMessageAdapter.ViewHolder>() {
    /**
     * The default argument inflates a new binding, and false leaves attaching the view to the
     * RecyclerView itself.
     */
    class ViewHolder(parent: ViewGroup,val binding: ItemCategoryMessageBinding = ItemCategoryMessageBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CategoryMessageBean?) {
        item?.run {
            // A null count shows as "0", because setMsgCount takes text rather than a number.
            holder.binding.msgCount.setMsgCount(item.count?.toString() ?: "0")
            holder.binding.category.text = item.categoryTitle
            holder.binding.content.text = item.content
            holder.binding.time.text = item.lastSendTimeShowValue
            // Only category 2 gets ic_new_member_msg; every other value, null included, falls back
            // to ic_message_notic.
            when(item.category){
                2 ->{
                    holder.binding.icon.setImageResource(R.drawable.ic_new_member_msg)
                }
                else ->{
                    holder.binding.icon.setImageResource(R.drawable.ic_message_notic)
                }
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }
}
