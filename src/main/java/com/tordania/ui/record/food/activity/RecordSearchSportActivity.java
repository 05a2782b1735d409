/*
 * Searches sport items by the text typed into the search box, shows paged results, and lets the
 * user build a list of chosen sports with minutes and estimated calories before uploading it.
 * Typing triggers loadData, which fills list. Tapping a result opens a popup keypad whose digits
 * collect in stringBuffer, and calculateTime turns them into minutes and a calorie preview. The OK
 * key runs startAnim, whose end callback hands the item to setSportData, which keeps chooseList
 * and hashMap in step and refreshes the badge count and the weight-scaled calorie total. postData
 * sends each chosen id with its minutes and finishes the activity on success.
 */
package com.tordania.ui.record.food.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.AniManager;
import com.tordania.anim.BadgeView;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.record.food.adapter.ChooseSportAdapter;
import com.tordania.ui.record.food.adapter.SportAdapter;
import com.tordania.ui.record.food.bean.RequestSearchSportBean;
import com.tordania.ui.record.food.bean.SportListBean;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.util.AnimUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.PopupView;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

//搜索运动项目
public class RecordSearchSportActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText editText;//输入框
    private TextView cancelTv;//取消
    private XListView xListView;
    private PopupView popupView;//弹出框
    private SportAdapter sportAdapter;
    /**
     * Last result view tapped in the search adapter; startAnim uses its window position as the
     * start of the flying-dot animation, so a result click must set it before OK is pressed.
     */
    private View view;
    /**
     * Null until the first text change; loadData sends it as the search name, and its callbacks
     * compare against it to drop stale replies.
     */
    private String key;//输入框输入的内容
    private AniManager aniManager;
    private TextView sportHotCountTv;//运动总热量值
    private Button okBtn;//确认上传
    public BadgeView badgeView;
    private RoundedImageView roundImage;//购物车缩略图
    private ListView lv;//选择的运动项目
    /**
     * Chosen sports keyed by item id; its size is the badge count and the sum of its values'
     * hotCount is the calorie total, so every add or remove on chooseList must be mirrored here.
     */
    private HashMap<Integer, SportListBean.DataBean.ItemsBean> hashMap;
    private ChooseSportAdapter chooseSportAdapter;
    /**
     * Backing list of ChooseSportAdapter in display order; the adapter's edit-mode selection
     * stores positions into this list.
     */
    private List<SportListBean.DataBean.ItemsBean> chooseList;
    private LinearLayout chooseLayout;
    private View viewShade;
    private TextView editTv;
    /**
     * Search results shared with SportAdapter; loadData replaces them on page 1 and appends later
     * pages, and clickIndex indexes into this list.
     */
    private List<SportListBean.DataBean.ItemsBean> list;

    /**
     * One-based search page; reset to 1 for each new key and incremented by load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Position in list of the item whose keypad is open; calculateTime reads that item's value
     * through it.
     */
    private int clickIndex = 0;
    private RelativeLayout key_x_layout;
    private TextView titleTv;
    private TextView hotTv;
    private ImageView closeImage, okImage;
    private TextView sportValueTv;
    private TextView key_0, key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_x;
    /**
     * Digits typed on the popup keypad; pre-filled with the item's stored minutes when the popup
     * opens and emptied when it is dismissed.
     */
    private StringBuffer stringBuffer;
    /**
     * Minutes parsed from stringBuffer; the value survives popup dismissal so the OK key can still
     * test it and startAnim can capture it.
     */
    private int sportContTime = 0;
    /**
     * Screen Y of okBtn taken when the window gains focus; while it is still 0, only a negative
     * okBtn Y would make dispatchTouchEvent close the keyboard.
     */
    private int keyBordY = 0;
    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_search_sport;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If okBtn now sits above its recorded Y, as when the soft keyboard moves the layout up,
        // the touch only closes the keyboard and is consumed: true is returned without
        // dispatching. Otherwise the event is dispatched normally.
        boolean returnValue = true;
        int[] loc1 = new int[2];
        okBtn.getLocationOnScreen(loc1);
        int y = loc1[1];
        if (y < keyBordY) {
            LogUtil.d("closeKey Y->" + y);
            KeyBoardUtils.closeKeybord(editText, RecordSearchSportActivity.this);
        } else {
            returnValue = super.dispatchTouchEvent(ev);
        }
        return returnValue;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        editText = (ClearEditText) findViewById(R.id.edit);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        xListView = (XListView) findViewById(R.id.xListView);
        // The popup hosts the numeric keypad built by getPopView. Its dismiss callback empties
        // stringBuffer, so each opening starts from the tapped item's stored minutes rather than
        // from the previous entry.
        popupView = new PopupView(this);
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);
        popupView.setMask(true);
        popupView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                stringBuffer.delete(0, stringBuffer.length());
            }
        });
        // Created after the dismiss callback is registered; this works because the callback only
        // reads the field when the popup closes later.
        stringBuffer = new StringBuffer();
        aniManager = new AniManager();
        sportHotCountTv = (TextView) findViewById(R.id.sport_count_tv);
        sportHotCountTv.setText("消耗0大卡");
        okBtn = (Button) findViewById(R.id.ok_btn);
        badgeView = (BadgeView) findViewById(R.id.badge_view);
        badgeView.setBadgePosition(5);
        // The badge stays hidden until setSportData counts at least one chosen sport.
        badgeView.setVisibility(View.INVISIBLE);
        roundImage = (RoundedImageView) findViewById(R.id.round_image);
        lv = (ListView) findViewById(R.id.lv);
        chooseLayout = (LinearLayout) findViewById(R.id.sel_sport_layout);
        viewShade = findViewById(R.id.shade);
        editTv = (TextView) findViewById(R.id.edit_tv);
        // Progress dialog used only by postData.
        dialog = new ZProgressHUD(this);
    }

    private View getPopView() {
        // Binds every keypad view into fields; setListener attaches click handlers to them, so
        // this must have run through initView before setListener.
        View view = LayoutInflater.from(this).inflate(R.layout.sport_key_board_layout, null);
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
        initChooseData();
        initList();
    }

    private void initList() {
        list = new ArrayList<>();
        sportAdapter = new SportAdapter(RecordSearchSportActivity.this, list);
        xListView.setAdapter(sportAdapter);
        xListView.setAutoLoadEnable(true);
        // Pull-refresh stays off and load-more starts off. loadData turns load-more on only after
        // a full page arrives, so onLoadMore can fire only while more pages may exist.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before loading; loadData captures it, so a reply for an
                // older page is ignored.
                page++;
                loadData();
            }
        });
        sportAdapter.setOnClickSportListener(new SportAdapter.OnClickSportListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClickSportListener(int position, TextView tv) {
                // Remembers the tapped view and position for startAnim and calculateTime.
                view = tv;
                clickIndex = position;
                titleTv.setText(list.get(position).getName());
                sportValueTv.setText(list.get(position).getTime() + "");
                // The stored hotCount excludes body weight, so it is scaled here as in calculateTime.
                double hotCount = list.get(position).getHotCount() * AppConfig.getInstance().getUserData().getWeight();
                if (hotCount > 0) {
                    hotTv.setText("消耗热量" + NumberUtil.formatTwoDecimal(hotCount) + "大卡");
                } else {
                    hotTv.setText("消耗热量0大卡");
                }
                // sportContTime starts as the stored minutes, so pressing OK without typing
                // re-adds the item with its current time.
                sportContTime = list.get(position).getTime();
                // Only positive minutes pre-fill the buffer, and keys then append to them: stored
                // 30 followed by key 5 gives 305 minutes.
                if (list.get(position).getTime() > 0) {
                    stringBuffer.append(list.get(position).getTime() + "");
                }
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        });
    }

    private void initChooseData() {
        hashMap = new HashMap<>();
        chooseList = new ArrayList<>();
        chooseSportAdapter = new ChooseSportAdapter(RecordSearchSportActivity.this, chooseList);
        lv.setAdapter(chooseSportAdapter);
        chooseSportAdapter.setOnAddOrReduceClickListener(new ChooseSportAdapter.OnAddOrReduceClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // Each add step adds one minute and recomputes hotCount without weight as
                // value*time/60. For value 6, going from 10 to 11 minutes gives 1.1, which
                // setSportData shows as 66 kcal for a weight of 60.
                int time = chooseList.get(position).getTime();
                time++;
                chooseList.get(position).setTime(time);
                double hotCount = chooseList.get(position).getValue() * time / 60d;
                chooseList.get(position).setHotCount(hotCount);
                // setSportData finds this id in chooseList, copies time and hotCount onto the
                // entry, and refreshes the badge and total.
                hashMap.put(chooseList.get(position).getId(), chooseList.get(position));
                setSportData(chooseList.get(position));
                chooseSportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClickListener(int position) {
                int time = chooseList.get(position).getTime();
                time--;
                // Dropping to 0 minutes removes the sport from both collections instead of keeping
                // a zero entry. When none remain the panel is closed, and setSportData(null) only
                // refreshes the badge and total.
                if (time > 0) {
                    chooseList.get(position).setTime(time);
                    double hotCount = chooseList.get(position).getValue() * time / 60d;
                    chooseList.get(position).setHotCount(hotCount);
                    hashMap.put(chooseList.get(position).getId(), chooseList.get(position));
                    setSportData(chooseList.get(position));
                } else {
                    hashMap.remove(chooseList.get(position).getId());
                    chooseList.remove(position);
                    if (chooseList.isEmpty()) {
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    }
                    setSportData(null);
                }
                chooseSportAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the shade closes the chosen-sports panel.
        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtil.closeKeyBoards(viewShade, chooseLayout);
            }
        });
    }

    /**
     * Requests the current page for the current key. The callbacks stop the list's loading
     * indicators, on failure too, unless the key or page has changed since the request.
     */
    private void loadData() {
        // For example, typing "ru" then "run" sends two requests; if the "ru" reply arrives last
        // it is ignored, because key is now "run".
        final String requestKey = key;
        final int requestPage = page;
        RequestSearchSportBean searchSportBean = new RequestSearchSportBean();
        searchSportBean.setName(key);
        searchSportBean.setPage(page);
        searchSportBean.setPageSize(pageSize);
        OKHttpUtil.post("https://api.example:9000/peisapi/v1/sports/search?apikey=YOUR_API_KEY",
                gson.toJson(searchSportBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (!TextUtils.equals(requestKey, key) || requestPage != page) {
                    return;
                }
                baseFrameLayout.setState(1);
                xListView.stopLoadMore();
                xListView.stopRefresh();
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.equals(requestKey, key) || requestPage != page) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 200 in the body counts as success. Other codes set state 1, as
                    // onFailure does, and leave the list unchanged.
                    if (json.optInt("code") == 200) {
                        baseFrameLayout.setState(3);
                        SportListBean sportListBean = JSON.parseObject(response, SportListBean.class);
                        if (sportListBean != null) {
                            if (sportListBean.getData() != null) {
                                if (sportListBean.getData().getItems() != null) {
                                    // A short page marks the end: with pageSize 20, a page of 20
                                    // items keeps load-more on and a page of 7 turns it off.
                                    if (sportListBean.getData().getItems().size() < pageSize) {
                                        xListView.setPullLoadEnable(false);
                                    } else {
                                        xListView.setPullLoadEnable(true);
                                    }
                                    // Page 1 replaces the results; later pages append to them.
                                    if (page == 1) {
                                        if (!list.isEmpty()) {
                                            list.clear();
                                        }
                                    }
                                    list.addAll(sportListBean.getData().getItems());
                                    sportAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                    // Indicators stop after any parsed reply, including non-200 codes and bodies
                    // whose data or items are null.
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
        // Both key_x and key_x_layout clear the buffer, so a tap anywhere on the clear key works.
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
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传运动数据
                postData();
            }
        });
        roundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel toggles only while at least one sport is chosen.
                if (chooseList.isEmpty()) return;
                // 里面有值
                if (chooseLayout.getVisibility() == View.GONE) {
                    AnimUtil.openKeyBoards(viewShade, chooseLayout);
                } else {
                    AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                }
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit text works as a two-step toggle: the first press enters the adapter's
                // edit mode, and the second deletes the selected rows and leaves edit mode.
                if (chooseSportAdapter.isEdit) {
                    editTv.setText("编辑");
                    deleteSelData();
                } else {
                    editTv.setText("删除");
                    chooseSportAdapter.isEdit = true;
                    chooseSportAdapter.notifyDataSetChanged();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty key clears the results locally without a request. Any other text
                // restarts from page 1, and replies still in flight are then dropped by loadData's
                // key check.
                key = s.toString();
                if (TextUtils.isEmpty(key)) {
                    list.clear();
                    sportAdapter.notifyDataSetChanged();
                    baseFrameLayout.setState(3);
                } else {
                    page = 1;
                    loadData();
                }
            }
        });
    }

    private void deleteSelData() {
        // The selected positions are turned into item references before anything is removed,
        // because removing by index inside the loop would shift later positions.
        List<SportListBean.DataBean.ItemsBean> deleteList = new ArrayList<>();
        for (int i = 0; i < chooseSportAdapter.selList.size(); i++) {
            deleteList.add(chooseList.get(chooseSportAdapter.selList.get(i)));
        }
        chooseList.removeAll(deleteList);
        for (SportListBean.DataBean.ItemsBean bean : deleteList) {
            hashMap.remove(bean.getId());
        }
        // Called with null so that only the badge and total are recomputed from the trimmed
        // hashMap.
        setSportData(null);
        chooseSportAdapter.selList.clear();
        chooseSportAdapter.isEdit = false;
        chooseSportAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a sport with a new id to chooseList, or copies time and hotCount onto the first
     * chooseList entry with the same id, then recalculates the badge and calorie total. With null
     * it only recalculates.
     */
    public void setSportData(SportListBean.DataBean.ItemsBean bean) {
        if (null != bean) {
            if (hashMap.containsKey(bean.getId())) {
                for (int i = 0; i < chooseList.size(); i++) {
                    if (chooseList.get(i).getId() == bean.getId()) {
                        chooseList.get(i).setTime(bean.getTime());
                        chooseList.get(i).setHotCount(bean.getHotCount());
                        break;
                    }
                }
            } else {
                chooseList.add(bean);
            }
            chooseSportAdapter.notifyDataSetChanged();
            // The total below reads hashMap values, so the passed bean's hotCount is what counts
            // for this id.
            hashMap.put(bean.getId(), bean);
        }
        int sportCount = hashMap.size();
        if (sportCount > 0) {
            if (badgeView.getVisibility() != View.VISIBLE) {
                badgeView.setVisibility(View.VISIBLE);
            }
            badgeView.setText(sportCount + "");
        } else {
            if (badgeView.getVisibility() == View.VISIBLE) {
                badgeView.setVisibility(View.INVISIBLE);
            }
        }
        // Worked example: chosen hotCounts 1.1 and 0.5 sum to 1.6, and with weight 60 the total is
        // 96 kcal. A zero product shows the unknown text instead.
        double sportHotCount = 0;
        for (Integer id : hashMap.keySet()) {
            sportHotCount += hashMap.get(id).getHotCount();
        }
        double hotCount = sportHotCount * AppConfig.getInstance().getUserData().getWeight();//计算后的热量值
        if (hotCount > 0) {
            sportHotCountTv.setText("消耗热量" + NumberUtil.formatTwoDecimal(hotCount) + "大卡");
        } else {
            sportHotCountTv.setText("消耗热量未知");
        }
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * Parses the buffer into minutes and previews the calories for the item at clickIndex; an
     * empty buffer shows 0 minutes and 0 kcal.
     */
    private void calculateTime() {
        String text = stringBuffer.toString();
        sportContTime = 0;
        if (TextUtils.isEmpty(text)) {
            sportValueTv.setText("0");
            hotTv.setText("消耗热量0大卡");
        } else {
            try {
                sportContTime = Integer.parseInt(text);
            } catch (Exception e) {
                e.fillInStackTrace();
                // A failed parse, such as "2147483647" plus another digit going past
                // Integer.MAX_VALUE, drops the last digit and parses again, so the entry simply
                // stops growing.
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                text = stringBuffer.toString();
                sportContTime = Integer.parseInt(text);
            }
            sportValueTv.setText(text);
            double unitValue = list.get(clickIndex).getValue();
            // Unlike the stored hotCount, the preview includes weight: 30 minutes at value 6 with
            // weight 60 gives 30*6/60*60 = 180 kcal.
            double hotCount = sportContTime * unitValue / 60d * AppConfig.getInstance().getUserData().getWeight();
            if (hotCount > 0) {
                hotTv.setText("消耗热量" + NumberUtil.formatTwoDecimal(hotCount) + "大卡");
            } else {
                hotTv.setText("消耗热量未知");
            }
        }
    }

    /**
     * Sets up a 400 ms dot animation from the tapped view to the badge, and commits the sport only
     * in the animation's end callback.
     */
    private void startAnim(final int position) {
        final int[] end_location = new int[2];
        int[] start_location = new int[2];
        view.getLocationInWindow(start_location);
        badgeView.getLocationInWindow(end_location);//动画结束坐标
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.dot_focus);//动画图片
        aniManager.setTime(400);
        aniManager.setAnim(this, imageView, start_location, end_location);
        // Minutes and item are captured now, so taps that change sportContTime or clickIndex
        // before the end callback do not alter what is added.
        final int time = sportContTime;
        final SportListBean.DataBean.ItemsBean sport = list.get(position);
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager aniManager) {
                LogUtil.d("开始执行动画");
            }

            @Override
            public void setAnimEnd(AniManager aniManager) {
                LogUtil.d("结束执行动画");
                double unitValue = sport.getValue();
                // The stored hotCount excludes weight; setSportData multiplies the summed total by
                // weight.
                double hotCount = time * unitValue / 60d;
                sport.setTime(time);
                sport.setHotCount(hotCount);
                setSportData(sport);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_0_tv:
                String text = stringBuffer.toString();
                // Zero is ignored on an empty buffer, so no leading zero can be entered.
                if (!TextUtils.isEmpty(text)) {
                    if (!"0".equals(text)) {
                        stringBuffer.append(0);
                    }
                }
                calculateTime();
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
            case R.id.key_ac_layout:
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }
                calculateTime();
                break;
            case R.id.key_ac_tv:
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }
                calculateTime();
                break;
            case R.id.ok_image:
                // Dismissing clears stringBuffer through the popup callback but keeps
                // sportContTime, so a nonzero entry is still committed, while zero minutes adds
                // nothing.
                popupView.dismiss();
                if (sportContTime != 0) {
                    startAnim(clickIndex);
                }
                break;
            case R.id.close_image:
                popupView.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Re-requests the current key and page.
        loadData();
    }

    private void postData() {
        // With nothing chosen or no network, the method returns before the dialog is shown.
        if (chooseList.isEmpty()) {
            ToastUtil.showShort("请选择要上传的数据");
            return;
        }
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        dialog.setMessage("上传中...");
        dialog.show();
        RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
        postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        // Each chosen sport is sent as its id with its minutes as amount; calories are not sent.
        List<RequestPostServiceDataBean.SportsBean> beanList = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            RequestPostServiceDataBean.SportsBean sportsBean = new RequestPostServiceDataBean.SportsBean();
            sportsBean.setSportId(chooseList.get(i).getId());
            sportsBean.setAmount(chooseList.get(i).getTime());
            beanList.add(sportsBean);
        }
        postBean.setSports(beanList);
        OKHttpUtil.post("https://api.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY",
                gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    if (json.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        // On success an EventRecord is posted through EventBus, and the activity
                        // finishes 400 ms later through okBtn's message queue.
                        EventBus.getDefault().post(new EventRecord());
                        okBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    } else {
                        // Non-200 codes, unparseable bodies and network failures all end with the
                        // same failure message.
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, okBtn's screen Y is recorded again as the baseline for
        // dispatchTouchEvent.
        if (hasFocus) {
            int[] loc1 = new int[2];
            okBtn.getLocationOnScreen(loc1);
            keyBordY = loc1[1];
            LogUtil.d("first Y->" + keyBordY);
        }
    }


}
