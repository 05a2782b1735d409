/*
 * Observer that dispatches each BaseResponse by its requestState. Start shows loading. Success,
 * failure and error clear loading, call one outcome callback, then call onRequestFinished with
 * true for success and false otherwise. States not listed are ignored.
 */
package com.tordania.base.mvvm.vm

import androidx.lifecycle.Observer
import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.bean.RequestState

abstract class StateObserver<T> : Observer<BaseResponse<T>> {

    override fun onChanged(value: BaseResponse<T>) {
        when (value.requestState) {
            RequestState.REQUEST_START -> {
                // 显示加载中
                onLoading(true)
            }
            RequestState.REQUEST_SUCCESS -> {
                val data = value.data
                onLoading(false)
                // Empty results skip onSuccess: an empty list, or a PageResponse whose records are
                // null or empty, goes to onEmpty instead. Null data matches neither test and
                // reaches onSuccess(null).
                if (data is List<*> && data.isEmpty()) {
                    onEmpty()
                    onRequestFinished(true)
                } else if (data is PageResponse<*> && (data.records.isNullOrEmpty())) {
                    onEmpty()
                    onRequestFinished(true)
                } else {
                    onSuccess(data)
                    onRequestFinished(true)
                }
            }
            RequestState.REQUEST_FAILED -> {
                // 显示服务器返回错误
                onLoading(false)
                // A failure passes the response's code and message on; an error passes nothing.
                onFailed(value.code, value.msg)
                onRequestFinished(false)
            }

            RequestState.REQUEST_ERROR -> {
                // 请求出错
                onLoading(false)
                onError()
                onRequestFinished(false)
            }
            else -> {}
        }
    }

    /**
     * 请求完成 - 包含成功、错误和失败
     */
    open fun onRequestFinished(success: Boolean) {

    }

    /**
     * 加载状态变化
     */
    abstract fun onLoading(loading: Boolean)

    /**
     * 请求成功
     */
    abstract fun onSuccess(data: T?)

    /**
     * 请求失败
     */
    abstract fun onFailed(code: Int, message: String?)

    /**
     * 数据为空
     */
    open fun onEmpty() {

    }

    /**
     * 请求错误
     */
    open fun onError() {

    }
}
