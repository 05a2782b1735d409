/*
 * Retrofit suspend calls under memberapi/article. Each one returns the body wrapped in
 * BaseResponse. The article list takes the channel in its path and the paging through query
 * parameters; the detail takes the content id in its path.
 */
package com.tordania.article.repository

import com.tordania.article.bean.ArticleDetailBean
import com.tordania.article.bean.ArticleListBean
import com.tordania.article.bean.ArticleTabListBean
import com.tordania.article.bean.HealthEduVideoListBean
import com.tordania.base.mvvm.bean.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's calls for health articles and health-education videos.
 */
interface ArticleApi {
    /**
     * parentId picks whose child channels are listed; ArticleTabFragment sends "" when it has
     * none.
     */
    @GET("memberapi/article/channels")
    suspend fun getArticleTabList(@Query("parentId") id: String): BaseResponse<ArticleTabListBean>

    /**
     * pageIndex counts from 1 in ArticleListFragment, which sends pageSize 20.
     */
    @GET("memberapi/article/channels/{id}/contents")
    suspend fun getArticleList(
        @Path("id") channelId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ArticleListBean>

    @GET("memberapi/article/contents/{id}")
    suspend fun getArticleDetail(@Path("id") contentId: String): BaseResponse<ArticleDetailBean>

    /**
     * type is taken from the caller's "type" extra, which defaults to 1.
     */
    @GET("memberapi/article/videos")
    suspend fun getHealthEduVideoList(@Query("type") type: Int): BaseResponse<HealthEduVideoListBean>
}
