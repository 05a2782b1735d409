/*
 * Supplies an RxJava transformer that subscribes upstream on the io scheduler and delivers results
 * on the Android main thread; both public overloads return the same transformer whatever the
 * argument.
 */
package com.tordania.framework.network;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class RetrofitHelp {

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return io2Main();
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(Fragment fragment) {
        return io2Main();
    }

    private static <T> ObservableTransformer<T, T> io2Main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work off the main thread, and observeOn lets
                // downstream callbacks update views.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
