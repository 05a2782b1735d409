package com.tordania.base.mvvm.bean

/**
 * Where a request stands; repositories post it with each BaseResponse.
 */
enum class RequestState {
    REQUEST_START,
    REQUEST_SUCCESS,
    REQUEST_FAILED,
    REQUEST_ERROR
}
