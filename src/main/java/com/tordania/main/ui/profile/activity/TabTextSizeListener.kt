/*
 * Makes the selected tab's title 13sp and returns unselected titles to 12sp. Reselecting changes
 * nothing, and the null-safe chain skips tabs without a tv_tab_text custom view.
 */
package com.tordania.main.ui.profile.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tordania.main.R

//选中时放大Tab字体，取消选中时还原
class TabTextSizeListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text)?.textSize = 13f
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text)?.textSize = 12f
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
