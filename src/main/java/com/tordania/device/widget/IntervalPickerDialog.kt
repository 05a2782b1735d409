package com.tordania.device.widget

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/**
 * Picks an interval of the given unit: the values of range in steps of step, starting at the one
 * nearest value. visibleItems is the wheel's height in rows (the platform picker shows three).
 */
class IntervalPickerDialog(
    private val context: Context,
    private val title: String,
    private val value: Float,
    private val unit: String,
    private val range: ValueRange,
    private val listener: Listener,
    private val step: Float,
    private val visibleItems: Int,
) {
    interface Listener {
        fun onValueSelected(value: Float)
    }

    fun show() {
        val values = generateSequence(range.min.toFloat()) { it + step }.takeWhile { it <= range.max }.toList()
        val picker = NumberPicker(context).apply {
            minValue = 0
            maxValue = values.size - 1
            displayedValues = values.map { "${it.toInt()}$unit" }.toTypedArray()
            this.value = values.indices.minByOrNull { Math.abs(values[it] - this@IntervalPickerDialog.value) } ?: 0
            wrapSelectorWheel = false
        }
        AlertDialog.Builder(context).setTitle(title).setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onValueSelected(values[picker.value]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
