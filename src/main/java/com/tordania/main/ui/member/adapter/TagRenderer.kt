package com.tordania.main.ui.member.adapter

import android.graphics.Color
import android.widget.TextView
import com.tordania.base.ktx.setVisible
import com.tordania.common.bean.MemberBean
import com.tordania.main.ui.member.bean.TagColor

/**
 * Shows a family member's tag in its chosen colour (grey when none or unknown); no tag, no view.
 */
object TagRenderer {
    fun bind(member: MemberBean, tvTag: TextView) {
        tvTag.setVisible(!member.tagName.isNullOrEmpty())
        tvTag.text = member.tagName
        val color = TagColor.values().firstOrNull { it.name == member.color } ?: TagColor.GRAY
        tvTag.setTextColor(Color.parseColor(color.textColor))
        tvTag.setBackgroundColor(Color.parseColor(color.backgroundColor))
    }
}
