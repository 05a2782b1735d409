/*
 * Binds a list of institutions into rows that show each name and two dividers. Whether each
 * divider shows depends on the row's place in the list. Item storage and itemCount come from
 * BaseQuickAdapter.
 */
package com.tordania.user.ui.institution.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.user.databinding.ItemInstitutionListBinding
import com.tordania.user.ui.institution.bean.InstitutionBean

class InstListAdapter: BaseQuickAdapter<InstitutionBean, InstListAdapter.ViewHolder>() {

    class ViewHolder(var mBinding: ItemInstitutionListBinding): RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInstitutionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: InstitutionBean?) {
        // 首项不显示上分隔线，末项不显示下分隔线
        if (position == 0) {
            // INVISIBLE keeps the divider's space, so first and last rows keep the same height as
            // the others.
            holder.mBinding.topDivider.visibility = View.INVISIBLE
            // A single-item list is both first and last, so both dividers are hidden: with one
            // item, position 0 equals itemCount - 1.
            holder.mBinding.bottomDivider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        } else if (position == itemCount - 1) {
            holder.mBinding.topDivider.visibility = View.VISIBLE
            holder.mBinding.bottomDivider.visibility = View.INVISIBLE
        } else {
            holder.mBinding.topDivider.visibility = View.VISIBLE
            holder.mBinding.bottomDivider.visibility = View.VISIBLE
        }

        // 将项的文字绑定至布局
        holder.mBinding.tvName.text = item?.name
    }

    /**
     * Starts as RecyclerView.NO_POSITION (-1), meaning no row is selected. Binding does not read
     * it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

}
