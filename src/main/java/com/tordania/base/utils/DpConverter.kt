package com.tordania.base.utils

import android.content.Context

/**
 * Converts density-independent pixels to pixels of the given context's screen, and gives that
 * screen's size in pixels.
 */
object DpConverter {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
