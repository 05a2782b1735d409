/*
 * Builds one meal's food record. It loads food categories from the server into one tab and
 * fragment each, keeps the foods the user picks with their weights and calories, and uploads them
 * under the meal given by the launching intent's "foodType". initData sets up the empty pager and
 * the chosen-food state before loadTab fills the tabs. Chosen foods are held twice: foodList gives
 * row order for ChooseFoodAdapter, and hashMap, keyed by food id, drives the badge count and
 * calorie total. setSportData merges items and refreshes both displays, and the OK button hands
 * off to postData, which posts the selection and closes the screen on success.
 */
package com.tordania.ui.record.food.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.BadgeView;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.record.food.adapter.ChooseFoodAdapter;
import com.tordania.ui.record.food.bean.FoodListBean;
import com.tordania.ui.record.food.bean.FoodTypeBean;
import com.tordania.ui.record.food.fragment.RecordFoodFragment;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AnimUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 记录模块 添加食物
 */
public class RecordAddFoodActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private TextView editText;//搜索按钮
    private SlideTabView tabView;
    private ViewPager viewPager;
    private List<String> tabList;
    private List<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;
    private TextView foodHotCountTv;//食物热量
    private Button okBtn;
    /**
     * Meal selector read from the intent: 1 breakfast, 2 lunch, 3 dinner, 4 extra, matching the
     * setters used in postData. It is -1 when the extra is absent, and then no switch case in this
     * class matches.
     */
    private int foodType;//食物类型
    /**
     * Shows how many distinct foods are chosen (the size of hashMap). It is kept visible only
     * while that count is above zero.
     */
    public BadgeView badgeView;
    private RoundedImageView roundImage;
    private ListView lv;//添加的食物列表
    /**
     * Chosen foods keyed by food id, so a food picked twice is counted once. The badge count and
     * the calorie sum are both read from here, not from foodList.
     */
    private HashMap<Integer, FoodListBean.DataBean.ItemsBean> hashMap;
    /**
     * Display order of chosen foods, shared with chooseFoodAdapter. Adapter positions and selList
     * indices refer to this list.
     */
    private List<FoodListBean.DataBean.ItemsBean> foodList;
    private LinearLayout chooseLayout;
    private View viewShade;
    private TextView editTv;//编辑
    private ZProgressHUD dialog;
    private ChooseFoodAdapter chooseFoodAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_service_add_food;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        editText = (TextView) findViewById(R.id.edit);
        tabView = (SlideTabView) findViewById(R.id.tab_view);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        foodHotCountTv = (TextView) findViewById(R.id.food_count_tv);
        foodHotCountTv.setText("总食物热量0大卡");
        okBtn = (Button) findViewById(R.id.ok_btn);
        badgeView = (BadgeView) findViewById(R.id.badge_view);
        badgeView.setBadgePosition(5);
        // Starts hidden; setSportData shows it once hashMap is non-empty.
        badgeView.setVisibility(View.INVISIBLE);
        roundImage = (RoundedImageView) findViewById(R.id.round_image);
        lv = (ListView) findViewById(R.id.lv);
        chooseLayout = (LinearLayout) findViewById(R.id.sel_sport_layout);
        viewShade = findViewById(R.id.shade);
        editTv = (TextView) findViewById(R.id.edit_tv);
        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        // Defaults to -1 when the caller passes no "foodType".
        foodType = getIntent().getIntExtra("foodType", -1);
        // Order matters: initTab creates the fragments and tabList lists that setTabData appends
        // to, and initChooseData creates hashMap and foodList before any setSportData call can
        // touch them.
        initTab();
        initChooseData();
        loadTab();
    }

    private void initChooseData() {
        hashMap = new HashMap<>();
        foodList = new ArrayList<>();
        chooseFoodAdapter = new ChooseFoodAdapter(this, foodList);
        lv.setAdapter(chooseFoodAdapter);
        chooseFoodAdapter.setOnAddOrReduceClickListener(new ChooseFoodAdapter.OnAddOrReduceClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // Each plus tap adds one unit of weight to the row.
                int weight = foodList.get(position).getWeight();
                weight++;
                foodList.get(position).setWeight(weight);

                List<FoodListBean.DataBean.ItemsBean.ListBean> units = foodList.get(position).getList();
                if (units != null && !units.isEmpty()) {
                    double unitHot = units.get(0).getValue();
                    // The first unit's value is treated as calories per 100 weight units. For
                    // example, weight 150 with value 52 gives 150 * 52 / 100 = 78.0.
                    double hot = (double) weight * unitHot / 100;
                    foodList.get(position).setHotCount(hot);
                    // The id is already in hashMap, so setSportData takes its update branch: it
                    // copies weight and hotCount onto the list entry and recomputes the badge and
                    // total. Rows with no units get the new weight but keep their previous
                    // hotCount.
                    hashMap.put(foodList.get(position).getId(), foodList.get(position));
                    setSportData(foodList.get(position));
                }
                chooseFoodAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClickListener(int position) {
                int weight = foodList.get(position).getWeight();
                weight--;
                // Reducing from weight 1 to 0 falls to the else branch, which removes the food
                // from both collections instead of storing a zero weight.
                if (weight > 0) {
                    foodList.get(position).setWeight(weight);
                    List<FoodListBean.DataBean.ItemsBean.ListBean> units = foodList.get(position).getList();
                    if (units != null && !units.isEmpty()) {
                        double unitHot = units.get(0).getValue();
                        double hot = (double) weight * unitHot / 100;
                        foodList.get(position).setHotCount(hot);
                        hashMap.put(foodList.get(position).getId(), foodList.get(position));
                        setSportData(foodList.get(position));
                    }
                } else {
                    //删除
                    hashMap.remove(foodList.get(position).getId());
                    foodList.remove(position);
                    if (foodList.isEmpty()) {
                        // Collapses the panel when the last food is gone, since roundImage only
                        // toggles it while foodList is non-empty.
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    }
                    // A null argument skips the merge and only recomputes the badge and calorie
                    // total from hashMap.
                    setSportData(null);
                }
                chooseFoodAdapter.notifyDataSetChanged();
            }
        });

        // Tapping the dimmed shade behind the chosen-food panel collapses the panel.
        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimUtil.closeKeyBoards(viewShade, chooseLayout);
            }
        });
    }

    private void initTab() {
        fragments = new ArrayList<>();
        tabList = new ArrayList<>();
        // The adapter and tab view are bound to lists that are still empty. setTabData fills them
        // later and triggers a refresh.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabView.setCurrColor(R.color.actionbar_color);
        tabView.setNoCurrColor(R.color.gray_999999);
        tabView.setVisOffLine(true);
        // Converts 35 dp to pixels for the tab view's right padding.
        tabView.setPaddingRight(DisplayUtil.dip2px(RecordAddFoodActivity.this, 35));
        tabView.initTab(tabList, viewPager);
    }

    private void loadTab() {
        // Requests all categories for the current user's peopleId.
        OKHttpUtil.get(String.format("https://api.example:9000/foodsapi/v2/foods/category/all/%s",
                AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY",
                new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // State 1 is set on every failure path. onAnewLoadListener calls loadTab again on
                // retry.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The body's "code" field must be 200 before fastjson parses it. Missing data
                    // is handled the same way as an error.
                    if (jsonObject.optInt("code") == 200) {
                        FoodTypeBean typeBean = JSON.parseObject(s, FoodTypeBean.class);
                        if (typeBean != null && typeBean.getData() != null){
                            // State 3 is set only when category data is present, before the tabs
                            // are built.
                            baseFrameLayout.setState(3);
                            setTabData(typeBean);
                        }else {
                            baseFrameLayout.setState(1);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds one RecordFoodFragment per category, passing the category object under "data", and uses
     * the category name as the tab title. Fragments and titles are appended at the same time, so
     * tab i always matches page i.
     */
    private void setTabData(FoodTypeBean typeBean) {
        for (int i = 0; i < typeBean.getData().size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) typeBean.getData().get(i));
            RecordFoodFragment fragment = new RecordFoodFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabList.add(typeBean.getData().get(i).getFName());
        }
        tabView.refreshTab(tabList);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The caller supplies an empty list typed for the meal. The unchecked casts hold only because
     * both switches below key on the same foodType that the OK button used to pick that list type.
     * Sending stops early when nothing is chosen or there is no network.
     */
    private <T> void postData(List<T> list) {
        if (foodList.isEmpty()) {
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
        // Creates one request bean per chosen food, in foodList order. The food's weight is sent
        // as the amount.
        for (int i = 0; i < foodList.size(); i++) {
            switch (foodType) {
                case 1:
                    RequestPostServiceDataBean.BreakfastBean breakfastBean = new RequestPostServiceDataBean.BreakfastBean();
                    breakfastBean.setFoodId(foodList.get(i).getId());
                    breakfastBean.setAmount(foodList.get(i).getWeight());
                    list.add((T) breakfastBean);
                    break;
                case 2:
                    RequestPostServiceDataBean.LunchBean lunchBean = new RequestPostServiceDataBean.LunchBean();
                    lunchBean.setFoodId(foodList.get(i).getId());
                    lunchBean.setAmount(foodList.get(i).getWeight());
                    list.add((T) lunchBean);
                    break;
                case 3:
                    RequestPostServiceDataBean.DinnerBean dinnerBean = new RequestPostServiceDataBean.DinnerBean();
                    dinnerBean.setFoodId(foodList.get(i).getId());
                    dinnerBean.setAmount(foodList.get(i).getWeight());
                    list.add((T) dinnerBean);
                    break;
                case 4:
                    RequestPostServiceDataBean.ExtraBean extraBean = new RequestPostServiceDataBean.ExtraBean();
                    extraBean.setFoodId(foodList.get(i).getId());
                    extraBean.setAmount(foodList.get(i).getWeight());
                    list.add((T) extraBean);
                    break;
            }
        }

        // Attaches the filled list to the request field for the same meal.
        switch (foodType) {
            case 1:
                postBean.setBreakfast((List<RequestPostServiceDataBean.BreakfastBean>) list);
                break;
            case 2:
                postBean.setLunch((List<RequestPostServiceDataBean.LunchBean>) list);
                break;
            case 3:
                postBean.setDinner((List<RequestPostServiceDataBean.DinnerBean>) list);
                break;
            case 4:
                postBean.setExtra((List<RequestPostServiceDataBean.ExtraBean>) list);
                break;
        }
        // Posts the request serialized to JSON, and reports the result through the progress dialog
        // shown above.
        OKHttpUtil.post("https://api.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY",
                gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        // Posts an EventRecord on the default EventBus so its subscribers learn a
                        // record was saved.
                        EventBus.getDefault().post(new EventRecord());
                        // The 400 ms delay lets the success message stay on screen briefly before
                        // the activity closes.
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

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the bean type for the current meal. For any foodType outside 1 to 4 the
                // click does nothing.
                switch (foodType) {
                    case 1:
                        ArrayList<RequestPostServiceDataBean.BreakfastBean> breakfastList = new
                                ArrayList<>();
                        postData(breakfastList);
                        break;
                    case 2:
                        ArrayList<RequestPostServiceDataBean.LunchBean> lunchList = new
                                ArrayList<>();
                        postData(lunchList);
                        break;
                    case 3:
                        ArrayList<RequestPostServiceDataBean.DinnerBean> dinnerList = new
                                ArrayList<>();
                        postData(dinnerList);
                        break;
                    case 4:
                        ArrayList<RequestPostServiceDataBean.ExtraBean> extraList = new
                                ArrayList<>();
                        postData(extraList);
                        break;
                }
            }
        });

        roundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel toggles only when foods are chosen. GONE means it is closed, so the
                // tap opens it, and any other state closes it.
                if (!foodList.isEmpty()) {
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
            public void onClick(View view) {
                // The button works in two steps. The first tap enters edit mode and relabels it
                // "删除"; the second deletes the selected rows and returns to "编辑".
                if (chooseFoodAdapter.isEdit) {
                    editTv.setText("编辑");
                    deleteSelData();
                } else {
                    editTv.setText("删除");
                    chooseFoodAdapter.isEdit = true;
                    chooseFoodAdapter.notifyDataSetChanged();
                }

            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the meal type on to the search screen.
                Bundle bundle = new Bundle();
                bundle.putInt("foodType", foodType);
                ActivitySkipUtil.skip(RecordAddFoodActivity.this, RecordSearchFoodActivity.class, bundle);
            }
        });
    }

    /**
     * selList holds positions in foodList. The objects are collected first, so that removing them
     * does not shift positions that are still to be read.
     */
    private void deleteSelData() {
        List<FoodListBean.DataBean.ItemsBean> deleteList = new ArrayList<>();
        for (int i = 0; i < chooseFoodAdapter.selList.size(); i++) {
            deleteList.add(foodList.get(chooseFoodAdapter.selList.get(i)));
        }
        //删除
        foodList.removeAll(deleteList);
        for (FoodListBean.DataBean.ItemsBean bean : deleteList) {
            hashMap.remove(bean.getId());
        }
        // Refreshes the badge and total after the deletions.
        setSportData(null);
        // Clears the selection and leaves edit mode, so the next editTv tap starts a new edit.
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
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Retry reloads the category tabs.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadTab();
    }

    /**
     * Serves pages directly from the activity's fragments list, so its count follows setTabData.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Adds a chosen food or updates an existing one, then refreshes the badge and calorie total. A
     * null bean only refreshes. When the id is already chosen, the existing row's weight and
     * hotCount are overwritten instead of adding a second row.
     */
    public void setSportData(FoodListBean.DataBean.ItemsBean bean) {
        if (bean != null) {
            if (hashMap.containsKey(bean.getId())) {//判断id是否重复，若重复则更新
                for (int i = 0; i < foodList.size(); i++) {
                    if (foodList.get(i).getId() == bean.getId()) {
                        foodList.get(i).setWeight(bean.getWeight());
                        foodList.get(i).setHotCount(bean.getHotCount());
                        break;
                    }
                }
            } else {
                foodList.add(bean);
            }

            chooseFoodAdapter.notifyDataSetChanged();
            // Map entry is replaced by the passed bean, so the total below uses the passed bean's
            // hotCount even if it is a different object from the row.
            hashMap.put(bean.getId(), bean);
        }

        // The badge shows the number of distinct ids. Two foods with any weights show "2".
        int foodCount = hashMap.size();
        if (foodCount > 0) {
            if (badgeView.getVisibility() != View.VISIBLE) {
                badgeView.setVisibility(View.VISIBLE);
            }
            badgeView.setText("" + foodCount);
        } else {
            if (badgeView.getVisibility() == View.VISIBLE) {
                badgeView.setVisibility(View.INVISIBLE);
            }
        }

        double foodHotCount = 0;
        // Sums hotCount over all chosen foods. For example, 78.0 and 120.5 give 198.5, which is
        // shown in the label after NumberUtil.formatTwoDecimal.
        for (Integer id : hashMap.keySet()) {
            foodHotCount += hashMap.get(id).getHotCount();
        }
        foodHotCountTv.setText("总食物热量" + NumberUtil.formatTwoDecimal(foodHotCount) + "大卡");
    }
}
