package com.tordania.common.ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Run when a screen is destroyed: closes the soft keyboard it may have left open.
 */
class ActivityCleaner {
    fun clean(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
