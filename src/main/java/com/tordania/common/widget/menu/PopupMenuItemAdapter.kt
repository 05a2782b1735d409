/*
 * Binds a list of `PopupMenuItem` entries to rows of the popup menu layout. Each row shows the
 * item's title. Every row except the last shows a divider, and that check uses the adapter's
 * current `itemCount` at bind time.
 */
package com.tordania.common.widget.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.databinding.CommonItemPopupMenuBinding
import com.tordania.base.ktx.setVisible

class PopupMenuItemAdapter : BaseQuickAdapter<PopupMenuItem, PopupMenuItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PopupMenuItem?) {
        item?.let {
            // `setText` is given `it.title` directly, so its type picks which `setText` overload
            // applies.
            holder.itemBinding.tvTitle.setText(it.title)
            // The divider is hidden under the last item
            holder.itemBinding.divider.setVisible(position != itemCount - 1)
        }
    }

    /**
     * The default argument inflates the row binding with `attachToRoot` false. This lets
     * RecyclerView attach the root view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val itemBinding: CommonItemPopupMenuBinding = CommonItemPopupMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
