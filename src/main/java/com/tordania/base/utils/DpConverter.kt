package com.tordania.base.utils

import android.content.Context

/**
 * Converts density-independent pixels to pixels of the given context's screen.
 */
object DpConverter {
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
