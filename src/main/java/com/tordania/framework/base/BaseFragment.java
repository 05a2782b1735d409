/*
 * Fragment base that wraps the subclass's content layout in a BaseFrameLayout with loading, error
 * and empty overlays, then runs a fixed setup sequence. onCreateView builds the frame, binds
 * ButterKnife fields, registers with EventBus and calls initView, initRequestParams, initData and
 * setListener in that order. onDestroyView unregisters and unbinds unless isUnbinder is false.
 * Dialog calls go to the host activity when it is a BaseActivity.
 */
package com.tordania.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类，与BaseActivity对应：内容布局包在BaseFrameLayout中
 */
public abstract class BaseFragment extends Fragment implements BaseFrameLayout.OnAnewLoadListener {
    //	定义anew_layout框架布局
    public BaseFrameLayout baseFrameLayout;
    //	视图销毁时是否解除ButterKnife绑定（ViewPager里保留视图的页面设为false）
    protected boolean isUnbinder = true;
    /**
     * A new instance is created on each onCreateView.
     */
    public Gson gson;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
//        初始化anew_layout布局
        baseFrameLayout = new BaseFrameLayout(getActivity()) {

            @Override
            protected int setContentView() {
                return BaseFragment.this.setContentView();
            }

            @Override
            protected boolean setActionBarView() {
                return BaseFragment.this.setActionBarView();
            }

            // Returning false means the frame never adds status-bar padding for fragments.
            @Override
            protected boolean setTitleBarView() {
                return false;
            }
        };
//		为框架布局设置接口，提供anew加载功能
        baseFrameLayout.setListener(this);
//        初始化gson解析器
        gson = new Gson();
//        绑定注解的控件
        unbinder = ButterKnife.bind(this, baseFrameLayout);
        // ButterKnife fragments: their @Subscriber methods get events while the view lives
        EventBus.getDefault().register(this);
//        初始化工作
        initView(baseFrameLayout);
        // initRequestParams runs before initData, so data loading can use parameters a subclass
        // prepares there; all hooks run after ButterKnife binding, so bound fields are already
        // set.
        initRequestParams();
        initData();
        setListener();
        return baseFrameLayout;
    }

    protected abstract int setContentView();

    //	Title栏
    protected abstract boolean setActionBarView();

    protected abstract void initView(View view);

    //	请求参数，需要时重写
    protected void initRequestParams() {
    }

    protected abstract void initData();

    protected abstract void setListener();

    //	加载框由宿主界面显示
    public void showDialog(String msg) {
        // When the host is not a BaseActivity, or the fragment is detached and getActivity() is
        // null, these dialog calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog(msg);
        }
    }

    public void showDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    public void dismissDialogWithFailure(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogWithFailure(msg);
        }
    }

    /**
     * 提供anew加载逻辑（如果有需要anew加载的话）
     */
    @Override
    public void onAnewLoadListener() {
    }

    /**
     * Unregistering here pairs with the register call in onCreateView, so each view lifetime has
     * one registration. With isUnbinder false the binding is kept and unbinder stays non-null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null && isUnbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
