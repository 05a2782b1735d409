package com.tordania.article.activity

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.tordania.article.R
import com.tordania.article.adatper.HealthEduVideoAdapter
import com.tordania.article.bean.HealthEduVideoListBean
import com.tordania.article.databinding.ActivityPropagandaEducationBinding
import com.tordania.article.viewmodel.ArticleViewModel
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Health-education videos of one type (extra "type"): the most watched on the card on top, the
 * others below; a video plays in the device's video player.
 */
@AndroidEntryPoint(BaseActivity::class)
class HealthPropagandaEduActivity : Hilt_HealthPropagandaEduActivity<ActivityPropagandaEducationBinding>() {

    private val articleViewModel: ArticleViewModel by viewModels()
    private val videoAdapter = HealthEduVideoAdapter()

    override fun createBinding(): ActivityPropagandaEducationBinding {
        return ActivityPropagandaEducationBinding.inflate(layoutInflater)
    }

    override fun ActivityPropagandaEducationBinding.initView() {
        title = getString(R.string.health_propaganda_education)
        recyclerView.layoutManager = LinearLayoutManager(this@HealthPropagandaEduActivity)
        recyclerView.adapter = videoAdapter
        // The item may be null, and play then does nothing.
        videoAdapter.setOnItemClickListener { adapter, _, position -> play(adapter.getItem(position)) }
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        // The whole list arrives in one response, so there is no next page to load.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initObservers() {
        articleViewModel.healthEduVideoListLiveData.observe(this, object : ViewStateObserver<HealthEduVideoListBean>() {
            override fun onDataReceived(data: HealthEduVideoListBean?) {
                // Ends the refresh spinner before anything else, so it also stops on empty data.
                binding.refreshLayout.finishRefresh()
                // Null data, null items and an empty list all lead to the empty state.
                val videos = data?.items.orEmpty()
                if (videos.isEmpty()) {
                    showEmpty()
                    return
                }
                showContent()
                // The first item is taken as the featured video. With five videos the card shows
                // the first one and the list the other four; with one video the list is empty.
                val hot = videos.first()
                binding.ivHotThumb.load(hot.listImage)
                binding.tvHotTitle.text = hot.title
                binding.tvHotViews.text = "播放${hot.views}次"
                binding.cvHotVideo.setOnClickListener { play(hot) }
                // The featured video is left out of the list so that it is not shown twice.
                videoAdapter.submitList(videos.drop(1))
            }
        })
    }

    override fun onLoadStateChanged() {
        articleViewModel.getHealthEduVideoList(intent.getIntExtra("type", 1))
    }

    private fun play(video: HealthEduVideoListBean.Item?) {
        // A video with no mediaPath, or no video at all, starts nothing.
        val path = video?.mediaPath ?: return
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), "video/*"))
    }
}
