package com.tordania.device.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Picks one of the items, the selected one marked; a tap picks it and closes the dialog.
 */
class ListPickerDialog(
    private val context: Context,
    private val title: String,
    private val items: List<String>,
    private val selected: Int,
    private val listener: OnValueSelectedListener,
) {
    interface OnValueSelectedListener {
        fun onValueSelected(position: Int, value: String)
    }

    fun show() {
        AlertDialog.Builder(context).setTitle(title)
            .setSingleChoiceItems(items.toTypedArray(), selected) { dialog, which ->
                dialog.dismiss()
                listener.onValueSelected(which, items[which])
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
