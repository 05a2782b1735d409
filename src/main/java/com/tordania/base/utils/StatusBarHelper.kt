package com.tordania.base.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Draws screens under a transparent status bar and sets the colour of its icons.
 */
object StatusBarHelper {

    fun setup(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * light: dark icons for a light background.
     */
    fun setLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
