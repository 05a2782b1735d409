/*
 * Shows the sports of one type as a paged list loaded from a server, and lets the user enter a
 * duration for a tapped sport on a popup digit keypad. The typed digits are kept in
 * `stringBuffer`, and `calculateTime` turns them into minutes in `sportContTime` and a calorie
 * line: per-minute value × minutes / 60 × body weight. On confirm, a dot is animated from the
 * tapped row to the activity's badge, and the updated item is handed to `RecordAddSportActivity`.
 * `initView` must run before `setListener`, because the keypad views are only found while the
 * popup layout is inflated there.
 */
package com.tordania.ui.record.food.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.AniManager;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.record.food.activity.RecordAddSportActivity;
import com.tordania.ui.record.food.adapter.SportAdapter;
import com.tordania.ui.record.food.bean.RequestSportListBean;
import com.tordania.ui.record.food.bean.SportListBean;
import com.tordania.ui.record.food.bean.SportTypeBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动
 */
public class RecordSportFragment extends BaseFragment implements View.OnClickListener {

    private XListView xListView;
    private ImageView closeImage, okImage;
    private TextView hotTv;

    private PopupView popupView;
    private TextView titleTv;
    private TextView sportValueTv;
    private TextView key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_0;
    private TextView key_x;
    private RelativeLayout key_x_layout;
    private AniManager aniManager;

    /**
     * Digits typed on the keypad, in order; it is cleared whenever the popup is dismissed, so each
     * opening starts from the item's stored time only.
     */
    private StringBuffer stringBuffer;
    /**
     * Minutes parsed from the typed digits; 0 means nothing usable was entered, and then
     * confirming does not record the sport.
     */
    private int sportContTime = 0;

    /**
     * One-based page index sent to the server; it is reset to 1 on refresh and raised by one for
     * each load-more.
     */
    private int page = 1;
    private int pageSize = 20;

    private SportAdapter sportAdapter;
    /**
     * Shared with the adapter and changed in place, so it must not be reassigned after `initList`
     * or the adapter would keep showing the old list.
     */
    private List<SportListBean.DataBean.ItemsBean> list;
    private SportTypeBean.DataBean typeBean;

    /**
     * Position of the row whose keypad is open; `calculateTime` and the confirm button both read
     * the item at this index.
     */
    private int clickIndex = 0;
    /**
     * The tapped row's text view, used by `startAnim` as the start point of the flying dot.
     */
    private View view;

    @Override
    protected int setContentView() {
        return R.layout.fragment_sport;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {

        xListView = (XListView) view.findViewById(R.id.xListView);

        popupView = new PopupView(getActivity());
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);
        // Dismissal by close, confirm or tapping the mask all clear the typed digits, so nothing
        // carries over to the next row.
        popupView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                stringBuffer.delete(0, stringBuffer.length());
            }
        });

        // Created after the dismiss listener is set, which is fine because that listener only runs
        // later, once the popup is shown.
        stringBuffer = new StringBuffer();
        aniManager = new AniManager();
    }


    private View getPopView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sport_key_board_layout, null);

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        closeImage = (ImageView) view.findViewById(R.id.close_image);
        okImage = (ImageView) view.findViewById(R.id.ok_image);
        sportValueTv = (TextView) view.findViewById(R.id.sport_value_tv);
        hotTv = (TextView) view.findViewById(R.id.sport_hot_tv);

        key_1 = (TextView) view.findViewById(R.id.key_1_tv);
        key_2 = (TextView) view.findViewById(R.id.key_2_tv);
        key_3 = (TextView) view.findViewById(R.id.key_3_tv);
        key_4 = (TextView) view.findViewById(R.id.key_4_tv);
        key_5 = (TextView) view.findViewById(R.id.key_5_tv);
        key_6 = (TextView) view.findViewById(R.id.key_6_tv);
        key_7 = (TextView) view.findViewById(R.id.key_7_tv);
        key_8 = (TextView) view.findViewById(R.id.key_8_tv);
        key_9 = (TextView) view.findViewById(R.id.key_9_tv);
        key_0 = (TextView) view.findViewById(R.id.key_0_tv);
        key_x = (TextView) view.findViewById(R.id.key_ac_tv);
        key_x_layout = (RelativeLayout) view.findViewById(R.id.key_ac_layout);
        return view;
    }

    @Override
    protected void initData() {
        // The sport type comes from the fragment arguments; if it is absent, `loadData` shows
        // state 1 and sends no request.
        typeBean = (SportTypeBean.DataBean) getArguments().getSerializable("data");
        initList();
        loadData();
    }


    private void initList() {
        list = new ArrayList<>();
        sportAdapter = new SportAdapter(getActivity(), list);
        xListView.setAdapter(sportAdapter);
        xListView.setAutoLoadEnable(true);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1, so the success handler replaces the list
                // instead of appending to it.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; `onFailure` lowers it again, so a failed
                // load-more retries the same page.
                page++;
                loadData();
            }
        });

        sportAdapter.setOnClickSportListener(new SportAdapter.OnClickSportListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClickSportListener(int position, TextView tv) {
                view = tv;
                clickIndex = position;
                // Reset so that pressing confirm without typing records nothing, even though a
                // stored time is shown.
                sportContTime = 0;

                titleTv.setText(list.get(position).getName());
                sportValueTv.setText(list.get(position).getTime() + "");
                // The stored hot count excludes body weight, so it is scaled here as in calculateTime.
                double d = list.get(position).getHotCount() * AppConfig.getInstance().getUserData().getWeight();
                // A missing or non-positive value is shown as 0.
                if (d > 0) {
                    hotTv.setText("消耗热量" + NumberUtil.formatTwoDecimal(d) + "大卡");
                } else {
                    hotTv.setText("消耗热量0大卡");
                }

                //初始化显示时间
                if (list.get(position).getTime() > 0) {
                    // Pre-fills the buffer with the stored minutes, so keys add to it: stored 30
                    // then key 5 gives "305".
                    stringBuffer.append(list.get(position).getTime() + "");
                }
                // The popup is anchored to the activity's frame layout, so this fragment only
                // works inside `RecordAddSportActivity`.
                popupView.showAtLocation(((RecordAddSportActivity) getActivity()).baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            }
        });

    }

    /**
     * 获取列表
     */
    private void loadData() {
        if (typeBean == null) {
            baseFrameLayout.setState(1);
            return;
        }

        RequestSportListBean bean = new RequestSportListBean();
        bean.setPage(page);
        bean.setPageSize(pageSize);
        bean.setType(typeBean.getId());
        // Posts the page, page size and type id as JSON; the user's people id is put into the
        // path.
        OKHttpUtil.post(String.format("https://api.health.example:9000/peisapi/v2/sports/pager/%s", AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Undoes the increment from `onLoadMore`; page 1 is never lowered further.
                if (page > 1) {
                    page--;
                }
                baseFrameLayout.setState(1);
                xListView.stopLoadMore();
                xListView.stopRefresh();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        SportListBean sportListBean = JSON.parseObject(response, SportListBean.class);
                        // A 200 code with no data or no item list counts as an error state, not as
                        // an empty list.
                        if (sportListBean == null || sportListBean.getData() == null || sportListBean.getData().getItems() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            //满旗标志
                            if (sportListBean.getData().getItems().size() < pageSize) {
                                // A page shorter than `pageSize` (for example 12 of 20) is taken
                                // as the last one, so load-more is turned off.
                                xListView.setPullLoadEnable(false);
                            } else {
                                xListView.setPullLoadEnable(true);
                            }

                            // Only an empty first page shows state 2; an empty later page keeps
                            // state 3 with the rows already loaded.
                            if (page == 1 && sportListBean.getData().getItems().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                baseFrameLayout.setState(3);
                            }

                            // On page 1 the old rows are dropped before adding, so a refresh does
                            // not duplicate them.
                            if (page == 1 && !list.isEmpty()) {
                                list.clear();
                            }

                            list.addAll(sportListBean.getData().getItems());
                            sportAdapter.notifyDataSetChanged();
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                    // Both stop calls run on every path, so whichever of refresh or load-more was
                    // active gets its spinner ended.
                    xListView.stopLoadMore();
                    xListView.stopRefresh();
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    xListView.stopLoadMore();
                    xListView.stopRefresh();
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void setListener() {
        closeImage.setOnClickListener(this);
        okImage.setOnClickListener(this);
        key_0.setOnClickListener(this);
        key_1.setOnClickListener(this);
        key_2.setOnClickListener(this);
        key_3.setOnClickListener(this);
        key_4.setOnClickListener(this);
        key_5.setOnClickListener(this);
        key_6.setOnClickListener(this);
        key_7.setOnClickListener(this);
        key_8.setOnClickListener(this);
        key_9.setOnClickListener(this);
        key_x.setOnClickListener(this);
        key_x_layout.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }


    /**
     * 根据选择的时间更新热量值
     */
    private void calculateTime() {
        // `sportContTime` is recomputed from scratch on each key press, so it always matches the
        // current digits.
        String time = stringBuffer.toString();
        sportContTime = 0;
        // An empty buffer, for example after the clear key, shows 0 minutes and 0 calories.
        if (TextUtils.isEmpty(time)) {
            sportValueTv.setText("0");
            hotTv.setText("消耗热量0大卡");
        } else {
            try {
                sportContTime = Integer.parseInt(time);
            } catch (Exception ex) {
                ex.fillInStackTrace();
                // If the digits no longer fit in an int, the last digit is removed from the buffer
                // itself and the shorter string is parsed; this way "2147483647" plus "1" stays at
                // 2147483647.
                StringBuffer buffer = stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                time = buffer.toString();
                sportContTime = Integer.parseInt(time);
            }
            sportValueTv.setText(time);
            double sportHotValue = list.get(clickIndex).getValue();
            // The value is per 60 minutes, scaled by weight: 30 minutes at value 6 with weight 60
            // gives 30 × 6 / 60 × 60 = 180.
            double hit = (sportContTime * sportHotValue / 60 * AppConfig.getInstance().getUserData().getWeight());
            if (hit > 0) {
                hotTv.setText("消耗热量" + NumberUtil.formatTwoDecimal(hit) + "大卡");
            } else {
                hotTv.setText("消耗热量未知");
            }
        }
    }


    private void startAnim(final int position) {
        // Minutes are copied now because the animation ends later, after the popup dismissal has
        // already cleared the buffer.
        final int time = sportContTime;
        int[] location = new int[2];
        int[] endLocation = new int[2];
        // Start and end points are taken in window coordinates, so the dot flies from the tapped
        // row to the activity's badge.
        this.view.getLocationInWindow(location);
        ((RecordAddSportActivity) getActivity()).badgeView.getLocationInWindow(endLocation);

        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.dot_focus);

        aniManager.setTime(400);
        aniManager.setAnim(getActivity(), imageView, location, endLocation);
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager animManager) {
                LogUtil.d("开始执行动画");
            }

            @Override
            public void setAnimEnd(AniManager animManager) {
                LogUtil.d("结束执行动画");
                double sportHotValue = list.get(position).getValue();
                // The stored hot count leaves out body weight: 30 minutes at value 6 gives 3,
                // which the list tap later multiplies by weight.
                double hot = (time * sportHotValue) / 60;
                list.get(position).setTime(time);
                list.get(position).setHotCount(hot);
                ((RecordAddSportActivity) getActivity()).setSportData(list.get(position));
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_image:
                popupView.dismiss();
                break;
            case R.id.ok_image:
                popupView.dismiss();
                // Dismissing first clears the digits, but `sportContTime` still holds the parsed
                // minutes, so the animation can use them.
                if (sportContTime != 0) {
                    startAnim(clickIndex);
                }
                break;
            case R.id.key_1_tv:
                stringBuffer.append("1");
                calculateTime();
                break;

            case R.id.key_2_tv:
                stringBuffer.append("2");
                calculateTime();
                break;

            case R.id.key_3_tv:
                stringBuffer.append("3");
                calculateTime();
                break;

            case R.id.key_4_tv:
                stringBuffer.append("4");
                calculateTime();
                break;

            case R.id.key_5_tv:
                stringBuffer.append("5");
                calculateTime();
                break;
            case R.id.key_6_tv:
                stringBuffer.append("6");
                calculateTime();
                break;

            case R.id.key_7_tv:
                stringBuffer.append("7");
                calculateTime();
                break;

            case R.id.key_8_tv:
                stringBuffer.append("8");
                calculateTime();
                break;

            case R.id.key_9_tv:
                stringBuffer.append("9");
                calculateTime();
                break;

            case R.id.key_0_tv:
                String text = stringBuffer.toString();
                // A zero is ignored when nothing or only "0" is typed, so the buffer never starts
                // with a leading zero.
                if (TextUtils.isEmpty(text) || "0".equals(text)) {
                    ;
                } else {
                    stringBuffer.append(0);
                }
                calculateTime();
                break;

            case R.id.key_ac_tv:
            case R.id.key_ac_layout:
                // Clearing the digits and recalculating sets the display back to 0 minutes and 0
                // calories.
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }
                calculateTime();
                break;
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // The reload callback restarts from page 1, so the list is replaced rather than extended.
        page = 1;
        loadData();
    }
}
