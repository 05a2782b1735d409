/*
 * Shows a full-screen, swipeable gallery of image URLs that starts at a chosen index and has a row
 * of dot indicators. The start helper packs the index and the list into the launch intent.
 * initData reads them back, from the intent on first launch or from the saved bundle after
 * recreation. initView then builds the pager from them, so initData must have run before initView.
 * onSaveInstanceState writes the same two keys, so the restore path finds them.
 */
package com.tordania.article.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordania.article.adatper.ArticleImagePagerAdapter
import com.tordania.article.databinding.ActivityArticleImgBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.base.utils.StatusBarHelper

class ArticleImageActivity : BaseActivity<ActivityArticleImgBinding>() {

    private var position: Int = 0
    private lateinit var imageList: List<String>

    companion object {
        const val POSITION_EXTRA = "position"
        const val IMAGE_LIST_EXTRA = "image_list"

        // Takes an ArrayList because the intent extra method for string lists only accepts that
        // type.
        fun start(context: Context, position: Int, imageList: ArrayList<String>) {
            context.startActivity(Intent(context, ArticleImageActivity::class.java).apply {
                putExtra(POSITION_EXTRA, position)
                putStringArrayListExtra(IMAGE_LIST_EXTRA, imageList)
            })
        }
    }


    override fun createBinding(): ActivityArticleImgBinding {
        return ActivityArticleImgBinding.inflate(layoutInflater)
    }

    override fun ActivityArticleImgBinding.initView() {
        pagerAdapter = ArticleImagePagerAdapter(imageList, this@ArticleImageActivity, dotLayout)
        viewPagerImg.adapter = pagerAdapter
        viewPagerImg.addOnPageChangeListener(pagerAdapter)
        pagerAdapter.setListener(object : ArticleImagePagerAdapter.OnImageLongClickListener {
            // Returning true consumes the long press, so nothing else reacts to it.
            override fun onLongClick(position: Int): Boolean {
                return true
            }

        })
        viewPagerImg.currentItem = position
        // The adapter's override of this call also builds the dot row, so dotLayout stays empty
        // until it runs.
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Assigned in initView; reading it before that throws.
     */
    private lateinit var pagerAdapter: ArticleImagePagerAdapter

    override fun initData(savedInstanceState: Bundle?) {

        if (savedInstanceState == null) {
            position = intent.getIntExtra(POSITION_EXTRA, 0)
            imageList = intent.getStringArrayListExtra(IMAGE_LIST_EXTRA)!!
        } else {
            position = savedInstanceState.getInt(POSITION_EXTRA, 0)
            imageList = savedInstanceState.getStringArrayList(IMAGE_LIST_EXTRA)!!
        }
    }

    override fun initListeners() {
        StatusBarHelper.setup(this)
        StatusBarHelper.setLightMode(this, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POSITION_EXTRA, position)
        // The list is copied into an ArrayList because the bundle method only accepts that type.
        outState.putStringArrayList(IMAGE_LIST_EXTRA, ArrayList(imageList))
    }


}
