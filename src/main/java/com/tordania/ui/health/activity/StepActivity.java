/*
 * Shows a step-count detail screen with three pages (day, week, month) in a ViewPager, an
 * indicator tab strip, and a horizontal date gallery in a RecyclerView. When the page changes,
 * refreshUi switches between the day summary panel and a shared week/month panel. Public setters
 * fill those panels and the date list: setDate, setOneDayStepData, setMoreDayData and setTarget. A
 * gallery selection first moves the adapter's highlight, then passes the position to every
 * registered OnDateSelListener. While the BLE link is connected, initData and each sync-complete
 * event request a device data sync with code 101.
 */
package com.tordania.ui.health.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayStepDataBean;
import com.tordania.ui.health.bean.StepOneDayBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.StepDayFragment;
import com.tordania.ui.health.fragment.StepMonthFragment;
import com.tordania.ui.health.fragment.StepWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;
import com.tordania.widget.PopupManage;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

/**
 * 计步详情
 */
public class StepActivity extends BaseActivity {

    /**
     * List order sets page positions: 0 is day, 1 week, 2 month, matching the cases in refreshUi.
     */
    private List<Fragment> fragments;

    private StepDayFragment dayFragment;
    private StepWeekFragment weekFragment;
    private StepMonthFragment monthFragment;

    /**
     * Backing list for dateAdapter; setDate refills this same instance instead of assigning a new
     * list.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.step_day_value_tv)
    TextView mStepDayValueTv;
    @BindView(R.id.step_day_target_value_tv)
    TextView mStepDayTargetValueTv;
    @BindView(R.id.step_day_bar)
    HorizontalProgressBar mStepDayBar;
    @BindView(R.id.step_day_target_remind_tv)
    TextView mStepDayTargetRemindTv;
    @BindView(R.id.step_day_layout)
    LinearLayout mStepDayLayout;
    @BindView(R.id.step_week_or_month_tv)
    TextView mStepWeekOrMonthTv;
    @BindView(R.id.step_week_or_month_average_remind_tv)
    TextView mStepWeekOrMonthAverageRemindTv;
    @BindView(R.id.step_week_or_month_average_value_tv)
    TextView mStepWeekOrMonthAverageValueTv;
    @BindView(R.id.step_week_or_month_max_value_tv)
    TextView mStepWeekOrMonthMaxValueTv;
    @BindView(R.id.step_week_or_month_standard_tv)
    TextView mStepWeekOrMonthStandardTv;
    @BindView(R.id.step_week_or_month_layout)
    LinearLayout mStepWeekOrMonthLayout;
    @BindView(R.id.step_day_expend_value_tv)
    TextView mStepDayExpendValueTv;
    @BindView(R.id.step_day_expend_remind_tv)
    TextView mStepDayExpendRemindTv;
    @BindView(R.id.step_day_distance_value_tv)
    TextView mStepDayDistanceValueTv;
    @BindView(R.id.step_day_distance_remind_tv)
    TextView mStepDayDistanceRemindTv;


    /**
     * 条件监听
     */
    private List<OnDateSelListener> selListeners;


    //region init

    @Override
    protected int setContentView() {
        return R.layout.activity_step;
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

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        // The bar starts at 0 of 100, the same state the null branch of setOneDayStepData
        // restores.
        mStepDayBar.setMaxProgress(100);
        mStepDayBar.setProgress(0);
    }

    @Override
    protected void initData() {
        // Must run first, because it creates dates and dateAdapter, which setDate, getDateIndex
        // and the gallery callback dereference.
        initPager();
        // Puts the panels in the state for page 0 before any page change has been reported.
        refreshUi(0);
        // With no connection, no sync is requested here.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(101);
        }
    }

    /**
     * 初始化pager(day las-week las-month)
     */
    private void initPager() {

        //data
        fragments = new ArrayList<>();
        dayFragment = new StepDayFragment();
        weekFragment = new StepWeekFragment();
        monthFragment = new StepMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        //vp and indicator
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);
        // Only onPageSelected acts; scrolling and scroll-state callbacks are ignored.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                refreshUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //gallery + adapter
        dates = new ArrayList<>();
        // The raw ArrayList cast succeeds because dates was created as an ArrayList just above.
        dateAdapter = new DateAdapter(this, (ArrayList) dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int position) {
                // The highlight is updated before listeners run, so a listener that calls
                // getDateIndex already sees the new position.
                dateAdapter.setIndex(position);
                if (selListeners != null) {
                    // Listeners run in the order they were added; with none registered, a
                    // selection only moves the highlight.
                    for (OnDateSelListener listener : selListeners) {
                        listener.onSelected(position);
                    }
                }
            }
        });
    }

    /**
     * A curIndex of -1 selects the last date, so 7 dates give index 6. An empty list with -1 stays
     * at -1.
     */
    public void setDate(List<DateBean> dates, int curIndex) {
        if (curIndex == -1)
            curIndex = dates.size() - 1;

        // Clearing and refilling in place, then notifying, keeps the adapter on the same list
        // object.
        if (!this.dates.isEmpty())
            this.dates.clear();
        this.dates.addAll(dates);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(curIndex);
        // Jumps to the position first, then smooth-scrolls it into place; the smooth scroll is
        // skipped for a negative index.
        mRv.scrollToPosition(curIndex);
        if (curIndex >= 0)
            mRv.smoothScrollToPosition(curIndex);
    }
    //endregion

    //region main
    public void refreshUi(int position) {
        // Week and month share one layout and differ only in labels. Any position outside 0–2
        // leaves the panels as they were.
        switch (position) {
            case 0:
                mStepDayLayout.setVisibility(View.VISIBLE);
                mStepWeekOrMonthLayout.setVisibility(View.GONE);
                break;
            case 1:
                mStepWeekOrMonthTv.setText("本周步数");
                mStepWeekOrMonthAverageRemindTv.setText("周均步数");
                mStepDayLayout.setVisibility(View.GONE);
                mStepWeekOrMonthLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mStepWeekOrMonthTv.setText("本月步数");
                mStepWeekOrMonthAverageRemindTv.setText("月均步数");
                mStepDayLayout.setVisibility(View.GONE);
                mStepWeekOrMonthLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOneDayStepData(StepOneDayBean bean) {
        // Null resets everything to placeholders: the bar goes to 0 of 100, the values show "--"
        // and the goal reminder is blank.
        if (bean == null) {
            mStepDayBar.setMaxProgress(100);
            mStepDayBar.setProgress(0);
            mStepDayValueTv.setText("--");
            mStepDayTargetValueTv.setText("目标: --");
            mStepDayTargetRemindTv.setText("");
            mStepDayExpendValueTv.setText("--");
            mStepDayDistanceValueTv.setText("--");
            mStepDayExpendRemindTv.setText("--");
            mStepDayDistanceRemindTv.setText("--");
        } else {
            // A target of zero or less falls back to 10000. For example, target 0 with 4200 steps
            // gives a bar of 4200 out of 10000 and the label "目标: 10000步".
            int max = bean.getTargetValue() <= 0 ? 10000 : bean.getTargetValue();
            mStepDayBar.setMaxProgress(max);
            mStepDayBar.setProgress(bean.getStep());
            mStepDayValueTv.setText(bean.getStep() + "");
            mStepDayTargetValueTv.setText("目标: " + max + "步");
            // The gap uses max, the same goal the label shows. Target 8000 with 6500 steps gives "还差1500步"; a
            // step count at or above the target shows the completed text.
            int diff = max - bean.getStep();
            String result = diff > 0 ? "还差" + diff + "步就完成目标了!" : "已经完成目标了!";
            mStepDayTargetRemindTv.setText(result);
            // Calories and distance go through NumberUtil.formatByDecimal; their unit texts come
            // straight from the bean.
            mStepDayExpendValueTv.setText(NumberUtil.formatByDecimal(bean.getCalories()));
            mStepDayExpendRemindTv.setText(bean.getCaloriesText());
            mStepDayDistanceValueTv.setText(NumberUtil.formatByDecimal(bean.getDistance()));
            mStepDayDistanceRemindTv.setText(bean.getDistanceText());
        }
    }

    /**
     * The calorie and distance views are the same ones setOneDayStepData fills, so whichever
     * method runs last sets their text. The null branch leaves the week/month headings untouched.
     */
    public void setMoreDayData(MultiDayStepDataBean bean) {
        if (bean == null) {
            mStepWeekOrMonthAverageValueTv.setText("--");
            mStepWeekOrMonthMaxValueTv.setText("--");
            mStepWeekOrMonthStandardTv.setText("--");

            mStepDayExpendValueTv.setText("--");
            mStepDayDistanceValueTv.setText("--");
            mStepDayExpendRemindTv.setText("--");
            mStepDayDistanceRemindTv.setText("--");
        } else {
            // Average, maximum and reach count are shown as plain integers by string
            // concatenation.
            mStepWeekOrMonthAverageValueTv.setText(bean.getAvgStep() + "");
            mStepWeekOrMonthMaxValueTv.setText(bean.getMax() + "");
            mStepWeekOrMonthStandardTv.setText(bean.getReachCount() + "");

            mStepDayExpendValueTv.setText(NumberUtil.formatByDecimal(bean.getTotalCalories()));
            mStepDayDistanceValueTv.setText(NumberUtil.formatByDecimal(bean.getTotalDistance()));
            mStepDayExpendRemindTv.setText(bean.getTotalCaloriesText());
            mStepDayDistanceRemindTv.setText(bean.getTotalDistanceText());
        }
    }
    //endregion

    /****  getter  *****/
    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Reads the adapter's index field directly; it can be -1 after setDate with an empty list and
     * -1.
     */
    public int getDateIndex() {
        return dateAdapter.index;
    }

    /**
     * Only changes the label; the bar maximum and the remaining-steps reminder are not
     * recalculated.
     */
    public void setTarget(int target) {
        mStepDayTargetValueTv.setText("目标: " + target + "步");
    }

    //region listener
    public void addDateSelListener(OnDateSelListener listener) {
        // The list is created on first use. Adding the same listener twice means it is called
        // twice, and there is no method to remove one.
        if (selListeners == null)
            selListeners = new ArrayList<>();
        selListeners.add(listener);
    }

    @Override
    protected void setListener() {
        // The activity is the action bar's listener, so its left button arrives at
        // leftOnClickListener.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick(R.id.step_day_target_layout)
    public void onClick() {
        // Uses the popup view held by dayFragment, so initPager must already have created that
        // fragment.
        PopupManage.getInstance().showAtLocation(baseFrameLayout, dayFragment.popupView, Gravity.BOTTOM);
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event){
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(101);
        }
    }
    //endregion

    //dateSelListener
    public interface OnDateSelListener {
        /**
         * Receives the gallery position that was just selected, which is also the adapter's new
         * index.
         */
        void onSelected(int index);
    }
}
