package com.tordania.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.tordania.common.R

/**
 * A small dialog in the middle of the screen: a spinner with a message while something loads, or
 * a message alone (a tip) that closes itself after a moment.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.Common_Theme_LoadingDialog) {
    private val handler = Handler(Looper.getMainLooper())
    private val dismissTip = Runnable { dismiss() }

    init {
        setContentView(R.layout.common_dialog_loading)
        setCanceledOnTouchOutside(false)
    }

    private val progressBar: ProgressBar = findViewById(R.id.progress_bar)
    private val tvMessage: TextView = findViewById(R.id.tv_message)

    fun show(message: String) {
        handler.removeCallbacks(dismissTip)
        progressBar.visibility = View.VISIBLE
        tvMessage.text = message
        show()
    }

    fun showTip(tip: String) {
        progressBar.visibility = View.GONE
        tvMessage.text = tip
        show()
        handler.removeCallbacks(dismissTip)
        handler.postDelayed(dismissTip, 1500)
    }

    /**
     * Replaces the message; a message after loading has ended (a failure) shows as a tip.
     */
    fun setMessage(message: String) {
        if (isShowing && progressBar.visibility == View.VISIBLE) {
            tvMessage.text = message
        } else {
            showTip(message)
        }
    }
}
