/*
 * Bottom-anchored dialog that lists chosen foods under a title, with delete and edit buttons on
 * each row. Delete removes the row from the adapter and closes the dialog once the passed-in list
 * is empty. Edit opens a FoodWeightDialog seeded with the food's current values. Its
 * WeightListener writes the confirmed weight and calories back into that same Food object and
 * refreshes the row.
 */
package com.tordania.health.ui.diet.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.RecordDietParam
import com.tordania.health.databinding.DialogAddFoodListBinding
import com.tordania.health.databinding.ItemFoodAddEditBinding

class AddFoodListDialog(context: Context, title: String, list: MutableList<RecordDietParam.Food>) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    val binding: DialogAddFoodListBinding = DialogAddFoodListBinding.inflate(layoutInflater)
    /**
     * This is the nested FoodListAdapter below, which binds RecordDietParam.Food rows, not the
     * FoodListBean adapter of the same name.
     */
    val adapter = FoodListAdapter()

    init {
        binding.tvTitle.text = title
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The button ids come from the health module's R, while the dialog style comes from the
        // common R.
        adapter.addOnItemChildClickListener(com.tordania.health.R.id.iv_del) { ad, view, position ->
            adapter.removeAt(position)
            if(list.count() == 0){
                dismiss()
            }
        }
        adapter.addOnItemChildClickListener(com.tordania.health.R.id.iv_edit) { ad, view, position ->
            val food = ad.getItem(position)
            food?.apply {
                // The listener captures the Food object, the adapter and the clicked position, so
                // the new weight is applied to this exact item and this row is refreshed.
                FoodWeightDialog(context,name,value,measure,countCalorie,WeightListener(this,ad,position)).show()
            }
        }
        adapter.submitList(list)
        binding.ivClose.setOnClickListener { dismiss() }

        // Content is set before the window is sized; window is nullable, so sizing is skipped when
        // there is none.
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Full width, height fitted to the content, anchored at the bottom by the gravity
            // above.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    class FoodListAdapter :
        BaseQuickAdapter<RecordDietParam.Food, FoodListAdapter.ViewHolder>() {
        class ViewHolder(
            parent: ViewGroup,
            val binding: ItemFoodAddEditBinding = ItemFoodAddEditBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            food: RecordDietParam.Food?
        ) {
            if (food != null) {
                holder.binding.name.text = food.name
                // measure is shown in grams and countCalorie in 千卡, both as stored on the Food
                // without rounding here.
                holder.binding.count.text = "${food.measure}g"
                holder.binding.hot.text = "${food.countCalorie}千卡"
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(parent)
        }
    }
}
