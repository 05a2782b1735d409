/*
 * Serves article data to the UI. Each get method runs repository work through the inherited launch
 * and passes the repository the matching ResponseLiveData to fill. Observers read results from the
 * four public fields, and repeated calls report into the same field.
 */
package com.tordania.article.viewmodel

import com.tordania.article.bean.ArticleDetailBean
import com.tordania.article.bean.ArticleListBean
import com.tordania.article.bean.ArticleTabListBean
import com.tordania.article.bean.HealthEduVideoListBean
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.article.repository.ArticleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleViewModel @Inject constructor(mRepository: ArticleRepository) : BaseViewModel() {
    private val repository =mRepository

    fun getHealthEduVideoList(type:Int){
        launch {
            repository.getHealthEduVideoList(type ,healthEduVideoListLiveData)
        }
    }

    fun getArticleTabList(id:String){
        launch {
            repository.getArticleTabList(id, tabListLiveData)
        }
    }

    /**
     * pageSize defaults to 20 when the caller omits it.
     */
    fun getArticleList(channelId:String,pageIndex:Int,pageSize:Int=20){
        launch {
            repository.getArticleList(channelId,pageIndex,pageSize,listLiveData)
        }
    }

    fun getArticleDetails(contentId:String){
        launch {
            repository.getArticleDetail(contentId,detailLiveData)
        }
    }
    /**
     * These fields are declared after the methods, but they are initialized during construction,
     * so they exist before any get method can run.
     */
    val tabListLiveData= ResponseLiveData<ArticleTabListBean>()
    val listLiveData= ResponseLiveData<ArticleListBean>()
    val detailLiveData= ResponseLiveData<ArticleDetailBean>()
    val healthEduVideoListLiveData= ResponseLiveData<HealthEduVideoListBean>()
}
