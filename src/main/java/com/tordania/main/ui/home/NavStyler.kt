package com.tordania.main.ui.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordania.base.utils.DpConverter

/**
 * Styles the main screen's bottom navigation: icons at [iconSizeDp] in their own colours.
 */
object NavStyler {
    fun style(navView: BottomNavigationView, iconSizeDp: Int) {
        navView.itemIconSize = DpConverter.dpToPx(navView.context, iconSizeDp.toFloat())
        navView.itemIconTintList = null
    }
}
