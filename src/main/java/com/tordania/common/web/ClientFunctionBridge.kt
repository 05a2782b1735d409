package com.tordania.common.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object web pages reach as window.clientFunction: a page closes its screen with
 * clientFunction.finishActivity().
 */
class ClientFunctionBridge {
    private var onFinishActivity: (() -> Unit)? = null

    fun setOnFinishActivityListener(listener: () -> Unit) {
        onFinishActivity = listener
    }

    @JavascriptInterface
    fun finishActivity() {
        Handler(Looper.getMainLooper()).post { onFinishActivity?.invoke() }
    }
}
