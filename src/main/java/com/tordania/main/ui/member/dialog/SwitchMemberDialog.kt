/*
 * Shows a centered dialog listing members in a three-column grid, lets the user pick one, and
 * passes the pick to a MemberSelectListener. The constructor builds the adapter, preselects the
 * member whose refMemberId equals selectId, and wires the close and OK buttons. The adapter holds
 * the only selection state, a list index that item clicks overwrite and the OK button reads back.
 */
package com.tordania.main.ui.member.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.R
import com.tordania.common.bean.MemberBean
import com.tordania.main.databinding.DialogSwitchMemberBinding
import com.tordania.main.databinding.ItemSwitchMemberListBinding
import com.tordania.base.utils.DpConverter
import com.tordania.common.config.ServerConfig
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast

@SuppressLint("NotifyDataSetChanged")
class SwitchMemberDialog : Dialog {
  constructor(
    context: Context,
    members: List<MemberBean>,
    selectId: String,
    listener: MemberSelectListener,
  ) : super(context, R.style.Common_Dialog_TransparentNoTitle) {
    val binding = DialogSwitchMemberBinding.inflate(layoutInflater)
    binding.memberList.layoutManager = GridLayoutManager(context, 3)
    val adapter = MemberAdapter().apply {
      setOnItemClickListener { adapter, view, position ->
        setSelectedPosition(position)
        // Rebinds every row so the old selection loses its frame and check mark, not just the
        // clicked row.
        notifyDataSetChanged()
      }
    }
    binding.memberList.adapter = adapter
    // If several members match selectId, the last match stays selected; if none match, the
    // selection stays at -1.
    members.forEachIndexed { index, memberBean ->
      if (memberBean.refMemberId == selectId) {
        adapter.setSelectedPosition(index)
      }
    }
    adapter.submitList(members)
    binding.closeIcon.setOnClickListener { dismiss() }
    binding.okButton.setOnClickListener {
      // If no item is found at the selected position, the click is ignored and the dialog stays
      // open.
      val bean = adapter.getItem(adapter.getSelectedPosition()) ?: return@setOnClickListener
      // A member flagged as deleted only shows a toast and keeps the dialog open, so the listener
      // is never called for it.
      if (bean.refDelStatus == true) {
        showToast("当前用户已经把你删除，您无法查看信息")
        return@setOnClickListener
      }
      listener.onMemberSelected(adapter.getItem(adapter.getSelectedPosition())!!)
      dismiss()
    }
    setContentView(binding.root)
    val window = window
    if (window != null) {
      val windowMetrics = context.resources.displayMetrics
      val marginPx = DpConverter.dpToPx(context, 20f)
      // The dialog spans the screen width minus the margin on each side; for example, a 1080px
      // screen with a 60px margin gives 960px.
      val width = windowMetrics.widthPixels - 2 * marginPx
      val height = WindowManager.LayoutParams.WRAP_CONTENT
      window.setGravity(Gravity.CENTER)
      window.setLayout(width, height)
    }
  }

  class MemberAdapter : BaseQuickAdapter<MemberBean, MemberAdapter.ViewHolder>() {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition: Int = -1

    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(position: Int) {
      selectedPosition = position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, bean: MemberBean?) {
      if (bean != null) {
        val binding = holder.binding
        // Without an avatar path, sex 0 gets the girl placeholder and any other value, including
        // null, gets the boy one.
        if (bean.avatar.isNullOrEmpty()) {
          binding.ivAvatar.load(
            if (bean.sex == 0) {
              R.drawable.common_ic_default_girl_avatar
            } else {
              R.drawable.common_ic_default_boy_avatar
            }
          )
        } else {
          binding.ivAvatar.load("${ServerConfig.imageBaseUrl()}${bean.avatar}")
        }
        // A non-empty remark is shown in place of the username.
        binding.nameText.text =
          if (bean.remark.isNullOrEmpty()) bean.username else bean.remark
        // Both branches set visibility so recycled views never keep a stale check mark.
        if (selectedPosition == position) {
          binding.ivFrame.setVisible(true)
          binding.ivCheck.setVisible(true)
        } else {
          binding.ivFrame.setVisible(false)
          binding.ivCheck.setVisible(false)
        }
      }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
      ViewHolder(parent)

    class ViewHolder(
      parent: ViewGroup,
      val binding: ItemSwitchMemberListBinding = ItemSwitchMemberListBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
    ) : RecyclerView.ViewHolder(binding.root)

  }

  interface MemberSelectListener {
    fun onMemberSelected(member: MemberBean)
  }
}
