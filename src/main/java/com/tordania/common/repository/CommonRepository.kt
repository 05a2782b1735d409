/*
 * Gives view models the common back-end calls. Each suspending method passes a CommonApi call to
 * the base class's request, together with the ResponseLiveData that receives the outcome. Results
 * therefore arrive through that LiveData rather than as a return value. downloadFile is the
 * exception: it streams the response body into the cache directory itself and reports through a
 * plain MutableLiveData of DownloadProgress. The CommonApi instance is built once per repository,
 * on first use.
 */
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
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import javax.inject.Inject

class CommonRepository @Inject constructor() : BaseRepository() {
    /**
     * lazy means ApiClient.create runs on the first request, not when the repository is injected.
     */
    private val api by lazy { ApiClient.create(CommonApi::class.java) }

    suspend fun getAppVersion(appType: String, liveData: ResponseLiveData<AppVersionBean>) =
        request(liveData) { api.getAppVersion(appType) }

    suspend fun getContentConfig(liveData: ResponseLiveData<ContentConfigBean>) =
        request(liveData) { api.getContentConfig() }

    suspend fun refreshLogin(param: RefreshLoginParam, liveData: ResponseLiveData<LoginUserInfoBean>) =
        request(liveData) { api.refreshLogin(param) }

    suspend fun registerPush(param: RegisterPushParam, liveData: ResponseLiveData<String>) =
        request(liveData) { api.registerPush(param) }

    /**
     * The part is named "file" and carries the file's own name. asRequestBody reads the file only
     * when the body is written, so the file must still exist while the upload is being sent.
     */
    suspend fun uploadFile(file: File, liveData: ResponseLiveData<UploadFileBean>) = request(liveData) {
        api.uploadFile(MultipartBody.Part.createFormData("file", file.name,
            file.asRequestBody("application/octet-stream".toMediaType())))
    }

    /**
     * Saves the file in the app's cache folder, posting the bytes done as it goes; a
     * broken or refused download is posted as failed.
     */
    suspend fun downloadFile(fileUrl: String, fileName: String, progress: MutableLiveData<DownloadProgress>) {
        // outputStream truncates, so an earlier file with the same name in the cache directory is
        // overwritten.
        val file = File(BaseApplication.context.cacheDir, fileName)
        // total and done live outside withContext so that the catch blocks can report how far the
        // download had got.
        var total = 0
        var done = 0
        try {
            withContext(Dispatchers.IO) {
                val body = api.download(fileUrl)
                // contentLength is -1 when the server gives no length, so total is -1 in that
                // case.
                total = body.contentLength().toInt()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        // Reads return up to 8192 bytes and -1 at the end. For a 20000-byte body
                        // read in full buffers, done goes 8192, 16384, 20000. postValue is used
                        // because this runs on an IO thread, and observers may see only the latest
                        // of several quick posts.
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            progress.postValue(DownloadProgress(done, total, file))
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // The partly written file is kept and reported with the bytes done so far.
            progress.value = DownloadProgress(done, total, file, failed = true)
            return
        } catch (e: HttpException) {
            progress.value = DownloadProgress(done, total, file, failed = true)
            return
        }
        // Reached only when neither exception was thrown, after both streams are closed by use.
        progress.value = DownloadProgress(done, total, file, done = true)
    }
}
