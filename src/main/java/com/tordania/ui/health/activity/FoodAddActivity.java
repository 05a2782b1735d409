/*
 * Lets the user build up a list of foods for one meal, with a running calorie total, and submits
 * that list. initData reads the earlier calorie total and the meal type from the intent, then
 * loadData fetches categories. setData turns each category into a tab and a FoodListFragment, and
 * initPager wires the tabs to the pager. showPopup opens a ruler popup for one food, and its ok
 * button passes the chosen amount and calories to addFood. FoodSearchEvent reaches addFood the
 * same way. addFood keeps postMap, postList and currentCountValue in step, and postFood sends them
 * in one request.
 */
package com.tordania.ui.health.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.FoodListBean;
import com.tordania.health.bean.FoodTabBean;
import com.tordania.ui.health.bean.RequestPostFoodBean;
import com.tordania.ui.health.event.FoodSearchEvent;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.fragment.FoodListFragment;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.anim.BadgeView;
import com.tordania.widget.PopupManage;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.rulerview.SimpleRulerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 添加食物
 */
public class FoodAddActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.badge_view)
    BadgeView mBadgeView;
    @BindView(R.id.food_add_count_hot_value_tv)
    TextView mFoodAddCountHotValueTv;
    @BindView(R.id.image)
    RoundedImageView mImage;

    /**
     * Filled in parallel by setData: tabs.get(i) is the title of fragments.get(i), and the
     * navigator counts pages by tabs.size().
     */
    private List<Fragment> fragments;
    private List<String> tabs;
    /**
     * addFood subtracts a food's previous hotValue before adding its new one, so picking a food
     * again replaces its calories instead of doubling them.
     */
    private double currentCountValue;//当前饮食添加后的总热量
    private double beforeValue;//饮食添加前总热量（包括当前饮食中原有热量）
    /**
     * Chooses the header image: 0, 1 and 2 each have their own image, and any other value gets
     * ic_food_jc. The value -1 means the extra was missing.
     */
    private int type;//录入类型

    //记录添加的食物
    private Map<FoodListBean, RequestPostFoodBean.FoodsBean> postMap;
    /**
     * Holds the same FoodsBean objects as postMap's values, in order of first addition. An edited
     * food keeps its position, and this list is what postFood sends.
     */
    private List<RequestPostFoodBean.FoodsBean> postList;

    private View popupView;//弹窗view
    private ViewHolder viewHolder;//弹窗viewHodler

    /**
     * ke and hotValue hold the measure and calories currently shown in the popup; the ok button
     * passes them to addFood.
     */
    private double ke;//食用量
    private double hotValue;
    /**
     * The food whose popup is open. It is set at the end of showPopup and read by the ruler
     * listener and the ok button.
     */
    private FoodListBean bean;//添加食物

    @Override
    protected void initView() {

        mBadgeView.setBadgePosition(5);
        mBadgeView.setBadgeBackgroundColor(getResources().getColor(R.color.actionbar_color));

        // Hidden until the first food is added; addFood makes it visible.
        mBadgeView.setVisibility(View.INVISIBLE);

        postMap = new HashMap<>();
        postList = new ArrayList<>();
    }

    /**
     * The popup is created before the intent check, so popupView and viewHolder exist even when
     * the screen ends in an error state.
     */
    @Override
    protected void initData() {
        //初始化弹窗
        PopupManage.getInstance().
                createPopup(getPopupView())
                .setMask(true)
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupView);

        // Defaults to 0 when the caller passes no earlier total.
        beforeValue = getIntent().getDoubleExtra("value", 0);
        type = getIntent().getIntExtra("data", -1);
        // A missing meal type puts the frame into state 2 and skips loading entirely.
        if (type == -1){
            baseFrameLayout.setState(2);
            return;
        }
        mImage.setImageResource(type == 0 ? R.mipmap.ic_food_zc :
                type == 1 ? R.mipmap.ic_food_wuc :
                        type == 2 ? R.mipmap.ic_food_wc : R.mipmap.ic_food_jc);

        loadData();
    }

    /**
     * 获取食物大分类
     */
    private void loadData() {
        // On success the tabs are built by setData. On failure the frame goes to state 1, and a
        // retry from there reruns loadData through onAnewLoadListener.
        RequestHealthApi.getFoodTabList(this, new BaseObserver<FoodTabBean>() {
            @Override
            public void onSuccess(FoodTabBean data) {
                setData(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * 为Fragment传递数据
     */
    private void setData(FoodTabBean data) {
        // A null response is treated the same way as a missing meal type: state 2, and no pager is
        // built.
        if (data == null){
            baseFrameLayout.setState(2);
            return;
        }
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();

        // The frequent tab is added only when it has options, and it always comes first. It
        // receives the whole FoodTabBean under "data", while each category tab gets only its id
        // under "id". For example, 2 frequent options and 3 categories give 4 tabs.
        if (data.getFrequentlyOptions() != null && !data.getFrequentlyOptions().isEmpty()) {
            tabs.add("常用");
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            FoodListFragment foodListFragment = new FoodListFragment();
            foodListFragment.setArguments(bundle);
            fragments.add(foodListFragment);
        }
        if (data.getCategorys() != null && !data.getCategorys().isEmpty()) {
            for (int i = 0; i < data.getCategorys().size(); i++) {
                tabs.add(data.getCategorys().get(i).getName());

                Bundle bundle = new Bundle();
                bundle.putLong("id", data.getCategorys().get(i).getId());
                FoodListFragment foodListFragment = new FoodListFragment();
                foodListFragment.setArguments(bundle);
                fragments.add(foodListFragment);
            }
        }
        // initPager has to run after both lists are filled, because the adapters read them; the
        // frame is then switched to state 3 to show the content.
        initPager();
        baseFrameLayout.setState(3);
    }

    private void initPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);

                titleView.setNormalColor(context.getResources().getColor(R.color.gray_999999));
                titleView.setSelectedColor(context.getResources().getColor(R.color.actionbar_color));
                titleView.setText(tabs.get(index));
                titleView.setTextSize(16);
                // Tapping a title switches the page, and ViewPagerHelper.bind below moves the
                // indicator when the user swipes.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_5));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp_40));
                indicator.setRoundRadius(90);
                indicator.setColors(context.getResources().getColor(R.color.actionbar_color));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        mPagerIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPagerIndicator, mViewPager);

        // Pages come from fragments in the same order as the titles in tabs, so index i matches on
        // both sides.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Bound to food_add_ok_btn; it submits the list collected so far.
     */
    @OnClick(R.id.food_add_ok_btn)
    public void onClick() {
        postFood();
    }

    /**
     * 获取弹窗view,并初始化ViewHolder
     */
    private View getPopupView() {
        // Inflated without a parent because PopupManage shows it; creating the ViewHolder binds
        // its views and installs the ruler listener.
        popupView = LayoutInflater.from(this).inflate(R.layout.food_add_popup_view, null);
        viewHolder = new ViewHolder(popupView);
        return popupView;
    }

    /**
     * 展示操作弹窗
     */
    public void showPopup(final FoodListBean bean) {
        PopupManage.getInstance()
                .showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);

        RequestPostFoodBean.FoodsBean beans;
        // Foods are matched by id. A food that is already on the list reopens with its stored
        // measure and calories, and a new food starts at zero.
        if ((beans = isExitFood(bean)) == null) {
            viewHolder.mRulerView.setSelectedIndex(0);
            viewHolder.mFoodAddPopupValueTv.setText("0");
            viewHolder.mFoodAddPopupHotTv.setText("0千卡");
            ke = 0;
            hotValue = 0;
        } else {
            ke = beans.getMeasure();
            hotValue = beans.getHotValue();
            viewHolder.mFoodAddPopupValueTv.setText(NumberUtil.formatByDecimal(ke));
            viewHolder.mFoodAddPopupHotTv.setText(NumberUtil.formatByDecimal(hotValue) + "千卡");
            // The ruler index is the measure divided by 10 and truncated, so a measure of 150
            // gives 15 and 155 also gives 15.
            viewHolder.mRulerView.setSelectedIndex((int) (beans.getMeasure() / 10.0F));
        }

        viewHolder.mFoodAddPopupTitleTv.setText(bean.getName());

        // Set last because the ruler listener and the ok button read the food from this field.
        this.bean = bean;
    }

    /**
     * 判断食物是否已添加
     *
     * @param bean
     * @return 已添加 返回对应FoodsBean 未添加返回null
     */
    private RequestPostFoodBean.FoodsBean
    isExitFood(FoodListBean bean) {
        // A linear scan by id rather than a map lookup, so a different FoodListBean object for the
        // same food still matches.
        for (FoodListBean bean1 : postMap.keySet()) {
            if (bean1.getId() == bean.getId()) {
                return postMap.get(bean1);
            }
        }
        return null;
    }

    /**
     * The calories parameter is the measure and is truncated to int when stored; for example, 12.7
     * is stored as 12.
     */
    private void addFood(FoodListBean bean, double calories, double hotValue) {
        RequestPostFoodBean.FoodsBean foodsBean = new RequestPostFoodBean.FoodsBean();
        foodsBean.setName(bean.getName());
        foodsBean.setId(bean.getId());
        foodsBean.setMeasure((int) (calories));
        foodsBean.setValue(bean.getValue());
        foodsBean.setHotValue(hotValue);

        RequestPostFoodBean.FoodsBean beans;
        // Replacing an entry first takes its old calories off the total. For example, a total of
        // 300 that includes a food at 100 becomes 300 − 100 + 150 = 350 when that food is set to
        // 150.
        if ((beans = isExitFood(bean)) != null) {
            currentCountValue -= beans.getHotValue();
            for (int i = 0; i < postList.size(); i++) {
                if (postList.get(i).getId() == bean.getId()) {
                    postList.set(i, foodsBean);
                    break;
                }
            }
        } else {
            postList.add(foodsBean);
        }

        postMap.put(bean, foodsBean);
        currentCountValue += hotValue;

        // The badge shows the number of entries in postMap.
        mBadgeView.setText(String.valueOf(postMap.size()));
        mFoodAddCountHotValueTv.setText("总食物热量" + NumberUtil.formatByDecimal(currentCountValue) + "千卡");
        if (mBadgeView.getVisibility() != View.VISIBLE) {
            mBadgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is an inner class, not a static one, so its listeners can write the activity's ke and
     * hotValue and read the current bean.
     */
    class ViewHolder {
        @BindView(R.id.food_add_popup_title_tv)
        TextView mFoodAddPopupTitleTv;
        @BindView(R.id.food_add_popup_value_tv)
        TextView mFoodAddPopupValueTv;
        @BindView(R.id.food_add_popup_unit_tv)
        TextView mFoodAddPopupUnitTv;
        @BindView(R.id.food_add_popup_hot_tv)
        TextView mFoodAddPopupHotTv;
        @BindView(R.id.food_add_popup_ruler_view)
        SimpleRulerView mRulerView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            mRulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
                @Override
                public void onChange(SimpleRulerView view, int currentItem, float value) {
                    // The ruler value becomes the measure, and the calories are computed by
                    // BigDecimalUtil.mul from the food's value and that measure.
                    ke = value;
                    hotValue = BigDecimalUtil.mul(bean.getValue(), ke);
                    LogUtil.d("ke->" + ke + ",hotValue->" + hotValue + ",mul->" + BigDecimalUtil.mul(bean.getValue(), ke));
                    mFoodAddPopupValueTv.setText(NumberUtil.formatByDecimal(value));
                    mFoodAddPopupHotTv.setText(NumberUtil.formatByDecimal(hotValue) + "千卡");
                }
            });
        }

        /**
         * Cancel only closes the popup and records nothing. Ok closes it and then records the
         * current ke and hotValue.
         */
        @OnClick({R.id.food_add_popup_cancel_tv, R.id.food_add_popup_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.food_add_popup_cancel_tv://取消
                    PopupManage.getInstance().dismiss(popupView);
                    break;
                case R.id.food_add_popup_ok_tv://添加记录
                    PopupManage.getInstance().dismiss(popupView);
                    addFood(bean,ke,hotValue);
                    break;
            }
        }
    }

    /**
     * 录入食物
     */
    private void postFood(){
        // With nothing selected, a toast is shown and no request is sent.
        if (postList.isEmpty()){
            ToastUtil.showShort("请选择添加的食物");return;
        }
        showDialog();
        // The request carries the earlier total, this screen's total, the food list, the meal type
        // and the user id.
        RequestPostFoodBean bean = new RequestPostFoodBean();
        bean.setAlreadyRecordCalorie(beforeValue);
        bean.setCurrNeedRecordCalorie(currentCountValue);
        bean.setFoods(postList);
        bean.setType(type);
        bean.setUserId(AppConfig.getInstance().getUserData().getId());
        RequestHealthApi.postFood(this, bean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // Broadcasts HealthDateRefreshEvent on EventBus before closing.
                EventBus.getDefault().post(new HealthDateRefreshEvent(100));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the activity stays open with its list intact, so the user can submit
                // again.
                dismissDialogWithFailure("添加失败");
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry from the error state reloads the category tabs.
        loadData();
    }

    /**
     * 监听EventBus 添加食物
     * @param bean
     */
    @Subscriber
    public void onFoodSearchEvent(FoodSearchEvent bean){
        // Foods from a search event go through addFood too, so the same replace-by-id and total
        // rules apply to them.
        addFood(bean.bean,bean.ke,bean.hotValue);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_food_add;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }
}
