/*
 * Uses a NumberPicker as a list chooser. Positions 0 to size minus one show the option names
 * instead of numbers, and OK passes both the position and its name to the listener.
 */
package com.tordania.main.ui.profile.widget

import android.app.AlertDialog
import android.content.Context
import android.widget.NumberPicker

/**
 * Picks one of a list of names; the listener gets its index and name.
 */
class OptionPickerDialog(
    private val context: Context,
    private val title: String,
    private val options: List<String>,
    private val selectedIndex: Int,
    private val listener: OnOptionSelectedListener,
) {
    fun interface OnOptionSelectedListener {
        fun onOptionSelected(index: Int, text: String)
    }

    fun show() {
        val picker = NumberPicker(context).apply {
            minValue = 0
            maxValue = options.size - 1
            // displayedValues has one entry per option, which matches the minValue..maxValue span
            // of options.size values.
            displayedValues = options.toTypedArray()
            // An out-of-range selectedIndex is clamped: with three options, 7 selects index 2 and
            // -1 selects 0.
            value = selectedIndex.coerceIn(0, options.size - 1)
            // With wrapping off, the wheel stops at the last option instead of cycling back to the
            // first.
            wrapSelectorWheel = false
        }
        AlertDialog.Builder(context).setTitle(title).setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onOptionSelected(picker.value, options[picker.value]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
