package com.tordania.common.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.tordania.common.databinding.CommonActivityWebBrowserBinding
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.utils.Logger

@AndroidEntryPoint(BaseActivity::class)
open class WebBrowserActivity : Hilt_WebBrowserActivity<CommonActivityWebBrowserBinding>() {

    companion object {

        /**
         * The URL travels as intent data and the title as the "title" extra; an empty title lets
         * the page's own title fill the bar.
         */
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebBrowserActivity::class.java)
            intent.data = Uri.parse(url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * Page scripts reach this object under the name "clientFunction"; its finish listener closes
     * this activity.
     */
    val jsBridge: ClientFunctionBridge = ClientFunctionBridge()
    /**
     * Set by initData or onNewIntent; onLoadStateChanged reads it, so it must be set before a load
     * or access throws.
     */
    lateinit var url: String
    /**
     * Empty means the page title reported by onReceivedTitle is shown instead.
     */
    private lateinit var titleStr: String

    override fun createBinding(): CommonActivityWebBrowserBinding {
        return CommonActivityWebBrowserBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun CommonActivityWebBrowserBinding.initView() {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(jsBridge, "clientFunction")
        jsBridge.setOnFinishActivityListener { finish() }
        WebView.setWebContentsDebuggingEnabled(false)
        // The marker is appended directly to the default string without a separator, so pages can
        // detect the app by substring.
        webView.settings.userAgentString += "ddyk-android"
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Page fully loaded
                if (newProgress == 100) {
                    // Closes the dialog opened in onLoadStateChanged; if progress never reaches
                    // 100 it stays open.
                    dismissLoadingDialog()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Only use the page title when no title was passed in
                if (titleStr.isEmpty()) {
                    setTitle(title)
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // WeChat links are handed to the installed app
                if (url != null && url.startsWith("weixin://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // With no app for the link, the default handling decides, leaving the
                        // WebView to try the URL itself.
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    return true
                }
                // Phone links open the dialer
                if (url != null && url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.e("web browser", "no dialer for $url")
                    }
                    // Returns true even when no dialer exists, so the WebView never tries to load
                    // a tel: URL itself.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // Back walks the WebView history and finishes the activity only when no earlier page
        // remains.
        onBackPressedDispatcher.addCallback {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onLoadStateChanged() {
        Logger.e("web browser", "loadUrl = $url")
        binding.webView.loadUrl(url)
        showLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes cached files on disk, not just memory.
        binding.webView.clearCache(true)
    }

    /**
     * Replaces the URL and title and reloads in the existing WebView, so earlier pages stay in
     * back history; the bar title is not reset here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        url = intent.data.toString()
        this.titleStr = intent.getStringExtra("title") ?: ""
        onLoadStateChanged()
    }

    /**
     * Keys match those read in initData so a recreated activity reloads the same URL and title.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("title", titleStr)
    }

    /**
     * On first creation, intent data holding a page URL and no "title" extra give url = that URL
     * and titleStr = "", so the bar starts empty until onReceivedTitle supplies the page title.
     * After recreation both values come from the bundle, falling back to "".
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            url = intent.data?.toString().orEmpty()
            this.titleStr = intent.getStringExtra("title") ?: ""
        } else{
            url = savedInstanceState.getString("url", "")
            titleStr = savedInstanceState.getString("title", "")
        }
        setTitle(titleStr)
    }
}
