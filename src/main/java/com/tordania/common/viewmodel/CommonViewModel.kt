/*
 * Holds the results of the app's shared server calls (app version, content config, login refresh,
 * push registration, file upload) and download progress as LiveData that screens observe. Each
 * public method runs one repository call inside BaseViewModel's launch and hands it the matching
 * holder, and the repository publishes into that holder. Repeated calls of one method publish into
 * the same holder.
 */
package com.tordania.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordania.base.mvvm.vm.BaseViewModel
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.AppVersionBean
import com.tordania.common.bean.ContentConfigBean
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.RefreshLoginParam
import com.tordania.common.bean.RegisterPushParam
import com.tordania.common.bean.UploadFileBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import com.tordania.common.repository.CommonRepository
import com.tordania.common.bean.DownloadProgress
import com.tordania.common.manager.TimeProvider

@HiltViewModel
class CommonViewModel @Inject constructor(private val mRepository: CommonRepository) :
    BaseViewModel() {

    /**
     * Each holder is passed to exactly one repository call below, so observers of a field only see
     * results of the matching method.
     */
    val appVersionData = ResponseLiveData<AppVersionBean>()
    val contentConfigData = ResponseLiveData<ContentConfigBean>()
    val loginUserInfoData = ResponseLiveData<LoginUserInfoBean>()
    val uploadFileData = ResponseLiveData<UploadFileBean>()
    val registerPushData = ResponseLiveData<String>()
    /**
     * Passed to the repository's download call, which reports progress for that download through
     * this LiveData.
     */
    val progress = MutableLiveData<DownloadProgress>()

    fun downloadFile(fileUrl: String, fileName: String) {
        launch {
            mRepository.downloadFile(fileUrl, fileName, progress)
        }
    }

    fun getAppVersion(appType: String) {
        launch {
            mRepository.getAppVersion(appType, appVersionData)
        }
    }

    fun getContentConfig() {
        launch {
            mRepository.getContentConfig(contentConfigData)
        }
    }

    /**
     * The default is built on each call made without an argument, so the user type follows
     * TimeProvider.isDoctor() at that moment: "doctor" when true, otherwise "member".
     */
    fun refreshLogin(param: RefreshLoginParam = RefreshLoginParam(
        userType = if (TimeProvider.isDoctor())
            "doctor" else "member")
    ) {
        launch {
            mRepository.refreshLogin(param, loginUserInfoData)
        }
    }

    fun registerPush(param: RegisterPushParam) {
        launch {
            mRepository.registerPush(param,registerPushData)
        }
    }

    fun uploadFile(file: File) {
        launch {
            mRepository.uploadFile(file, uploadFileData)
        }
    }


}
