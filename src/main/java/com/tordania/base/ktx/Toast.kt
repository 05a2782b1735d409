package com.tordania.base.ktx

import android.widget.Toast
import com.tordania.base.app.BaseApplication

/**
 * Shows a short toast through the application context, so any screen, dialog or helper can call it.
 */
fun showToast(msg: String) {
    Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show()
}
