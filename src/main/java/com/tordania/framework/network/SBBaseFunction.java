/*
 * Like BaseFunction, but the resulting stream carries R itself instead of a wrapper. On failure,
 * the wrapper's code and message are not passed on.
 */
package com.tordania.framework.network;

import com.tordania.framework.parse.BaseResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @类描述：去除请求体的的请求转换类
 */
public abstract class SBBaseFunction<T, R> implements Function<BaseResponseBean<T>, ObservableSource<R>> {

    @Override
    public ObservableSource<R> apply(BaseResponseBean<T> tBaseResponseBean) throws Exception {
        //请求成功状态码
        if (tBaseResponseBean.isSuccess()) {
            return onSuccess(tBaseResponseBean);
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Called only for wrappers whose isSuccess() is true, and returns the unwrapped result stream.
     */
    public abstract ObservableSource<R> onSuccess(BaseResponseBean<T> tBaseResponseBean);
}
