/*
 * Turns each ArticleApi call into a suspend function that hands the call, together with the
 * caller's ResponseLiveData, to BaseRepository.request. The API object is built once on first use
 * through ApiClient. The arguments pass through unchanged.
 */
package com.tordania.article.repository

import com.tordania.article.bean.ArticleDetailBean
import com.tordania.article.bean.ArticleListBean
import com.tordania.article.bean.ArticleTabListBean
import com.tordania.article.bean.HealthEduVideoListBean
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.net.ApiClient
import javax.inject.Inject

class ArticleRepository @Inject constructor() : BaseRepository() {
    /**
     * Created lazily on the first call and then shared by all four methods.
     */
    private val api by lazy { ApiClient.create(ArticleApi::class.java) }

    /**
     * The ResponseLiveData passed in is the one request is given for this call's result.
     */
    suspend fun getArticleTabList(id: String, liveData: ResponseLiveData<ArticleTabListBean>) =
        request(liveData) { api.getArticleTabList(id) }

    suspend fun getArticleList(channelId: String, pageIndex: Int, pageSize: Int, liveData: ResponseLiveData<ArticleListBean>) =
        request(liveData) { api.getArticleList(channelId, pageIndex, pageSize) }

    suspend fun getArticleDetail(contentId: String, liveData: ResponseLiveData<ArticleDetailBean>) =
        request(liveData) { api.getArticleDetail(contentId) }

    suspend fun getHealthEduVideoList(type: Int, liveData: ResponseLiveData<HealthEduVideoListBean>) =
        request(liveData) { api.getHealthEduVideoList(type) }
}
