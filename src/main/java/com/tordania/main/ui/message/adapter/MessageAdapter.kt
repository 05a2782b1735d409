/*
 * Shows MessageBean rows with the same row layout as the category list, plus an optional selector
 * per row. A selection mode flag and a list of selected ids live on the adapter, and every bind
 * reads both. Callers edit selectedIds themselves and refresh the rows, while setSelectionMode
 * resets the ids and rebinds the whole list.
 */
package com.tordania.main.ui.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemCategoryMessageBinding
import com.tordania.main.ui.message.bean.MessageBean

class MessageAdapter : BaseQuickAdapter<MessageBean,MessageAdapter.ViewHolder>() {
    class ViewHolder(parent: ViewGroup,val binding: ItemCategoryMessageBinding = ItemCategoryMessageBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the idValue of each selected row. The adapter only reads this list while binding and
     * clears it when the mode changes.
     */
    val selectedIds: MutableList<String> = mutableListOf()

    /**
     * Outside code can only change this flag through setSelectionMode, which also resets the
     * selection.
     */
    var selectionMode = false
        private set

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MessageBean?) {
        item?.run {
            holder.binding.category.text = item.titleValue
            holder.binding.content.text = item.contentValue
            holder.binding.time.text = item.sendTimeValue
            when(item.categoryValue){
                2 ->{
                    holder.binding.icon.setImageResource(R.drawable.ic_new_member_msg)
                }
                else ->{
                    holder.binding.icon.setImageResource(R.drawable.ic_message_notic)
                }
            }
            // The selector is hidden outside selection mode. Inside it, the selector's selected
            // state mirrors whether this row's id is in selectedIds, found by a linear scan.
            if(selectionMode){
                holder.binding.selector.visibility = View.VISIBLE
                holder.binding.selector.isSelected = selectedIds.contains(item.idValue)
            }else{
                holder.binding.selector.visibility = View.GONE
            }


        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Switching the mode either way drops all earlier selections and rebinds every row, because
     * each selector's visibility depends on the flag.
     */
    fun setSelectionMode(value:Boolean){
        selectionMode = value
        selectedIds.clear()
        notifyDataSetChanged()
    }

}
