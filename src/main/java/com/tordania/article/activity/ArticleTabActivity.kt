/*
 * Hosts an ArticleTabFragment inside the shared fragment-container layout, reachable through the
 * ARouter path below. Hilt injection comes from the generated superclass, which extends
 * BaseActivity.
 */
package com.tordania.article.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.article.fragment.ArticleTabFragment
import com.tordania.common.databinding.CommonActivityFragmentContainerBinding
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/article/activity_tab")
@AndroidEntryPoint(BaseActivity::class)
class ArticleTabActivity : Hilt_ArticleTabActivity<CommonActivityFragmentContainerBinding>() {
    override fun createBinding() = CommonActivityFragmentContainerBinding.inflate(layoutInflater)
    override fun CommonActivityFragmentContainerBinding.initView() {
        // Uses the container id from the common module's resources, because the layout is defined
        // there.
        supportFragmentManager.beginTransaction()
            .add(com.tordania.common.R.id.container, ArticleTabFragment()).commit()
    }

}
