/*
 * Frame layout that stacks loading, error and empty pages over an optional content layout and
 * shows at most one of them at a time. The constructor inflates everything and starts in
 * STATE_LOADING. setState toggles the three overlays, while the content view stays visible beneath
 * them. Tapping the error page switches back to loading and calls the OnAnewLoadListener; tapping
 * the empty page calls the OnEmptyLoadListener. Subclasses choose the content layout id, whether a
 * title bar leaves room at the top, and whether status-bar padding is applied.
 */
package com.tordania.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;

/**
 * 页面框架布局：内容布局之上叠加 加载中 / 加载失败 / 空数据 三种状态页
 * 页面状态：0 加载中，1 错误，2 空数据，3 正常
 */
public abstract class BaseFrameLayout extends FrameLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_SUCCESS = 3;

    //	内容布局
    private View contentView;
    //	加载中布局
    private View loadingView;
    //	加载失败(重新加载)布局
    private View anewView;
    //	空数据布局
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    private OnAnewLoadListener listener;
    private OnEmptyLoadListener emptyLoadListener;

    private int state = STATE_LOADING;

    public BaseFrameLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor, so the three abstract methods are called before a subclass's own
     * fields are initialised; implementations must not depend on those fields.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
//        沉浸式时，内容从状态栏下方开始
        if (setTitleBarView()) {
            setPadding(0, getStatusBarHeight(context), 0, 0);
        }
//        内容布局
        if (setContentView() != 0) {
            // Content is added first so the state pages, which are added later, draw on top of it;
            // an id of 0 adds no content view.
            contentView = inflater.inflate(setContentView(), this, false);
            addView(contentView);
        }
//        有标题栏时，状态页放在标题栏下方，标题栏（返回键）仍可使用
        int top = setActionBarView() ? (int) getResources().getDimension(R.dimen.actionbar_height) : 0;

        // top offsets the state pages by the action bar height, so a title bar stays visible and
        // tappable above them.
        loadingView = inflater.inflate(R.layout.loading_layout, this, false);
        addStateView(loadingView, top);

        anewView = inflater.inflate(R.layout.anew_layout, this, false);
        anewView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Without a listener the tap is ignored and the error page stays; with one,
                    // the loading page is shown before the reload callback runs.
                    setState(STATE_LOADING);
                    listener.onAnewLoadListener();
                }
            }
        });
        addStateView(anewView, top);

        emptyView = inflater.inflate(R.layout.empty_layout, this, false);
        emptyImage = (ImageView) emptyView.findViewById(R.id.base_empty_image);
        emptyText = (TextView) emptyView.findViewById(R.id.base_empty_text);
        setEmptyClick(emptyView);
        addStateView(emptyView, top);

        setState(STATE_LOADING);
    }

    private void addStateView(View view, int top) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = top;
        addView(view, lp);
    }

    private void setEmptyClick(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyLoadListener != null) {
                    emptyLoadListener.onEmptyLoadListener();
                }
            }
        });
    }

    private int getStatusBarHeight(Context context) {
        // Reads the platform status_bar_height dimension and gives 0 if the system lacks it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设置页面状态：0 加载中，1 错误，2 空数据，3 正常
     */
    public void setState(int state) {
        this.state = state;
        // STATE_SUCCESS, or any value outside 0 to 2, hides all three overlays and leaves the
        // content showing; the value is stored as given.
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        anewView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
    }

    public int getState() {
        return state;
    }

    /**
     * 替换空数据布局
     */
    public void setEmptyView(View view) {
        // Keeping the old index and layout params preserves stacking order and the title bar top
        // margin, and setState then gives the new view the current visibility. If the new view
        // lacks the base_empty ids, the image and text setters do nothing.
        int index = indexOfChild(emptyView);
        LayoutParams lp = (LayoutParams) emptyView.getLayoutParams();
        removeView(emptyView);
        emptyView = view;
        emptyImage = (ImageView) view.findViewById(R.id.base_empty_image);
        emptyText = (TextView) view.findViewById(R.id.base_empty_text);
        setEmptyClick(view);
        addView(view, index, lp);
        setState(state);
    }

    public void setEmptyImage(int resId) {
        if (emptyImage != null) {
            emptyImage.setImageResource(resId);
        }
    }

    public void setEmptyText(String text) {
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    public void setListener(OnAnewLoadListener listener) {
        this.listener = listener;
    }

    public void setEmptyLoadListener(OnEmptyLoadListener emptyLoadListener) {
        this.emptyLoadListener = emptyLoadListener;
    }

    //	内容布局id
    protected abstract int setContentView();

    //	是否有标题栏
    protected abstract boolean setActionBarView();

    //	是否沉浸式
    protected abstract boolean setTitleBarView();

    /**
     * 加载失败，点击重新加载
     */
    public interface OnAnewLoadListener {
        void onAnewLoadListener();
    }

    /**
     * 空数据，点击加载
     */
    public interface OnEmptyLoadListener {
        void onEmptyLoadListener();
    }
}
