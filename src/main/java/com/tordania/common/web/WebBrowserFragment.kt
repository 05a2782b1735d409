/*
 * Hosts a WebView that loads the URL passed in its arguments, optionally under an app-bar toolbar
 * whose title follows the page title. initView reads the arguments, then sets up the toolbar or
 * hides it, and configures the WebView settings, a JavaScript bridge, and the chrome and view
 * clients. onLoadStateChanged starts the load and shows a loading dialog, which the chrome client
 * closes when progress reaches 100. The view client sends weixin: and tel: links out to other
 * apps. goBackIfPossible walks the page history, and the cache is cleared when the view is
 * destroyed.
 */
package com.tordania.common.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.tordania.common.R
import com.tordania.common.databinding.CommonFragmentWebBrowserBinding
import com.tordania.common.ui.BaseFragment
import com.tordania.base.utils.Logger
import com.tordania.base.ktx.applyTopInset

open class WebBrowserFragment : BaseFragment<CommonFragmentWebBrowserBinding>() {

    companion object {
        const val ARGS_URL = "url"
        const val ARGS_TOOLBAR = "show_toolbar"
        /**
         * A fragment built this way carries both keys, which initView reads back; the toolbar
         * stays hidden unless it is asked for.
         */
        fun newInstance(url: String, showToolbar: Boolean = false): WebBrowserFragment {
            return WebBrowserFragment().apply {
                arguments = createArguments(url, showToolbar)
            }
        }

        /**
         * Returns the same bundle that newInstance attaches, for callers that create the fragment
         * themselves.
         */
        fun createArguments(url: String, showToolbar: Boolean = false): Bundle {
            return bundleOf(ARGS_URL to url, ARGS_TOOLBAR to showToolbar)
        }
    }

    /**
     * Assigned in initView from the arguments; reading it before then throws, so
     * onLoadStateChanged depends on initView having run.
     */
    lateinit var url: String
    var isShowToolbar = false
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonFragmentWebBrowserBinding {
        return CommonFragmentWebBrowserBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun CommonFragmentWebBrowserBinding.initView() {
        arguments?.let {
            // The !! throws if the bundle has no url key; bundles from createArguments always have
            // one.
            url = it.getString(ARGS_URL)!!
            isShowToolbar = it.getBoolean(ARGS_TOOLBAR, false)
        }
        // applyTopInset goes to whichever view is topmost: the toolbar when it is shown, otherwise
        // the web view itself.
        if (isShowToolbar) {
            (activity as AppCompatActivity).apply {
                setSupportActionBar(includeToolbar.toolbar)
                supportActionBar?.apply {
                    setHomeButtonEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true) // 显示上图标默认的Home图标
                    setDisplayShowTitleEnabled(false)
                    setHomeAsUpIndicator(ContextCompat.getDrawable(requireContext(), R.drawable.common_ic_black_home_as_up))
                }
            }
            // The back arrow steps back through page history instead of leaving the screen; when
            // there is no history it does nothing, because the return value is ignored.
            includeToolbar.toolbar.setNavigationOnClickListener { goBackIfPossible() }
            includeToolbar.toolbar.applyTopInset()
        } else {
            includeToolbar.toolbar.isVisible = false
            webView.applyTopInset()
        }
        WebView.setWebContentsDebuggingEnabled(false)
        webView.settings.apply {
            this.javaScriptEnabled = true
        }
        // Pages reach ClientFunctionBridge through a global JavaScript object named
        // clientFunction, which depends on JavaScript being enabled just above.
        webView.addJavascriptInterface(ClientFunctionBridge(), "clientFunction")
        webView.settings.apply {
            // Appends a fixed suffix to the default user agent, so the server receives the stock
            // string followed by that suffix.
            userAgentString += "ddyk-android"
        }
        webView.settings.apply {
            this.setSupportZoom(false)
            builtInZoomControls = false
            // A wide viewport with overview mode lays pages out at their declared width and zooms
            // out to fit the screen; zoom support is off, so users cannot rescale.
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Pairs with showLoadingDialog in onLoadStateChanged: the dialog closes only when
                // a load reports full progress.
                if (newProgress == 100) {
                    dismissLoadingDialog()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Without the toolbar the title view is hidden, so page titles are dropped.
                if (isShowToolbar) {
                    includeToolbar.title.text = title
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                Logger.e("web browser", "web load url $url")
                // weixin: links open an external app; if none is installed, super returns false
                // and the WebView tries the link itself.
                if (url?.startsWith("weixin://") == true) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                } else if (url?.startsWith("tel:") == true) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.e("web browser", "no dialer for $url")
                    }
                    return true
                }
                // Every other URL keeps the default handling and loads inside this WebView.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Returns true when it used up a back step, so a caller can tell whether history remained.
     */
    fun goBackIfPossible(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }


    /**
     * Starts the load and shows the loading dialog that onProgressChanged dismisses at 100.
     */
    override fun onLoadStateChanged() {
        Logger.e("web browser", "loadUrl = $url")
        binding.webView.loadUrl(url)
        showLoadingDialog()
    }

    override fun onDestroyView() {
        // Runs before super while the binding still holds the WebView; passing true also deletes
        // cached files on disk.
        binding.webView.clearCache(true)
        super.onDestroyView()
    }
}
