/*
 * Shows each medical history entry as a two-row item, with the disease in the first row and the
 * diagnosis time in the second. Labels come from string resources and values are copied straight
 * from the bean on every bind. It uses the same item layout binding as the other history
 * add-option adapters, and only the label strings and bean fields differ.
 */
package com.tordania.main.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemHealthHistoryAddOptionBinding
import com.tordania.main.ui.profile.bean.MedicalHistoryBean

/**
 * 病史新增选项使用的adapter
 */
class MedicalHistoryAddOptionAdapter : BaseQuickAdapter<MedicalHistoryBean, MedicalHistoryAddOptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MedicalHistoryBean?) {
        item?.let {
            // Labels are rewritten on each bind because the holder is created without any text
            // filled in.
            holder.binding.tvItem1Name.text = context.getString(R.string.disease)
            holder.binding.tvItem1Value.text = it.sickness
            holder.binding.tvItem2Name.text = context.getString(R.string.diagnosis_time)
            holder.binding.tvItem2Value.text = it.sicknessTime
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
