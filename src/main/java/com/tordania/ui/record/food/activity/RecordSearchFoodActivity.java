/*
 * Lets the user search a remote food list, choose foods with weights, and upload them as one meal
 * record. Each keystroke in the search box resets to page 1 and posts a search; replies are
 * ignored if the key or page has changed since the request. Tapping a food opens a bottom ruler
 * popup; confirming animates a dot to the badge and then merges the food into chooseList and
 * hashMap through setFoodData. setFoodData recomputes the badge count and the total calories
 * shown. The submit button sends the chosen foods under the meal slot chosen by the "foodType"
 * intent extra, notifies listeners over EventBus, and closes the screen.
 */
package com.tordania.ui.record.food.activity;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.AniManager;
import com.tordania.anim.BadgeView;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.record.food.adapter.ChooseFoodAdapter;
import com.tordania.ui.record.food.adapter.FoodAdapter;
import com.tordania.ui.record.food.bean.FoodListBean;
import com.tordania.ui.record.food.bean.RequestSearchFoodBean;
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
import com.tordania.widget.rulerview.SimpleRulerView;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 描述：搜索右侧键盘(记录)
 */
public class RecordSearchFoodActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current search text; it is empty or null until the user types.
     */
    private String key;//搜索key
    private PopupView popupView;//底部弹出pop
    /**
     * The TextView of the last tapped food row; startAnim uses its position as the start of the
     * flying-dot animation.
     */
    private View view;//点击的布局
    private ClearEditText editText;
    private RoundedImageView roundImage;//被添加后的图片
    private ListView lv;
    private ImageView closeImage, okImage;
    private TextView foodCountTv, foodHotTv;//键盘上的重量、热量
    private SimpleRulerView rulerView;
    public BadgeView badgeView;
    /**
     * Search results shown in the main list; each search for page 1 replaces it, and load-more
     * appends to it.
     */
    private List<FoodListBean.DataBean.ItemsBean> list;
    /**
     * Foods the user has chosen, in display order. It is kept in step with hashMap by food id.
     */
    private List<FoodListBean.DataBean.ItemsBean> chooseList;//选中的列表
    private FoodAdapter foodAdapter;
    private ChooseFoodAdapter chooseFoodAdapter;
    private TextView titleTv, cancelTv, editTv;//食物名称，取消 ,编辑
    private TextView foodHotCountTv;//总热量
    private AniManager aniManager;//动画管理
    private Button okBtn;//提交按钮
    /**
     * Chosen foods keyed by id. Its size is the badge count, and its values' calories add up to
     * the total.
     */
    private HashMap<Integer, FoodListBean.DataBean.ItemsBean> hashMap;//添加的列表
    private LinearLayout chooseLayout;//已选的布局
    private View viewShade;//遮罩层
    private XListView xListView;//食物列表
    /**
     * Meal slot from the intent: 1–4 pick breakfast, lunch, dinner or extra. It defaults to -1,
     * and then submitting does nothing.
     */
    private int foodType;//食物类型

    /**
     * Page requested by the next loadData; it is reset to 1 for a new search or refresh and
     * incremented for load-more.
     */
    private int page = 1;//页码
    /**
     * Both the requested page size and the threshold for load-more: a reply with fewer items than
     * this means there are no more pages.
     */
    private int pageSize = 20;//页大小
    /**
     * Index into list of the food whose popup is open; the ruler listener and startAnim read it.
     */
    private int clickIndex = 0;//点击时的位置
    /**
     * Weight currently picked on the ruler; 0 means nothing to add, so confirming the popup does
     * nothing.
     */
    private int weightCount = 0;//食物重量
    /**
     * Screen y of okBtn recorded when the window gains focus; dispatchTouchEvent compares against
     * it to tell when the soft keyboard has pushed the layout up.
     */
    private int keyBordY = 0;//软件键盘的y

    private ZProgressHUD dialog; //加载进度条


    @Override
    protected int setContentView() {
        return R.layout.activity_search_food;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the keyboard pushes the layout up, okBtn sits above its recorded y. The touch is
        // then consumed and only closes the keyboard. Otherwise the touch is passed on as usual.
        int[] location = new int[2];
        okBtn.getLocationOnScreen(location);
        int y = location[1];
        if (y < keyBordY) {
            LogUtil.d("closeKey Y->" + y);
            KeyBoardUtils.closeKeybord(editText, this);
        } else
            return super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void initView() {
        // Same frame state a successful search sets, so the empty screen does not show the error
        // state before any search.
        baseFrameLayout.setState(3);
        xListView = (XListView) findViewById(R.id.xListView);
        editText = (ClearEditText) findViewById(R.id.edit);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        foodHotCountTv = (TextView) findViewById(R.id.food_count_tv);
        foodHotCountTv.setText("总食物热量0大卡");
        okBtn = (Button) findViewById(R.id.ok_btn);
        badgeView = (BadgeView) findViewById(R.id.badge_view);
        badgeView.setBadgePosition(5);
        badgeView.setVisibility(View.INVISIBLE);
        roundImage = (RoundedImageView) findViewById(R.id.round_image);
        lv = (ListView) findViewById(R.id.lv);
        chooseLayout = (LinearLayout) findViewById(R.id.sel_sport_layout);
        viewShade = findViewById(R.id.shade);
        editTv = (TextView) findViewById(R.id.edit_tv);
        popupView = new PopupView(this);
        // getPopView assigns the popup's ruler, labels and buttons to fields, so it must run
        // before initPop and setListener use them.
        popupView.setCustomLayout(getPopView());
        popupView.setMask(true);
        popupView.setAnimToPop(R.style.AnimationFade);
        aniManager = new AniManager();
        dialog = new ZProgressHUD(this);
    }

    //初始化pop
    private View getPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.food_key_board_layout, null);
        closeImage = (ImageView) view.findViewById(R.id.close_image);
        okImage = (ImageView) view.findViewById(R.id.ok_image);
        foodCountTv = (TextView) view.findViewById(R.id.food_value_tv);
        foodHotTv = (TextView) view.findViewById(R.id.food_hot_tv);
        rulerView = (SimpleRulerView) view.findViewById(R.id.ruler);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        return view;
    }

    @Override
    protected void initData() {
        // The value is -1 when the extra is missing, and no submit case matches -1.
        foodType = getIntent().getIntExtra("foodType", -1);
        initPop();
        initChooseData();
        initList();
    }


    //popup的数据
    private void initPop() {
        rulerView.setSelectedIndex(10);
        rulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView view, int position, float value) {
                LogUtil.d("weight->" + value + ",position->" + position);
                // Calories are the first unit's value per 100 of weight: a weight of 150 with a
                // unit value of 52 gives 150*52/100 = 78.0. If a food has no units, the calorie
                // text is left unchanged.
                weightCount = (int) value;
                // Reads the food at clickIndex, which is the one whose popup is open.
                List<FoodListBean.DataBean.ItemsBean.ListBean> units = list.get(clickIndex).getList();
                if (units != null && !units.isEmpty()) {
                    double unitHot = units.get(0).getValue();
                    double hot = weightCount * unitHot / 100;
                    foodHotTv.setText(hot + "大卡");
                }
                foodCountTv.setText(weightCount + "");
            }
        });
    }


    //初始化食物库列表
    private void initList() {
        list = new ArrayList<>();
        foodAdapter = new FoodAdapter(this, list);
        xListView.setAutoLoadEnable(true);//自动加载打开
        xListView.setAdapter(foodAdapter);
        // Both pull gestures start off; load-more is switched on only after a full page arrives in
        // loadData.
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
                page++;
                loadData();
            }
        });
        foodAdapter.setOnFoodClickListener(new FoodAdapter.OnFoodClickListener() {
            @Override
            public void onFoodClickListener(int position, TextView tv) {
                // The tapped row's TextView and index are kept for the ruler listener, the confirm
                // button and startAnim.
                view = tv;
                clickIndex = position;
                titleTv.setText(list.get(position).getName());
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                rulerView.invalidate();
                // The ruler index is the stored weight divided by 10 with integer division, so a
                // weight of 150 selects index 15 and 155 also selects 15.
                rulerView.setSelectedIndex(list.get(position).getWeight() / 10);
                foodCountTv.setText(list.get(position).getWeight() + "");
                // Seeding weightCount with the stored weight lets the user confirm without moving
                // the ruler.
                weightCount = list.get(position).getWeight();
                if (list.get(position).getHotCount() > 0) {
                    foodHotTv.setText(list.get(position).getHotCount() + "大卡");
                } else {
                    foodHotTv.setText("0大卡");
                }
            }
        });
    }

    //已选的数据
    private void initChooseData() {
        hashMap = new HashMap<>();
        chooseList = new ArrayList<>();
        chooseFoodAdapter = new ChooseFoodAdapter(this, chooseList);
        lv.setAdapter(chooseFoodAdapter);
        chooseFoodAdapter.setOnAddOrReduceClickListener(new ChooseFoodAdapter.OnAddOrReduceClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // Plus and minus change the weight by 1 and recompute calories from the first
                // unit. The map and totals are refreshed only when the food has units.
                int weight = chooseList.get(position).getWeight() + 1;
                chooseList.get(position).setWeight(weight);
                List<FoodListBean.DataBean.ItemsBean.ListBean> units = chooseList.get(position).getList();
                if (units != null && !units.isEmpty()) {
                    double unitHot = units.get(0).getValue();
                    double hot = weight * unitHot / 100;
                    chooseList.get(position).setHotCount(hot);
                    hashMap.put(chooseList.get(position).getId(), chooseList.get(position));
                    setFoodData(chooseList.get(position));
                }
                chooseFoodAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClickListener(int position) {
                int weight = chooseList.get(position).getWeight() - 1;
                // Reducing from a weight of 1 reaches 0, which removes the food from both
                // chooseList and hashMap instead of storing a zero weight.
                if (weight > 0) {
                    chooseList.get(position).setWeight(weight);
                    List<FoodListBean.DataBean.ItemsBean.ListBean> units = chooseList.get(position).getList();
                    if (units != null && !units.isEmpty()) {
                        double unitHot = units.get(0).getValue();
                        double hot = weight * unitHot / 100;
                        chooseList.get(position).setHotCount(hot);
                        hashMap.put(chooseList.get(position).getId(), chooseList.get(position));
                        setFoodData(chooseList.get(position));
                    }
                } else {
                    hashMap.remove(chooseList.get(position).getId());
                    chooseList.remove(position);
                    if (chooseList.isEmpty()) {
                        // When the last chosen food is removed, the chosen panel and its shade are
                        // closed so that an empty panel is not left open.
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    }
                    // A null argument only recounts the badge and the calorie total.
                    setFoodData(null);
                }
                chooseFoodAdapter.notifyDataSetChanged();
            }
        });
        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtil.closeKeyBoards(viewShade, chooseLayout);
            }
        });
    }

    //加载数据
    private void loadData() {
        RequestSearchFoodBean foodBean = new RequestSearchFoodBean();
        // The key and page are captured so both callbacks can drop a reply whose search or page is
        // no longer current. For example, a reply for "ric" that arrives after the user has typed
        // "rice" is ignored.
        final String reqKey = key;
        final int reqPage = page;
        foodBean.setPage(page);
        foodBean.setPageSize(pageSize);
        foodBean.setName(key);
        List<Integer> ids = new ArrayList<>();
        ids.add(1);
        foodBean.setColumns(ids);
        OKHttpUtil.post("https://api.health-records.example:9000/foodsapi/v1/foods/search?apikey=YOUR_API_KEY",
                gson.toJson(foodBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (!TextUtils.equals(reqKey, key) || reqPage != page) {
                    return;
                }
                // Refresh and load-more are stopped on every outcome for the current key and page
                // so their indicators do not stay running.
                baseFrameLayout.setState(1);
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.equals(reqKey, key) || reqPage != page) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // The reply is parsed twice: org.json reads the status code, then fastjson
                    // maps the whole body to FoodListBean. A status code other than 200 shows the
                    // error frame state.
                    if (json.optInt("code") == 200) {
                        baseFrameLayout.setState(3);
                        FoodListBean searchFoodBean = JSON.parseObject(response, FoodListBean.class);
                        if (searchFoodBean != null && searchFoodBean.getData() != null
                                && searchFoodBean.getData().getItems() != null) {
                            // For example, a reply of 12 items with pageSize 20 turns load-more
                            // off, and exactly 20 items keep it on.
                            if (searchFoodBean.getData().getItems().size() < pageSize)
                                xListView.setPullLoadEnable(false);

                            else
                                xListView.setPullLoadEnable(true);


                            // Page 1 replaces the previous results, and later pages are appended.
                            if (page == 1) {
                                if (!list.isEmpty())
                                    list.clear();
                            }
                            list.addAll(searchFoodBean.getData().getItems());
                            foodAdapter.notifyDataSetChanged();
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                    e.printStackTrace();
                }
            }
        });

    }


    //上传数据
    private <T> void postData(final List<T> postList) {
        // An empty selection and a missing network are caught first with a toast, before the
        // progress dialog is shown.
        if (chooseList.isEmpty()) {
            ToastUtil.showShort("请选择要上传的数据");
        } else if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("上传中...");
            dialog.show();
            RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
            postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            // Each chosen food becomes the request bean for the current meal, with its weight sent
            // as the amount. The unchecked cast to T is what lets one list hold any of the four
            // bean types.
            for (int i = 0; i < chooseList.size(); i++) {
                switch (foodType) {
                    case 1://早
                        RequestPostServiceDataBean.BreakfastBean bean = new RequestPostServiceDataBean.BreakfastBean();
                        bean.setFoodId(chooseList.get(i).getId());
                        bean.setAmount(chooseList.get(i).getWeight());
                        postList.add((T) bean);
                        break;
                    case 2://中
                        RequestPostServiceDataBean.LunchBean lunchBean = new RequestPostServiceDataBean.LunchBean();
                        lunchBean.setFoodId(chooseList.get(i).getId());
                        lunchBean.setAmount(chooseList.get(i).getWeight());
                        postList.add((T) lunchBean);
                        break;
                    case 3://晚
                        RequestPostServiceDataBean.DinnerBean dinnerBean = new RequestPostServiceDataBean.DinnerBean();
                        dinnerBean.setFoodId(chooseList.get(i).getId());
                        dinnerBean.setAmount(chooseList.get(i).getWeight());
                        postList.add((T) dinnerBean);
                        break;
                    case 4://加
                        RequestPostServiceDataBean.ExtraBean extraBean = new RequestPostServiceDataBean.ExtraBean();
                        extraBean.setFoodId(chooseList.get(i).getId());
                        extraBean.setAmount(chooseList.get(i).getWeight());
                        postList.add((T) extraBean);
                        break;
                }
            }
            // The list built above is attached to the one meal field that matches foodType.
            switch (foodType) {
                case 1://早
                    postBean.setBreakfast((List<RequestPostServiceDataBean.BreakfastBean>) postList);
                    break;
                case 2://中
                    postBean.setLunch((List<RequestPostServiceDataBean.LunchBean>) postList);
                    break;
                case 3://晚
                    postBean.setDinner((List<RequestPostServiceDataBean.DinnerBean>) postList);
                    break;
                case 4://加
                    postBean.setExtra((List<RequestPostServiceDataBean.ExtraBean>) postList);
                    break;
            }
            OKHttpUtil.post("https://api.health-records.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY",
                    gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("上传失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.optInt("code") == 200) {
                            dialog.dismissWithSuccess("上传成功");
                            // Listeners for EventRecord are notified on success. Closing the
                            // screen is delayed 400 ms, which leaves time for the success message
                            // to show.
                            EventBus.getDefault().post(new EventRecord());//通知
                            okBtn.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 400);
                        } else {
                            dialog.dismissWithFailure("上传失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("上传失败");
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    @Override
    protected void setListener() {
        closeImage.setOnClickListener(this);
        okImage.setOnClickListener(this);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four meal cases make the same call. Any other foodType, including the
                // default -1, makes the submit button do nothing.
                switch (foodType) {
                    case 1://早
                        postData(new ArrayList<>());
                        break;
                    case 2://中
                        postData(new ArrayList<>());
                        break;
                    case 3://晚
                        postData(new ArrayList<>());
                        break;
                    case 4://加
                        postData(new ArrayList<>());
                        break;
                }
            }
        });
        roundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen panel toggles only when at least one food is chosen, so an empty
                // panel is never opened.
                if (!chooseList.isEmpty()) {
                    if (chooseLayout.getVisibility() == View.GONE) {
                        AnimUtil.openKeyBoards(viewShade, chooseLayout);
                    } else {
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    }
                }
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap switches the adapter into edit mode and relabels the button. The
                // second tap deletes the ticked foods, and deleteSelData then leaves edit mode.
                if (chooseFoodAdapter.isEdit) {
                    editTv.setText("编辑");
                    deleteSelData();//删除选择的数据
                } else {
                    editTv.setText("删除");
                    chooseFoodAdapter.isEdit = true;
                    chooseFoodAdapter.notifyDataSetChanged();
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
                // Every change triggers a new page-1 search; replies to earlier keystrokes are
                // discarded by the key and page checks in loadData.
                key = s.toString();
                // Clearing the text empties the results locally without sending a request.
                if (TextUtils.isEmpty(key)) {
                    list.clear();
                    foodAdapter.notifyDataSetChanged();
                    baseFrameLayout.setState(3);
                } else {
                    page = 1;
                    loadData();
                }

            }
        });
    }


    //删除选中的数据
    private void deleteSelData() {
        // The beans are collected by their ticked indices before anything is removed. Removing by
        // index one at a time would shift the later indices.
        List<FoodListBean.DataBean.ItemsBean> deleteList = new ArrayList<>();
        for (int i = 0; i < chooseFoodAdapter.selList.size(); i++) {
            deleteList.add(chooseList.get(chooseFoodAdapter.selList.get(i)));
        }
        chooseList.removeAll(deleteList);
        for (FoodListBean.DataBean.ItemsBean bean : deleteList) {
            hashMap.remove(bean.getId());
        }
        // A null argument recounts the badge and total after the removals.
        setFoodData(null);
        chooseFoodAdapter.selList.clear();
        chooseFoodAdapter.isEdit = false;
        chooseFoodAdapter.notifyDataSetChanged();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                popupView.dismiss();
                break;
            case R.id.ok_image:
                popupView.dismiss();
                // Confirming with weightCount 0 only closes the popup. This happens when the ruler
                // reads 0, or after startAnim has reset weightCount and the ruler was not moved
                // again.
                if (weightCount != 0) {
                    startAnim(clickIndex);
                }
                break;
        }
    }

    /**
     * 开始动画
     */
    private void startAnim(final int position) {
        int[] end_location = new int[2];// 存放动画的结束位置的数组
        int[] start_location = new int[2];// 存放动画开始的位置的数组
        // The dot flies from the tapped row's text to the badge; both positions are taken in
        // window coordinates so they match.
        view.getLocationInWindow(start_location);// 获取列表中点击的控件的坐标
        // 角标的坐标
        badgeView.getLocationInWindow(end_location);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.dot_focus);
        aniManager.setTime(400);
        aniManager.setAnim(this, imageView, start_location, end_location);
        // The weight and food are taken now and weightCount is reset, so a later confirm without a
        // ruler change adds nothing and a tap during the animation does not change this food.
        final int weight = weightCount;
        final FoodListBean.DataBean.ItemsBean food = list.get(position);
        weightCount = 0;
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager aniManager) {
                LogUtil.d("开始执行动画");
            }

            @Override
            public void setAnimEnd(AniManager aniManager) {
                LogUtil.d("结束执行动画");
                // The weight and calories are written only when the animation ends. A food without
                // units is still added with its weight; its calories stay as they were.
                List<FoodListBean.DataBean.ItemsBean.ListBean> units = food.getList();
                if (units != null && !units.isEmpty()) {
                    double unitHot = units.get(0).getValue();
                    double hot = weight * unitHot / 100;
                    food.setHotCount(hot);
                }
                food.setWeight(weight);
                setFoodData(food);
            }
        });
    }

    //设置食物个数
    public void setFoodData(FoodListBean.DataBean.ItemsBean bean) {
        if (bean != null) {
            // A food already chosen has the new weight and calories copied into its entry in
            // chooseList, so its place in the list stays the same. A new food is appended at the
            // end.
            if (hashMap.containsKey(bean.getId())) {
                for (int i = 0; i < chooseList.size(); i++) {
                    if (chooseList.get(i).getId() == bean.getId()) {
                        chooseList.get(i).setWeight(bean.getWeight());
                        chooseList.get(i).setHotCount(bean.getHotCount());
                        break;
                    }
                }
            } else {
                chooseList.add(bean);
            }
            chooseFoodAdapter.notifyDataSetChanged();
            // The map entry is always replaced by the given bean, even when chooseList keeps its
            // older entry for that id.
            hashMap.put(bean.getId(), bean);
        }
        // The badge counts distinct food ids, not weight. For example, one food added twice shows
        // 1, and at 0 the badge is hidden.
        int foodCount = hashMap.size();
        if (foodCount > 0) {
            if (badgeView.getVisibility() != View.VISIBLE) {
                badgeView.setVisibility(View.VISIBLE);
            }
            badgeView.setText(foodCount + "");
        } else {
            if (badgeView.getVisibility() == View.VISIBLE) {
                badgeView.setVisibility(View.INVISIBLE);
            }
        }
        // The total adds the calories of every chosen food. For example, 78.0 and 45.5 give 123.5,
        // which is then formatted to two decimals.
        double foodHotCount = 0;
        for (Integer id : hashMap.keySet()) {
            foodHotCount += hashMap.get(id).getHotCount();
        }
        foodHotCountTv.setText("总食物热量" + NumberUtil.formatTwoDecimal(foodHotCount) + "大卡");
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Retry repeats the search with the current key and page.
        loadData();
    }

    //获取Y坐标
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The position is recorded only on gaining focus, when the layout is measured. Until then
        // keyBordY is 0, so the check in dispatchTouchEvent does not close the keyboard for an
        // on-screen button.
        if (hasFocus) {
            int[] location = new int[2];
            okBtn.getLocationOnScreen(location);
            keyBordY = location[1];
            LogUtil.d("first Y->" + keyBordY);
        }
    }
}
