package com.tordania.base.ktx

import android.view.View
import com.tordania.base.utils.StatusBarHelper

/**
 * VISIBLE when visible, else GONE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A click listener that ignores clicks coming within interval ms of the last one it passed on
 * (a double tap starts one request, not two).
 */
fun View.setDebouncedOnClickListener(interval: Long = 500L, clickAction: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            clickAction(it)
        }
    }
}

/**
 * Moves the view's content below the status bar (screens draw under it, see StatusBarHelper).
 */
fun View.applyTopInset() {
    setPadding(paddingLeft, paddingTop + StatusBarHelper.getStatusBarHeight(), paddingRight, paddingBottom)
}

/**
 * Makes a placeholder view as tall as the status bar (screens draw under it, see StatusBarHelper).
 */
fun View.fitStatusBar() {
    layoutParams = layoutParams.apply { height = StatusBarHelper.getStatusBarHeight() }
}

/**
 * Lets the text be typed in, or makes it read-only (still shown, not focusable).
 */
fun android.widget.EditText.setEditable(editable: Boolean) {
    isFocusable = editable
    isFocusableInTouchMode = editable
    isCursorVisible = editable
}
