/*
 * Shows each surgery entry as a two-row item, with the surgery name in the first row and the
 * operative date in the second. Labels come from string resources and values are copied from the
 * bean on every bind. The first label resolves through the imported common R class, while the
 * second names the main module's R in full.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.main.databinding.ItemHealthHistoryAddOptionBinding
import com.tordania.main.ui.profile.bean.SurgicalBean

/**
 * 手术史新增选项使用的adapter
 */
class SurgicalHistoryAddOptionAdapter : BaseQuickAdapter<SurgicalBean, SurgicalHistoryAddOptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: SurgicalBean?) {
        item?.let {
            // The appellation string comes from the common module's resources, because that is the
            // R class imported here.
            holder.binding.tvItem1Name.text = context.getString(R.string.appellation)
            holder.binding.tvItem1Value.text = it.surgeryName
            // Fully qualified because the imported R refers to the common module, and this string
            // belongs to the main module.
            holder.binding.tvItem2Name.text = context.getString(com.tordania.main.R.string.operative_date)
            holder.binding.tvItem2Value.text = it.surgeryTime
        }
    }


    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemHealthHistoryAddOptionBinding = ItemHealthHistoryAddOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
