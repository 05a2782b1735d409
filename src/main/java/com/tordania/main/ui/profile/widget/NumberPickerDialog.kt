/*
 * Shows a NumberPicker inside an alert dialog for choosing a whole number within range, with the
 * unit shown after it, and on OK passes the choice to the listener as a Float.
 */
package com.tordania.main.ui.profile.widget

import android.app.AlertDialog
import android.content.Context
import android.widget.NumberPicker

/**
 * Picks a whole number of the given unit within range, starting at value.
 */
class NumberPickerDialog(
    private val context: Context,
    private val title: String,
    private val value: Float,
    private val unit: String,
    private val range: IntRange,
    private val listener: OnValueSelectedListener,
) {
    fun interface OnValueSelectedListener {
        fun onValueSelected(value: Float)
    }

    fun show() {
        val picker = NumberPicker(context).apply {
            minValue = range.first
            maxValue = range.last
            // The Float start value is truncated and then clamped: with range 40..200, 72.9 shows
            // 72 and 250.0 shows 200. coerceIn throws if the range is empty.
            this.value = value.toInt().coerceIn(range)
            // The formatter changes only what is displayed: with unit "kg", the value 72 reads
            // "72kg" while picker.value stays 72.
            setFormatter { "$it$unit" }
        }
        AlertDialog.Builder(context).setTitle(title).setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onValueSelected(picker.value.toFloat()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
