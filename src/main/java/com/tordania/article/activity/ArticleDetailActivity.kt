package com.tordania.article.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.article.bean.ArticleDetailBean
import com.tordania.article.databinding.ActivityArticleDetailsBinding
import com.tordania.article.viewmodel.ArticleViewModel
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * One article (extra "id"): its title above its page.
 */
@Route(path = "/article/detail")
@AndroidEntryPoint(BaseActivity::class)
class ArticleDetailActivity : Hilt_ArticleDetailActivity<ActivityArticleDetailsBinding>() {

    private val articleViewModel: ArticleViewModel by viewModels()

    override fun createBinding(): ActivityArticleDetailsBinding {
        return ActivityArticleDetailsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun ActivityArticleDetailsBinding.initView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    override fun initObservers() {
        articleViewModel.detailLiveData.observe(this, object : ViewStateObserver<ArticleDetailBean>() {
            override fun onDataReceived(data: ArticleDetailBean?) {
                if (data == null) return
                showContent()
                binding.tvTitle.text = data.title
                binding.webView.loadUrl(data.contentUrl)
            }
        })
    }

    override fun onLoadStateChanged() {
        articleViewModel.getArticleDetails(intent.getStringExtra("id") ?: "")
    }
}
