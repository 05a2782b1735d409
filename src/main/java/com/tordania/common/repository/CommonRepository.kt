package com.tordania.common.repository

import androidx.lifecycle.MutableLiveData
import com.tordania.base.app.BaseApplication
import com.tordania.base.mvvm.repository.BaseRepository
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.common.bean.AppVersionBean
import com.tordania.common.bean.ContentConfigBean
import com.tordania.common.bean.DownloadProgress
import com.tordania.common.bean.LoginUserInfoBean
import com.tordania.common.bean.RefreshLoginParam
import com.tordania.common.bean.RegisterPushParam
import com.tordania.common.bean.UploadFileBean
import com.tordania.common.net.ApiClient
import com.tordania.common.net.CommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

class CommonRepository @Inject constructor() : BaseRepository() {
    private val api by lazy { ApiClient.create(CommonApi::class.java) }

    suspend fun getAppVersion(appType: String, liveData: ResponseLiveData<AppVersionBean>) =
        request(liveData) { api.getAppVersion(appType) }

    suspend fun getContentConfig(liveData: ResponseLiveData<ContentConfigBean>) =
        request(liveData) { api.getContentConfig() }

    suspend fun refreshLogin(param: RefreshLoginParam, liveData: ResponseLiveData<LoginUserInfoBean>) =
        request(liveData) { api.refreshLogin(param) }

    suspend fun registerPush(param: RegisterPushParam, liveData: ResponseLiveData<String>) =
        request(liveData) { api.registerPush(param) }

    suspend fun uploadFile(file: File, liveData: ResponseLiveData<UploadFileBean>) = request(liveData) {
        api.uploadFile(MultipartBody.Part.createFormData("file", file.name,
            file.asRequestBody("application/octet-stream".toMediaType())))
    }

    /**
     * Saves the file in the app's cache folder, posting the percent done as it goes.
     */
    suspend fun downloadFile(fileUrl: String, fileName: String, progress: MutableLiveData<DownloadProgress>) {
        val file = File(BaseApplication.context.cacheDir, fileName)
        withContext(Dispatchers.IO) {
            val body = api.download(fileUrl)
            val total = body.contentLength()
            var done = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) progress.postValue(DownloadProgress((done * 100 / total).toInt()))
                    }
                }
            }
        }
        progress.value = DownloadProgress(100, file)
    }
}
