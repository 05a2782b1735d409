package com.tordania.common.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object web pages reach as window.clientFunction: a page closes its screen with
 * clientFunction.finishActivity(), and asks its screen for the data it shows (the order filter,
 * the service package, the re-examination) as JSON.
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

    private var onOrderStatus: (() -> String)? = null

    private var onServicePackage: (() -> String)? = null

    private var onReviewInfo: (() -> String)? = null

    fun setOnOrderStatusListener(listener: () -> String) {
        onOrderStatus = listener
    }

    fun setOnServicePackageListener(listener: () -> String) {
        onServicePackage = listener
    }

    fun setOnReviewInfoListener(listener: () -> String) {
        onReviewInfo = listener
    }

    @JavascriptInterface
    fun getOrderStatus(): String = onOrderStatus?.invoke() ?: ""

    @JavascriptInterface
    fun getServicePackage(): String = onServicePackage?.invoke() ?: ""

    @JavascriptInterface
    fun getReviewInfo(): String = onReviewInfo?.invoke() ?: ""
}
