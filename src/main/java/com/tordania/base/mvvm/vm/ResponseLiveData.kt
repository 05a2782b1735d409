/*
 * A MutableLiveData specialised to hold BaseResponse<T> values.
 */
package com.tordania.base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.tordania.base.mvvm.bean.BaseResponse

class ResponseLiveData<T> : MutableLiveData<BaseResponse<T>>() {

}
