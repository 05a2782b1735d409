/*
 * Shows a food intake history screen with three pages (day, week, month) in a ViewPager tied to a
 * MagicIndicator, plus a horizontal date gallery in a RecyclerView. initData reads the target
 * intake from the launching intent and builds the pages and adapters in initPager. It then calls
 * refreshUi(0) so the day layout is shown first. The public setters fill the screen: setDate fills
 * the gallery, setOneDayData fills the per-meal list for one day, and setMoreDayData fills the
 * week or month summary. None of them may run before initData, because the lists and adapters they
 * use are created there. Gallery taps are passed on to listeners registered with
 * addDateSelListener.
 */
package com.tordania.ui.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.ui.health.adapter.FoodAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayDietDataBean;
import com.tordania.health.bean.DayDietDataBean;
import com.tordania.ui.health.fragment.FoodHistoryDayFragment;
import com.tordania.ui.health.fragment.FoodHistoryMonthFragment;
import com.tordania.ui.health.fragment.FoodHistoryWeekFragment;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenuListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * description ：摄入饮食记录
 */
public class FoodHistoryActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.food_history_title_tv)
    TextView mFoodHistoryTitleTv;
    @BindView(R.id.food_history_less_number_tv)
    TextView mFoodHistoryLessNumberTv;
    @BindView(R.id.food_history_normal_number_tv)
    TextView mFoodHistoryNormalNumberTv;
    @BindView(R.id.food_history_more_number_tv)
    TextView mFoodHistoryMoreNumberTv;
    @BindView(R.id.food_history_excess_number_tv)
    TextView mFoodHistoryExcessNumberTv;
    @BindView(R.id.food_history_max_value_tv)
    TextView mFoodHistoryMaxValueTv;
    @BindView(R.id.food_history_min_value_tv)
    TextView mFoodHistoryMinValueTv;
    @BindView(R.id.food_history_content_layout)
    LinearLayout mFoodHistoryContentLayout;
    @BindView(R.id.food_history_today_lv)
    SwipeMenuListViewForScrollView mLv;

    //目标值
    private double target;
    //每日营养素
    private List<DayDietDataBean.OptionsBean> datas;
    /**
     * Renders datas, which is created once in initPager; setOneDayData refills that same list and
     * calls notifyDataSetChanged rather than building a new list.
     */
    private FoodAdapter adapter;
    //日期
    private List<DateBean> dates;
    /**
     * Holds the selected gallery position in its index field, which getDateIndex reads and which
     * setDate and gallery taps update through setIndex.
     */
    private DateAdapter dateAdapter;

    //页卡
    private List<Fragment> fragments;

    /**
     * Only the day page gets the target value, passed as the "data" argument.
     */
    private FoodHistoryDayFragment dayFragment;

    private FoodHistoryWeekFragment weekFragment;

    private FoodHistoryMonthFragment monthFragment;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_food_history;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void setListener() {
        // Registers this activity for action bar clicks, which leftOnClickListener handles by
        // finishing.
        mActionbar.setListener(this);
    }

    @Override
    protected void initData() {
        // Target intake sent by the caller under the "data" key, or 0.0 when the extra is absent;
        // it must be read before initPager, which copies it into the day fragment's arguments.
        target = getIntent().getDoubleExtra("data", 0.0);
        // initPager must run before refreshUi and before any setter, because it creates datas,
        // dates and both adapters.
        initPager();
        //刷新UI
        refreshUi(0);
    }

    private void initPager() {

        //初始化单日列表
        datas = new ArrayList<>();
        adapter = new FoodAdapter(datas, this);
        mLv.setAdapter(adapter);

        //初始页卡
        dayFragment = new FoodHistoryDayFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("data", target);
        dayFragment.setArguments(bundle);

        weekFragment = new FoodHistoryWeekFragment();

        monthFragment = new FoodHistoryMonthFragment();

        fragments = new ArrayList<>();

        // Insertion order sets the page order: position 0 is day, 1 is week and 2 is month,
        // matching the cases in refreshUi.
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);

        // Every page change switches the lower area between the day list and the summary block.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                refreshUi(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //初始化日期gallery
        dates = new ArrayList<>();
        // The cast holds because dates was just created as an ArrayList.
        dateAdapter = new DateAdapter(this, (ArrayList<DateBean>) dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);

        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            // The tapped date is highlighted before any listener runs, so a listener that calls
            // getDateIndex already sees the new position.
            @Override
            public void onSelected(int index) {
                //设置gallery点击
                dateAdapter.setIndex(index);
                //分发点击事件
                if(selListeners!=null){
                    // Listeners are called in registration order; if none were added, selListeners
                    // is still null and a tap only moves the highlight.
                    for (OnDateSelListener listener : selListeners) {
                        listener.onSelected(index);
                    }
                }
            }
        });
    }

    /**
     * 刷新ui
     *
     * @param index
     */
    private void refreshUi(int index) {
        // Index 0 shows the day list and hides the summary; 1 and 2 show the summary with a week
        // or month title. Any other index leaves the views unchanged.
        switch (index) {
            case 0:
                mFoodHistoryContentLayout.setVisibility(View.GONE);
                mLv.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFoodHistoryContentLayout.setVisibility(View.VISIBLE);
                mLv.setVisibility(View.GONE);
                mFoodHistoryTitleTv.setText("本周饮食");
                break;
            case 2:
                mFoodHistoryContentLayout.setVisibility(View.VISIBLE);
                mLv.setVisibility(View.GONE);
                mFoodHistoryTitleTv.setText("本月饮食");
                break;
            default:
                break;
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    //设置日期
    public void setDate(List<DateBean> newDate, int index) {
        // -1 selects the last date: with 7 dates the index becomes 6.
        if (index == -1) {
            index = newDate.size() - 1;
        }
        if (!dates.isEmpty()) {//如果不为空，清空数据
            dates.clear();
        }
        // Contents are replaced rather than appended, and the adapter is notified before the
        // selection is set and scrolled to.
        dates.addAll(newDate);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(index);
        mRv.scrollToPosition(index);
        mRv.smoothScrollToPosition(index);
    }

    //设置数据
    public void setOneDayData(DayDietDataBean data) {
        if (!datas.isEmpty()) {//如果不为空，清空数据
            datas.clear();
        }
        // With null data or no options the list stays empty and the adapter is still notified, so
        // the day view clears.
        if (data != null && data.getOptions() != null && !data.getOptions().isEmpty()) {

            //初始化新的list
            List<DayDietDataBean.OptionsBean> beans = new ArrayList<>();
            // Each meal group starts with a header row of view type 1, whose value is later set to
            // the group total; real items get view type 2.
            DayDietDataBean.OptionsBean bean1 = new DayDietDataBean.OptionsBean();
            bean1.setViewType(1);
            bean1.setOptionName("早餐");
            beans.add(bean1);

            List<DayDietDataBean.OptionsBean> beans2 = new ArrayList<>();
            DayDietDataBean.OptionsBean bean2 = new DayDietDataBean.OptionsBean();
            bean2.setViewType(1);
            bean2.setOptionName("午餐");
            beans2.add(bean2);

            List<DayDietDataBean.OptionsBean> beans3 = new ArrayList<>();
            DayDietDataBean.OptionsBean bean3 = new DayDietDataBean.OptionsBean();
            bean3.setViewType(1);
            bean3.setOptionName("晚餐");
            beans3.add(bean3);

            List<DayDietDataBean.OptionsBean> beans4 = new ArrayList<>();
            DayDietDataBean.OptionsBean bean4 = new DayDietDataBean.OptionsBean();
            bean4.setViewType(1);
            bean4.setOptionName("加餐");
            beans4.add(bean4);

            double value1 = 0;
            double value2 = 0;
            double value3 = 0;
            double value4 = 0;

            // Items are routed by type: 0 to 3 pick the group, and any other type matches no case,
            // so that item is dropped. setViewType changes the caller's beans in place. Each item
            // adds value × size (via BigDecimalUtil.mul) to its group's total; for example, type-0
            // items 100×2 and 50×1 give a header value of 250.
            for (DayDietDataBean.OptionsBean bean : data.getOptions()) {
                bean.setViewType(2);
                switch (bean.getType()) {
                    case 0:
                        beans.add(bean);
                        value1 += BigDecimalUtil.mul(bean.getValue(), bean.getSize());
                        break;
                    case 1:
                        beans2.add(bean);
                        value2 += BigDecimalUtil.mul(bean.getValue(), bean.getSize());
                        break;

                    case 2:
                        beans3.add(bean);
                        value3 += BigDecimalUtil.mul(bean.getValue(), bean.getSize());
                        break;

                    case 3:
                        beans4.add(bean);
                        value4 += BigDecimalUtil.mul(bean.getValue(), bean.getSize());
                        break;

                }
            }
            // A group that holds only its header had no items and is left out. Groups are appended
            // in type order 0, 1, 2, 3, whatever the input order.
            if (beans.size() > 1) {
                beans.get(0).setValue(value1);
                datas.addAll(beans);
            }

            if (beans2.size() > 1) {
                beans2.get(0).setValue(value2);
                datas.addAll(beans2);
            }

            if (beans3.size() > 1) {
                beans3.get(0).setValue(value3);
                datas.addAll(beans3);
            }

            if (beans4.size() > 1) {
                beans4.get(0).setValue(value4);
                datas.addAll(beans4);
            }

        }
        adapter.notifyDataSetChanged();
    }

    public void setMoreDayData(MultiDayDietDataBean data) {
        // Null data resets all six summary fields to "--".
        if (data == null) {
            //恢复默认
            mFoodHistoryLessNumberTv.setText("--");
            mFoodHistoryNormalNumberTv.setText("--");
            mFoodHistoryMoreNumberTv.setText("--");
            mFoodHistoryExcessNumberTv.setText("--");
            mFoodHistoryMaxValueTv.setText("--");
            mFoodHistoryMinValueTv.setText("--");
            return;
        }
        // Max and min are filled independently. Each falls back to "--" when absent and otherwise
        // shows its value1 formatted by NumberUtil.formatByDecimal.
        if (data.getMaxValue() == null) {
            mFoodHistoryMaxValueTv.setText("--");
        } else {
            mFoodHistoryMaxValueTv.setText(NumberUtil.formatByDecimal(data.getMaxValue().getValue1()));
        }
        if (data.getMinValue() == null) {
            mFoodHistoryMinValueTv.setText("--");
        } else {
            mFoodHistoryMinValueTv.setText(NumberUtil.formatByDecimal(data.getMinValue().getValue1()));
        }
        if (data.getRanges() == null || data.getRanges().isEmpty()) {
            mFoodHistoryLessNumberTv.setText("--");
            mFoodHistoryNormalNumberTv.setText("--");
            mFoodHistoryMoreNumberTv.setText("--");
            mFoodHistoryExcessNumberTv.setText("--");
        } else {
            // Rows are matched by name. Any name other than the first three fills the excess
            // field. If a name repeats, the last row wins. A field with no matching row shows
            // "--".
            mFoodHistoryLessNumberTv.setText("--");
            mFoodHistoryNormalNumberTv.setText("--");
            mFoodHistoryMoreNumberTv.setText("--");
            mFoodHistoryExcessNumberTv.setText("--");
            // A matched field shows the row's size with the 次 suffix, so size 3 gives "3次".
            for (int i = 0; i < data.getRanges().size(); i++) {
                MultiDayDietDataBean.RangesBean rangesBean = data.getRanges().get(i);
                if ("摄入不足".equals(rangesBean.getName())) {
                    mFoodHistoryLessNumberTv.setText(rangesBean.getSize() + "次");

                } else if ("摄入正常".equals(rangesBean.getName())) {
                    mFoodHistoryNormalNumberTv.setText(rangesBean.getSize() + "次");

                } else if ("摄入偏多".equals(rangesBean.getName())) {
                    mFoodHistoryMoreNumberTv.setText(rangesBean.getSize() + "次");

                } else {
                    mFoodHistoryExcessNumberTv.setText(rangesBean.getSize() + "次");

                }
            }
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Returns the gallery's selected position as held in the adapter's index field.
     */
    public int getDateIndex() {
        return dateAdapter.index;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * Created on the first registration; stays null until addDateSelListener is called.
     */
    private List<OnDateSelListener> selListeners;

    public interface OnDateSelListener {
        void onSelected(int index);
    }

    /**
     * Duplicates are not checked, so a listener added twice fires twice per tap.
     */
    public void addDateSelListener(OnDateSelListener listener) {
        if (selListeners == null) {
            selListeners = new ArrayList<>();
        }
        selListeners.add(listener);
    }

}
