/*
 * Binds the rows of a food category list and styles them around one selected row. The selected row
 * shows its indicator, primary text color and a white background. The rows directly above and
 * below it get gray shapes with a rounded right corner facing the selection, and every other row
 * gets the plain background color. selectedPosition is only read while binding, so after changing
 * it the caller must have the old and new rows and their neighbours rebound.
 */
package com.tordania.health.ui.diet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.databinding.ItemFoodCategoryBinding
import com.tordania.base.ktx.setVisible

class FoodCategoryAdapter : BaseQuickAdapter<FoodTabBean.CategorysBean, FoodCategoryAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first row is selected; no row sits above it, so only row 1 gets a
     * neighbour shape.
     */
    var selectedPosition = 0

    class ViewHolder(var mBinding: ItemFoodCategoryBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: FoodTabBean.CategorysBean?) {
        /**
         * A null bean leaves the name text empty.
         */
        holder.mBinding.name.text = bean?.name
        if (position == selectedPosition) {
            holder.mBinding.indicator.setVisible(true)
            holder.mBinding.name.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            holder.mBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.mBinding.indicator.setVisible(false)
            holder.mBinding.name.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorSecondary
                )
            )
            // With selectedPosition 3, row 2 gets the bottom-right corner shape, row 4 gets the
            // top-right one, and the remaining rows fall to the plain background.
            if (position == selectedPosition - 1) {
                // 设置对应的Drawable资源
                holder.mBinding.root.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.common_shape_item_gray_bottom_right_corner_20dp_bg
                )
            } else if (position == selectedPosition + 1) {
                // 设置对应的Drawable资源
                holder.mBinding.root.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.common_shape_item_gray_top_right_corner_20dp_bg
                )
            } else {
                // The background is set on every unselected row because holders are recycled, and
                // a row that was once a neighbour would otherwise keep its corner shape.
                holder.mBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflates from the parent's context without attaching to it, because RecyclerView adds
        // the view itself.
        return ViewHolder(
            ItemFoodCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
