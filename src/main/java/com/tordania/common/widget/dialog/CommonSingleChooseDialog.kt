/*
 * Builds the whole dialog in its constructor and shows it full width at the bottom of the screen.
 * The list's state is a single index, selected. The adapter colours the row whose position equals
 * it, and a tap moves it and redraws the rows involved. The confirm button reads it.
 */
package com.tordania.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.tordania.common.R
import com.tordania.common.databinding.CommonDialogMultiChooseBinding
import com.tordania.common.databinding.CommonItemMultiChooseBinding

/**
 * 单选弹窗: the single-choice sibling of CommonMultiChooseDialog, on its layout. A tap marks an
 * item; the confirm button hands the marked position to [action] and closes.
 */
class CommonSingleChooseDialog(
    context: Context,
    title: String,
    data: List<String>,
    private var selected: Int,
    action: (CommonSingleChooseDialog, Int) -> Unit
) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    init {
        // Uses the multi-choose layouts for both the dialog and its rows.
        val mBinding = CommonDialogMultiChooseBinding.inflate(layoutInflater)
        mBinding.tvTitle.text = title
        mBinding.rvChoose.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<String, QuickViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
                QuickViewHolder(CommonItemMultiChooseBinding.inflate(layoutInflater, parent, false).root)

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
                val text = CommonItemMultiChooseBinding.bind(holder.itemView).textView
                text.text = item
                // If selected starts outside the list, for example -1, no row is highlighted until
                // the first tap.
                val chosen = position == selected
                text.setTextColor(ContextCompat.getColor(context, if (chosen) R.color.colorPrimary else R.color.textColorPrimary))
                text.setBackgroundColor(ContextCompat.getColor(context, if (chosen) R.color.colorSecondary else R.color.color_F4F7FA))
            }
        }
        adapter.setOnItemClickListener { a, _, pos ->
            val before = selected
            selected = pos
            // Both rows are redrawn so the old one loses its colours and the new one gains them.
            // Tapping the chosen row again redraws it twice with no change.
            a.notifyItemChanged(before)
            a.notifyItemChanged(pos)
        }
        mBinding.rvChoose.adapter = adapter
        adapter.submitList(data)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnOk.setOnClickListener {
            // With no valid choice, for example selected -1 with three items, the dialog only
            // closes and action is not called.
            if (selected in data.indices) action(this, selected)
            dismiss()
        }
        setContentView(mBinding.root)
        // The window is sized after setContentView, to full width and the content's height.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
