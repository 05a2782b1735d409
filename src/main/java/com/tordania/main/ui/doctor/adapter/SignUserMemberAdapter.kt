/*
 * Binds family member entries into rows showing name, sex, age and relationship. The sex and age
 * views are hidden when they have no value, and the holder is reused across positions.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.bean.MemberBean
import com.tordania.main.databinding.ItemSignFamilyMemberBinding
import com.tordania.main.ui.doctor.widget.SexFormatter

class SignUserMemberAdapter : BaseQuickAdapter<MemberBean, SignUserMemberAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: MemberBean?) {
        bean ?: return
        holder.binding.nameText.text = bean.name
        // The apply block sets visibility from the formatted string and passes that string on as
        // the text, so an empty result hides the view.
        holder.binding.tvSex.text = SexFormatter.format(bean.sex).apply {
            holder.binding.tvSex.visibility = if(isNotEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        // The text is set even for a null age, but GONE below keeps the null placeholder from
        // showing.
        holder.binding.tvAge.text = "${bean.age}岁"
        holder.binding.tvAge.visibility = if(bean.age == null){
            View.GONE
        }else{
            View.VISIBLE
        }
        // A null relationship gives just the prefix label instead of the word null.
        holder.binding.relationshipText.text = "关系："+(bean.relationship ?: "")

    }

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemSignFamilyMemberBinding =
            ItemSignFamilyMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
