/*
 * Shows a date picker inside an alert dialog and reports the chosen day through a callback. Each
 * call to show builds a new DatePicker, caps it at the current moment and starts it on the day
 * held by the given Calendar. Only the OK button passes a new Calendar to the listener, and cancel
 * reports nothing.
 */
package com.tordania.main.ui.profile.widget

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

/**
 * Picks a date up to today, starting at calendar's.
 */
class DatePickerDialog(
    private val context: Context,
    private val title: String,
    private val calendar: Calendar,
    private val listener: OnDateSelectedListener,
) {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Calendar)
    }

    fun show() {
        val picker = DatePicker(context).apply {
            // Caps the picker at the moment show runs, so no later day can be picked.
            maxDate = System.currentTimeMillis()
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        AlertDialog.Builder(context).setTitle(title).setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val date = Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth) }
                listener.onDateSelected(date)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
