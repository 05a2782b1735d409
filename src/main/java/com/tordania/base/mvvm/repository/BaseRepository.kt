package com.tordania.base.mvvm.repository

import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.RequestState
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.base.utils.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * What every repository does with a request: posts REQUEST_START, then the server's answer as
 * REQUEST_SUCCESS (code 200) or REQUEST_FAILED (its code and message), or REQUEST_ERROR when no
 * answer came (network or parse error).
 */
open class BaseRepository {

    protected suspend fun <T> request(liveData: ResponseLiveData<T>, call: suspend () -> BaseResponse<T>) {
        liveData.value = BaseResponse(requestState = RequestState.REQUEST_START)
        val response = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("BaseRepository", "request failed: $e")
            liveData.value = BaseResponse(requestState = RequestState.REQUEST_ERROR)
            return
        }
        response.requestState = if (response.code == 200) RequestState.REQUEST_SUCCESS else RequestState.REQUEST_FAILED
        liveData.value = response
    }
}
