/*
 * Opens a web page for one ReviewBean. initData restores the bean and chooses which server URL the
 * inherited browser loads, and onCreate lets the page's script bridge fetch the bean as JSON.
 * onSaveInstanceState writes the bean back under the same "review" key so a recreated activity
 * finds it.
 */
package com.tordania.main.ui.management.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.squareup.moshi.Moshi
import com.tordania.common.config.ServerConfig
import com.tordania.common.web.WebBrowserActivity
import com.tordania.main.ui.management.bean.ReviewBean

class ManagementReviewDetailActivity : WebBrowserActivity() {

    companion object {
        fun start(context: Context, data: ReviewBean) {
            context.startActivity(Intent(context, ManagementReviewDetailActivity::class.java).apply {
                putExtra("review", data)
            })
        }
    }

    lateinit var data: ReviewBean

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // First launch reads the Intent extra and recreation reads saved state; !! throws if the
        // key is absent.
        data = if (savedInstanceState == null) {
            intent.getParcelableExtra<ReviewBean>("review")!!
        } else {
            savedInstanceState.getParcelable<ReviewBean>("review")!!
        }
        // Only status 1 selects the secondary URL; every other value, such as 0 or 2, loads the
        // primary one.
        if (data.status != 1) {
            url = ServerConfig.primaryUrl()
        } else {
            url = ServerConfig.secondaryUrl()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("review", data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page asks for the review, which is handed over as JSON
        jsBridge.setOnReviewInfoListener {
            Moshi.Builder().build().adapter(ReviewBean::class.java).toJson(data)
        }
    }

}
