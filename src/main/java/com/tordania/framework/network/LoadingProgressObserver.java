/*
 * Extends BaseObserver so the page's baseFrameLayout switches to an error, empty or content state
 * before the usual callbacks run. Each constructor casts its host to the app's base type and
 * registers the host as the layout's listener. onNext records success and emptiness in fields and
 * sets state 1, 2 or 3. onError always sets 1 before delegating.
 */
package com.tordania.framework.network;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.parse.BaseResponseBean;

import java.util.Collection;

/**
 * @类描述：显示单个页面正在加载圈圈的观察者
 */
public abstract class LoadingProgressObserver<T> extends BaseObserver<T> {

    private BaseActivity mActivity;
    private BaseFragment mFragment;
    /**
     * Both flags persist across onNext calls and start false, so a first null wrapper shows the
     * error state.
     */
    private boolean isSuccess = false;
    private boolean isEmpty = false;

    /**
     * The Activity must be a BaseActivity or the cast throws ClassCastException.
     */
    public LoadingProgressObserver(Activity activity) {
        mActivity = (BaseActivity) activity;
        mActivity.baseFrameLayout.setListener(mActivity);
    }

    public LoadingProgressObserver(Fragment fragment) {
        mFragment = (BaseFragment) fragment;
        mFragment.baseFrameLayout.setListener(mFragment);
    }

    @Override
    public void onNext(BaseResponseBean tBaseResponseBean) {
        if (tBaseResponseBean != null) {
            isSuccess = tBaseResponseBean.isSuccess();
            if (tBaseResponseBean.body == null) {
                isEmpty = true;
            } else {
                // A non-null body that is not a Collection leaves isEmpty as it was. A List of
                // size 0 gives state 2.
                if (tBaseResponseBean.body instanceof Collection<?>) {
                    isEmpty = ((Collection<?>) tBaseResponseBean.body).isEmpty();
                }
            }
        }
        //页面状态：1 错误，2 空数据，3 正常
        if (isSuccess) {
            if (mActivity != null) {
                mActivity.baseFrameLayout.setState(isEmpty ? 2 : 3);
            }
            if (mFragment != null) {
                mFragment.baseFrameLayout.setState(isEmpty ? 2 : 3);
            }
        } else {
            if (mActivity != null) {
                mActivity.baseFrameLayout.setState(1);
            }
            if (mFragment != null) {
                mFragment.baseFrameLayout.setState(1);
            }
        }
        // The layout state is set first, so onSuccess or onFailure run with the page already
        // switched.
        super.onNext(tBaseResponseBean);
    }

    @Override
    public void onError(Throwable e) {
        if (mActivity != null) {
            mActivity.baseFrameLayout.setState(1);
        }

        if (mFragment != null) {
            mFragment.baseFrameLayout.setState(1);
        }
        super.onError(e);
    }
}
