/*
 * Converts a successful response wrapper of T into a stream of a wrapper of R. apply returns an
 * ObservableSource, so it suits flatMap. A failed wrapper skips conversion and is re-emitted with
 * only its code and message, so the downstream observer still reports the failure.
 */
package com.tordania.framework.network;

import com.tordania.framework.parse.BaseResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @类描述：请求转换类
 */
public abstract class BaseFunction<T, R> implements Function<BaseResponseBean<T>, ObservableSource<BaseResponseBean<R>>> {

    @Override
    public ObservableSource<BaseResponseBean<R>> apply(BaseResponseBean<T> tBaseResponseBean) throws Exception {
        //请求成功状态码
        if (tBaseResponseBean.isSuccess()) {
            return onSuccess(tBaseResponseBean);
        } else {
            //把message、code传给新的实体
            return Observable.just(new BaseResponseBean<>(tBaseResponseBean.code, tBaseResponseBean.message));
        }
    }

    /**
     * Called only when isSuccess() is true. It must return the source that carries the converted
     * wrapper.
     */
    public abstract ObservableSource<BaseResponseBean<R>> onSuccess(BaseResponseBean<T> tBaseResponseBean);
}
