/*
 * Binds signed-user records into list rows with name, sex, age, mobile, ID card, service package
 * and a sign-day count. The sex and age views collapse to GONE when there is nothing to show, so
 * no blank gap is left in the row.
 */
package com.tordania.main.ui.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.databinding.ItemDoctorUserListBinding
import com.tordania.main.ui.doctor.bean.SignUserBean
import com.tordania.main.ui.doctor.widget.SexFormatter

class SignUserListAdapter : BaseQuickAdapter<SignUserBean, SignUserListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: SignUserBean?) {
        bean ?: return
        val binding = holder.binding
        binding.name.text = bean.name
        // apply runs with the formatted string as receiver and sets the view's visibility from it.
        // It then returns the same string, which becomes the text, so an empty result hides the
        // view.
        binding.sex.text = SexFormatter.format(bean.sex).apply {
            binding.sex.visibility = if(isNotEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        // A null age would render as null with the suffix, but the next statement hides the view
        // in that case.
        binding.age.text = "${bean.age}岁"
        binding.age.visibility = if(bean.age == null){
            View.GONE
        }else{
            View.VISIBLE
        }
        binding.mobile.text = bean.mobile
        binding.idCard.text = bean.idCard
        binding.servicePkg.text = bean.servicePkg
        // A null day count writes an empty text instead of keeping a recycled value; 15 shows as
        // 15 with the day suffix.
        binding.signDay.text = if(bean.signDay==null){
            ""
        }else{
            "${bean.signDay}天"
        }
    }

    class ViewHolder(
        val parent: ViewGroup,
        val binding: ItemDoctorUserListBinding =
            ItemDoctorUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
