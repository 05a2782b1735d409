/*
 * Loads an article through ArticleViewModel and shows its title and its web page. The page is
 * given JavaScript and a bridge named articleImage. Each time a page finishes loading,
 * IMAGE_CLICK_JS is run in it, so that tapping an img calls the bridge's open with every image URL
 * and the tapped index. open parses the list and starts ArticleImageActivity on the main thread.
 * onLoadStateChanged requests the detail for the "id" extra, and the observer fills the screen
 * when the data arrives.
 */
package com.tordania.article.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.article.bean.ArticleDetailBean
import com.tordania.article.databinding.ActivityArticleDetailsBinding
import com.tordania.article.viewmodel.ArticleViewModel
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

/**
 * One article (extra "id"): its title above its page; tapping a picture in the page opens the
 * page's pictures full screen (ArticleImageActivity) at that one.
 */
@Route(path = "/article/detail")
@AndroidEntryPoint(BaseActivity::class)
class ArticleDetailActivity : Hilt_ArticleDetailActivity<ActivityArticleDetailsBinding>() {

    companion object {
        /** Makes each picture of the page hand all the pictures and its own index to the app. */
        private const val IMAGE_CLICK_JS = "(function(){var imgs=document.getElementsByTagName('img');var urls=[];" +
            "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);(function(n){imgs[n].onclick=function(){" +
            "window.articleImage.open(JSON.stringify(urls),n);};})(i);}})()"
    }

    private val articleViewModel: ArticleViewModel by viewModels()

    /** The object the page reaches as window.articleImage. */
    inner class ImageBridge {
        // WebView calls JavascriptInterface methods on its own background thread, so the activity
        // start is posted to the main looper. A urls string that is not a JSON array makes
        // JSONArray throw here.
        @JavascriptInterface
        fun open(urls: String, index: Int) {
            // Turns the JSON array of URLs into an ArrayList, for example ["a","b"] becomes [a,
            // b]; index stays the position the page passed in.
            val list = JSONArray(urls).let { json -> ArrayList((0 until json.length()).map { json.getString(it) }) }
            Handler(Looper.getMainLooper()).post { ArticleImageActivity.start(this@ArticleDetailActivity, index, list) }
        }
    }

    override fun createBinding(): ActivityArticleDetailsBinding {
        return ActivityArticleDetailsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun ActivityArticleDetailsBinding.initView() {
        // Both the injected script and the window.articleImage bridge need JavaScript enabled.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The name must match window.articleImage in IMAGE_CLICK_JS, or taps would call an
        // undefined object in the page.
        webView.addJavascriptInterface(ImageBridge(), "articleImage")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Runs after the page has loaded, so the img elements exist when the script
                // collects them; images added later get no click handler.
                view.evaluateJavascript(IMAGE_CLICK_JS, null)
            }
        }
    }

    override fun initObservers() {
        articleViewModel.detailLiveData.observe(this, object : ViewStateObserver<ArticleDetailBean>() {
            override fun onDataReceived(data: ArticleDetailBean?) {
                // Null data leaves the screen as it is, with no content shown.
                if (data == null) return
                showContent()
                binding.tvTitle.text = data.title
                binding.webView.loadUrl(data.contentUrl)
            }
        })
    }

    override fun onLoadStateChanged() {
        // A missing "id" extra is sent as an empty id.
        articleViewModel.getArticleDetails(intent.getStringExtra("id") ?: "")
    }
}
