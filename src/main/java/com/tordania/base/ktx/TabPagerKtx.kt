package com.tordania.base.ktx

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Fixed tabs share the width; otherwise the tabs scroll.
 */
fun TabLayout.setFixedMode(fixed: Boolean) {
    tabMode = if (fixed) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
}

/**
 * A pager without the over-scroll glow at its ends.
 */
fun ViewPager2.setup() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
