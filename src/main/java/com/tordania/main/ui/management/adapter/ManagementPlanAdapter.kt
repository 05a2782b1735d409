/*
 * Binds health plan rows with the template name, a formatted creation date and an optional status
 * marker chosen by workStatus.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemManagementPlanBinding
import com.tordania.main.ui.management.bean.HealthPlanBean

class ManagementPlanAdapter : BaseQuickAdapter<HealthPlanBean, ManagementPlanAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemManagementPlanBinding = ItemManagementPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: HealthPlanBean?) {
        /**
         * Null items are skipped, leaving the holder's previous content.
         */
        bean ?: return
        holder.binding.title.text = bean.templateName
        /**
         * createTime fills the placeholder of the date_colon_s format string.
         */
        holder.binding.date.text = context.getString(R.string.date_colon_s, bean.createTime)
        /**
         * Both markers are hidden first so recycled rows start clean; workStatus 1 then shows the
         * status view, 2 shows the icon, and any other value, such as 0, shows neither.
         */
        holder.binding.status.visibility = View.GONE
        holder.binding.statusIcon.visibility = View.GONE
        when (bean.workStatus) {
            1 -> {
                holder.binding.status.visibility = View.VISIBLE
            }
            2 -> {
                holder.binding.statusIcon.visibility = View.VISIBLE
            }
        }
    }

}
