/*
 * A bottom-anchored dialog lets the user toggle any number of string options and runs `action`
 * when OK is tapped. Chosen options are kept as list positions in the caller's `selects` list,
 * which the dialog changes in place. The click listener flips a position in `selects` and then
 * redraws only that row. The adapter reads `selects` on every bind to pick the colors, so the
 * caller reads its own `selects` reference inside `action` to get the result.
 */
package com.tordania.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.tordania.common.R
import com.tordania.common.databinding.CommonDialogMultiChooseBinding
import com.tordania.common.databinding.CommonItemMultiChooseBinding

/**
 * 多选弹窗
 */
class CommonMultiChooseDialog(
    context: Context,
    title: String,
    data: List<String>,
    val selects: MutableList<Int>,
    action: () -> Unit
) :
    Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {
    /**
     * Declared before the init block so it already exists when init wires it up. As an inner class
     * it sees this dialog's `selects`.
     */
    val adapter = ChooseAdapter()

    init {
        val mBinding = CommonDialogMultiChooseBinding.inflate(layoutInflater)
        mBinding.tvTitle.text = title
        mBinding.rvChoose.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvChoose.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, pos ->
            (adapter.getItem(pos) as String?)?.let {
                // Toggles by value, for example with `selects` [0, 2]: tapping 2 leaves [0], and
                // tapping 3 gives [0, 3].
                if (selects.contains(pos)) {
                    selects.remove(pos)
                } else {
                    selects.add(pos)
                }
                // Rebinding just this row makes `onBindViewHolder` recolor it from the updated
                // `selects`.
                adapter.notifyItemChanged(pos)
            }
        }
        adapter.submitList(data)
        // Closing skips `action`, but toggles already made stay in `selects`.
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnOk.setOnClickListener {
            // Runs before `dismiss()`, so `action` sees `selects` in its final state.
            action()
            dismiss()
        }
        setContentView(mBinding.root)
        // Applied after `setContentView`, so the window gets full width and hugs the bottom edge.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class ChooseAdapter : BaseQuickAdapter<String, ChooseAdapter.ViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, item: String?) {
            item?.let {
                holder.binding.textView.text = item
                // Selected rows use the primary and secondary colors. Every other row gets the
                // default text and background, so a reused holder never keeps stale colors.
                if (selects.contains(position)) {
                    holder.binding.textView.setTextColor(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    holder.binding.textView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorSecondary)
                    )
                } else {
                    holder.binding.textView.setTextColor(
                        ContextCompat.getColor(context, R.color.textColorPrimary)
                    )
                    holder.binding.textView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.color_F4F7FA)
                    )
                }
            }
        }

        inner class ViewHolder(
            parent: ViewGroup,
            val binding: CommonItemMultiChooseBinding = CommonItemMultiChooseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) :
            RecyclerView.ViewHolder(binding.root)
    }
}
