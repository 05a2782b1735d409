/*
 * Runs the food search screen. Typing only switches between the saved search history and a result
 * list whose header echoes the typed text. An explicit search (keyboard search action, history
 * tap, header tap or reload) records the term in history and asks RequestHealthApi for matching
 * foods. The fields search, list and historyList are shared by the text watcher, the adapters and
 * the request callbacks. Picking a result opens a bottom popup whose ruler sets an amount and
 * recomputes its energy; confirming posts a FoodSearchEvent and closes the screen. History is
 * persisted through AppConfig after every change.
 */
package com.tordania.ui.health.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.adapter.FoodSearchHistoryAdapter;
import com.tordania.ui.health.adapter.FoodSearchResultAdapter;
import com.tordania.health.bean.FoodListBean;
import com.tordania.ui.health.event.FoodSearchEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.CustomListView;
import com.tordania.widget.PopupManage;
import com.tordania.widget.rulerview.SimpleRulerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 食物搜索页面
 */
public class FoodSearchActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.search_food_history_lv)
    CustomListView mHistoryLv;
    @BindView(R.id.search_food_sv)
    ScrollView mScrollView;
    @BindView(R.id.search_food_result_lv)
    ListView mResultLv;

    @BindView(R.id.search_food_history_hint_tv)
    TextView mHintTv;

    private FoodSearchHistoryAdapter historyAdapter;
    /**
     * Backing list for historyAdapter; the same instance is passed to AppConfig after each add or
     * delete.
     */
    private List<String> historyList;

    private View popupView;
    private PopupViewHolder popupViewHolder;
    private ViewHolder viewHolder;
    /**
     * Backing list for mAdapter; each row in the ListView sits one position after its index here
     * because of the header at position 0.
     */
    private List<FoodListBean> list;
    private FoodSearchResultAdapter mAdapter;

    /**
     * Current query text, set on every edit and by a history tap; search() and both reply
     * callbacks read it.
     */
    private String search;
    //选中项目信息
    private FoodListBean bean;
    /**
     * Reset to 0 each time the popup opens and set again only when the ruler reports a change.
     */
    private double foodAmount;  //食物质量
    private double hotValue;    //食物热量

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_food_search;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // getPopupView() runs first and assigns popupView, so the later setAnimationStyle call in
        // this chain receives the inflated view rather than null.
        PopupManage.getInstance().createPopup(getPopupView())
                .setMask(true)
                .setAnimationStyle(R.style.PopupBottomToTopAnim,popupView);

        // Must run before the history is filled, since it creates historyList and historyAdapter.
        initLv();
        List<String> strings = AppConfig.getInstance().getFoodHistoryData();
        // With no saved history the history area is hidden and the list stays empty.
        if (null == strings || strings.isEmpty()) {
            mScrollView.setVisibility(View.GONE);
            return;
        }
        historyList.clear();
        historyList.addAll(strings);
        historyAdapter.notifyDataSetChanged();
    }

    private View getPopupView() {
        popupView = LayoutInflater.from(this).inflate(R.layout.food_add_popup_view,null);
        popupViewHolder = new PopupViewHolder(popupView);
        return popupView;
    }

    private void initLv() {
        historyList = new ArrayList<>();
        historyAdapter = new FoodSearchHistoryAdapter(this,historyList);
        mHistoryLv.setAdapter(historyAdapter);
        historyAdapter.setListener(new FoodSearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping an entry fills the edit box and searches at once; setText also fires the
                // text watcher, which sets search to the same text.
                search = historyList.get(position);
                mSearchEdit.setText(search);
                refreshResult();
                search();
            }

            @Override
            public void onDeleteClick(int position) {
                // The removal is saved immediately, and the history area hides once the last entry
                // is gone.
                historyList.remove(position);
                historyAdapter.notifyDataSetChanged();
                AppConfig.getInstance().setFoodHistoryData(historyList);
                if (historyList.isEmpty()) mScrollView.setVisibility(View.GONE);
                else mScrollView.setVisibility(View.VISIBLE);
            }
        });

        list = new ArrayList<>();
        mAdapter = new FoodSearchResultAdapter(this, list);
        mResultLv.setAdapter(mAdapter);
        // The header is not selectable and shifts every result row down by one position.
        mResultLv.addHeaderView(getHeadView(), null, false);
        mResultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the header, so the first result arrives as 1 and maps back to
                // index 0 in list.
                bean = list.get(position - 1);
                showPopup();
            }
        });
    }

    /**
     * 显示popup
     */
    private void showPopup() {
        // Amount and energy start at zero for each opened item, so OK is refused until the ruler
        // is moved.
        foodAmount = 0;
        hotValue = 0;
        popupViewHolder.mNameTv.setText(bean.getName());
        popupViewHolder.mValueTv.setText("" + 0);
        popupViewHolder.mHotTv.setText(0+ "千卡");
        KeyBoardUtils.closeKeybord(this);
        PopupManage.getInstance().showAtLocation(baseFrameLayout,popupView, Gravity.BOTTOM);

    }

    private View getHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.search_head_view, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    protected void setListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke only updates view state; no request is sent until search() runs.
                search = s.toString();
                refreshResult();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索按键
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索的时候隐藏软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(mSearchEdit, FoodSearchActivity.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears old results on every call, then switches views. An empty query shows the history area
     * (only if it has entries) and hides results. Any other query hides history, shows the result
     * list and echoes the query in quotes in the header. Visibility is set only when it differs
     * from the wanted state.
     */
    private void refreshResult() {
        LogUtil.d("onTextChanged->" + search);
        if (!list.isEmpty()) list.clear();
        mAdapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(search)) {
            if (mScrollView.getVisibility() != View.VISIBLE &&!historyList.isEmpty()) mScrollView.setVisibility(View.VISIBLE);
            if (mResultLv.getVisibility() != View.GONE) mResultLv.setVisibility(View.GONE);
        } else {
            if (mScrollView.getVisibility() != View.GONE) mScrollView.setVisibility(View.GONE);
            if (mResultLv.getVisibility() != View.VISIBLE) mResultLv.setVisibility(View.VISIBLE);
            viewHolder.mSearchContentTv.setText("“" + search + "”");
        }
    }

    /**
     * 请求搜索结果
     */
    private void search() {
        // Empty queries send nothing and are not recorded.
        if (TextUtils.isEmpty(search)) return;
        KeyBoardUtils.closeKeybord(FoodSearchActivity.this);
        // A term already in history is not added twice; new terms are appended at the end and
        // saved.
        if (!historyList.contains(search)) {
            historyList.add(search);
            historyAdapter.notifyDataSetChanged();
            AppConfig.getInstance().setFoodHistoryData(historyList);
        }

        // query freezes the term sent, so the callbacks compare it with whatever search holds on
        // reply; for example, sending "rice" and then typing "rice b" makes the late "rice" reply
        // be ignored.
        final String query = search;
        RequestHealthApi.searchSportOrFoodData(this, query, new BaseObserver<List<FoodListBean>>() {
            @Override
            public void onSuccess(List<FoodListBean> listBeans) {
                // A reply replaces the results. A null or empty reply leaves the list empty.
                // A reply for a query that is no longer current is dropped.
                if (!TextUtils.equals(query, search)) return;
                if (!list.isEmpty()) list.clear();
                if (null != listBeans && !listBeans.isEmpty()) {
                    list.addAll(listBeans);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (!TextUtils.equals(query, search)) return;
                // A failure for the current query sets baseFrameLayout to state 1;
                // onAnewLoadListener can then repeat the search.
                baseFrameLayout.setState(1);
            }
        });
    }

    @OnClick(R.id.search_food_clear_history_tv)
    public void onDeleteAllClick(View view) {
        // Clears all history, stores the empty list and hides the history area.
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        AppConfig.getInstance().setFoodHistoryData(historyList);
        mScrollView.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_cancel_tv)
    public void onCancelClick(View view) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        // Retries with the current search text; nothing happens when it is empty.
        search();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * Being an inner class, its header tap calls the enclosing activity's search() with the
     * current text.
     */
    class ViewHolder {
        @BindView(R.id.search_head_content_tv)
        TextView mSearchContentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.search_head_content_layout)
        public void onHeadSearchClick(View view) {
            search();
        }
    }

    /**
     * Inner class holding the popup's views; its listeners read and write the activity's bean,
     * foodAmount and hotValue.
     */
    class PopupViewHolder {
        @BindView(R.id.food_add_popup_title_tv)
        TextView mNameTv;
        @BindView(R.id.food_add_popup_value_tv)
        TextView mValueTv;
        @BindView(R.id.food_add_popup_hot_tv)
        TextView mHotTv;
        @BindView(R.id.food_add_popup_ruler_view)
        SimpleRulerView mRulerView;

        PopupViewHolder(View view) {
            ButterKnife.bind(this, view);
            mRulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {

                @Override
                public void onChange(SimpleRulerView rulerView, int tag, float currValue) {
                    // foodAmount takes the ruler's value, and hotValue is BigDecimalUtil.mul of
                    // the selected item's getValue() and that amount. Both labels are redrawn,
                    // with the energy formatted by NumberUtil and given the 千卡 suffix.
                    foodAmount = currValue;
                    hotValue = BigDecimalUtil.mul(bean.getValue(), foodAmount);
                    popupViewHolder.mValueTv.setText("" + foodAmount);
                    popupViewHolder.mHotTv.setText(NumberUtil.formatByDecimal(hotValue) + "千卡");
                }
            });
        }

        @OnClick(R.id.food_add_popup_cancel_tv)
        public void onPopupCancelClick(View view) {
            PopupManage.getInstance().dismiss(popupView);
        }

        @OnClick(R.id.food_add_popup_ok_tv)
        public void onPopupOkClick(View view) {
            // An amount of 0 or less, including the 0 set by showPopup before any ruler change,
            // shows a toast and keeps the popup open.
            if (foodAmount <= 0) {
                ToastUtil.showShort("请选择食物质量");
                return;
            }
            PopupManage.getInstance().dismiss(popupView);
            // Posted on the default EventBus before finish(), carrying the chosen item, amount and
            // energy.
            EventBus.getDefault().post(new FoodSearchEvent(bean, foodAmount, hotValue));
            finish();
        }
    }
}
