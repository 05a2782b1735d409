/*
 * Binds specialist recommendation rows, showing a labelled recommendation time and the department
 * name. The ViewHolder inflates its own binding from the parent, every row uses one view type, and
 * null items leave the holder untouched.
 */
package com.tordania.main.ui.management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemManagementSpecialistBinding
import com.tordania.main.ui.management.bean.SpecialistBean

class ManagementSpecialistAdapter : BaseQuickAdapter<SpecialistBean, ManagementSpecialistAdapter.ViewHolder>() {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemManagementSpecialistBinding = ItemManagementSpecialistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: SpecialistBean?) {
        bean ?: return

        holder.binding.run {
            // The localized label comes first and the createTime value follows, with no extra
            // space added.
            date.text = context.getString(R.string.recommended_data_colon) + bean.createTime
            // The department text is set on every bind, so a recycled holder never shows a
            // previous row's department.
            department.text = bean.specDeptName
        }
    }
}
