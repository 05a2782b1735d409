package com.tordania.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.tordania.common.R

/**
 * A dialog that shows one message; a tap on its button or outside it closes it.
 */
class MessageDialog(context: Context) : Dialog(context, R.style.Common_Theme_LoadingDialog) {
    init {
        setContentView(R.layout.common_dialog_message)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    fun showMessage(message: String) {
        findViewById<TextView>(R.id.tv_message).text = message
        show()
    }
}
