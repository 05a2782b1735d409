/*
 * Shows a person's sleep statistics in two modes, a single day and a week, picked through a
 * two-page ViewPager with a tab indicator above it. Changing page swaps which of two summary
 * layouts in the activity is visible. A horizontal date gallery holds the dates that callers pass
 * to setDate, and each selection in it is sent to every registered OnDateSelListener. The public
 * setOneDayData and setMoreDayData methods fill the day and week views, showing dashes when there
 * is no data. When the screen opens and after each DeviceSyncCompleteEvent, a data sync with code
 * 4 is requested if the Bluetooth link is connected.
 */
package com.tordania.ui.health.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.SleepMoreDayBean;
import com.tordania.health.bean.DaySleepDataBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.SleepDayFragment;
import com.tordania.ui.health.fragment.SleepWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DateUtils;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.DisplayUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.DKCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.Subscriber;

public class SleepActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.deep_pro_bar)
    DKCircleProgressBar mDeepProBar;
    @BindView(R.id.light_pro_bar)
    DKCircleProgressBar mLightProBar;
    @BindView(R.id.sober_pro_bar)
    DKCircleProgressBar mSoberProBar;
    @BindView(R.id.sleep_deep_tv)
    TextView mSleepDeepTv;
    @BindView(R.id.sleep_light_tv)
    TextView mSleepLightTv;
    @BindView(R.id.sleep_sober_tv)
    TextView mSleepSoberTv;
    @BindView(R.id.sleep_day_layout)
    LinearLayout mSleepDayLayout;
    @BindView(R.id.sleep_day_range_image)
    ImageView mSleepDayRangeImage;
    @BindView(R.id.sleep_day_range_title_tv)
    TextView mSleepDayRangeTitleTv;
    @BindView(R.id.sleep_day_range_content)
    TextView mSleepDayRangeContent;
    @BindView(R.id.sleep_week_1_view)
    View mSleepWeek1View;
    @BindView(R.id.sleep_week_2_view)
    View mSleepWeek2View;
    @BindView(R.id.sleep_week_3_view)
    View mSleepWeek3View;
    @BindView(R.id.sleep_week_4_view)
    View mSleepWeek4View;
    @BindView(R.id.sleep_week_5_view)
    View mSleepWeek5View;
    @BindView(R.id.sleep_week_6_view)
    View mSleepWeek6View;
    @BindView(R.id.sleep_week_7_view)
    View mSleepWeek7View;
    @BindView(R.id.sleep_week_ideal_count_day_tv)
    TextView mSleepWeekIdealCountDayTv;
    @BindView(R.id.sleep_week_layout)
    LinearLayout mSleepWeekLayout;
    @BindView(R.id.sleep_week_night_avg_tv)
    TextView mSleepWeekNightAvgTv;
    @BindView(R.id.sleep_week_daytime_avg_tv)
    TextView mSleepWeekDaytimeAvgTv;
    @BindView(R.id.sleep_week_workday_avg_tv)
    TextView mSleepWeekWorkdayAvgTv;
    @BindView(R.id.sleep_week_longest_night_tv)
    TextView mSleepWeekLongestNightTv;
    @BindView(R.id.sleep_week_longest_night_week_tv)
    TextView mSleepWeekLongestNightWeekTv;
    @BindView(R.id.sleep_week_shortest_night_tv)
    TextView mSleepWeekShortestNightTv;
    @BindView(R.id.sleep_week_shortest_night_week_tv)
    TextView mSleepWeekShortestNightWeekTv;
    @BindView(R.id.sleep_week_first_night_tv)
    TextView mSleepWeekFirstNightTv;
    @BindView(R.id.sleep_week_first_night_week_tv)
    TextView mSleepWeekFirstNightWeekTv;
    @BindView(R.id.sleep_week_latest_night_tv)
    TextView mSleepWeekLatestNightTv;
    @BindView(R.id.sleep_week_latest_night_week_tv)
    TextView mSleepWeekLatestNightWeekTv;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Backing list shared with dateAdapter; setDate changes this same object in place so the
     * adapter sees the new dates, and it must stay an ArrayList because initRv casts it.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    private List<Fragment> fragments;
    private SleepDayFragment dayFragment;
    private SleepWeekFragment weekFragment;
    /**
     * Created lazily by addDateSelListener, so it stays null until the first listener is added;
     * the gallery callback checks for null before notifying.
     */
    private List<OnDateSelListener> listeners;

    @Override
    protected int setContentView() {
        return R.layout.activity_sleep;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        //设置进度条颜色
        mDeepProBar.setProgressColor(getResources().getColor(R.color.deeps_color));
        mLightProBar.setProgressColor(getResources().getColor(R.color.light_color));
        mSoberProBar.setProgressColor(getResources().getColor(R.color.sober_color));
        //设置进度条宽度
        mDeepProBar.setProgressWidth((int) getResources().getDimension(R.dimen.dp_4));
        mLightProBar.setProgressWidth((int) getResources().getDimension(R.dimen.dp_4));
        mSoberProBar.setProgressWidth((int) getResources().getDimension(R.dimen.dp_4));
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
    protected void initData() {
        // Order matters: initRv creates dates and dateAdapter, so setDate and getDateIndex fail
        // with a NullPointerException before it has run, and refresh(0) makes the layouts match
        // page 0, which the pager shows first.
        initIndicator();
        initRv();
        refresh(0);
        // Sync is only requested while the Bluetooth link reports connected; the code 4 is passed
        // through unchanged, as in onDeviceSyncCompleteEvent.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(4);
        }
    }

    private void initIndicator() {
        // Page order (day at 0, week at 1) must match the tab titles below and the cases in
        // refresh.
        fragments = new ArrayList<>();
        dayFragment = new SleepDayFragment();
        weekFragment = new SleepWeekFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        List<String> tabs = new ArrayList<>();
        tabs.add("日");
        tabs.add("周");
        // Width of one tab: screen width minus a 15dp margin on each side, split between the two
        // tabs; e.g. a 1080px screen with dp_15 = 45px gives (1080 - 90) / 2 = 495px, and with
        // dp_10 = 30px the indicator width itemW is 465px.
        float itemWidth = (DisplayUtil.getWidth(this)
                - (getResources().getDimension(R.dimen.dp_15) * 2)) / 2;
        float itemW = itemWidth - getResources().getDimension(R.dimen.dp_10);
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
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the layout swap then happens in onPageSelected
                        // through refresh.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 30dp-high, fully rounded white line in MODE_EXACTLY is drawn as a pill of
                // width itemW behind the selected title, not as a thin underline.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_30));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.dp_3));
                indicator.setLineWidth(itemW);
                indicator.setRoundRadius(90);
                indicator.setColors(context.getResources().getColor(R.color.white));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // Adjust mode spreads the two titles across the whole indicator width, which matches the
        // halving used for itemWidth.
        commonNavigator.setAdjustMode(true);
        mPagerIndicator.setNavigator(commonNavigator);
        // With two pages, a limit of 1 keeps both fragments alive while either page is shown.
        mViewPager.setOffscreenPageLimit(1);

        // The helper keeps the indicator in step with pager scrolling; the extra listener below
        // only swaps the summary layouts.
        ViewPagerHelper.bind(mPagerIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initRv() {
        dates = new ArrayList<>();
        dateAdapter = new DateAdapter(this, (ArrayList<DateBean>) dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);
        // On each gallery selection the adapter highlights the new index first, then every
        // listener is told in the order it was added.
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int index) {
                dateAdapter.setIndex(index);
                if (listeners != null) {
                    for (OnDateSelListener listener : listeners) {
                        listener.onSelected(index);
                    }
                }
            }
        });
    }

    /**
     * 设置日期选择
     *
     * @param dateBeans 日期数据
     * @param index     选中
     */
    public void setDate(List<DateBean> dateBeans, int index) {
        // -1 selects the last date; e.g. with seven dates the index becomes 6. With an empty list,
        // -1 stays -1 and is passed on to the adapter and the scroll calls.
        if (index == -1) {
            index = dateBeans.size() - 1;
        }
        // Clears and refills the same list instead of replacing it, because dateAdapter holds a
        // reference to this list.
        if (!dates.isEmpty()) {
            dates.clear();
        }
        dates.addAll(dateBeans);
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(index);
        // First jumps straight to the selected date, then asks for a smooth scroll to the same
        // position.
        mRv.scrollToPosition(index);
        mRv.smoothScrollToPosition(index);
    }

    private void refresh(int index) {
        // Only 0 (day) and 1 (week) are handled; any other index leaves both layouts as they were.
        switch (index) {
            case 0:
                mSleepDayLayout.setVisibility(View.VISIBLE);
                mSleepWeekLayout.setVisibility(View.GONE);
                break;
            case 1:
                mSleepDayLayout.setVisibility(View.GONE);
                mSleepWeekLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        // The action bar's left button closes the screen.
        finish();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getDateIndex() {
        // Reads the adapter's index field directly; it is updated both by gallery selections and
        // by setDate.
        return dateAdapter.index;
    }

    public void addDateSelListener(OnDateSelListener listener) {
        // No duplicate check and no removal method: a listener added twice is called twice per
        // selection and is kept for the activity's lifetime.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Runs each time a DeviceSyncCompleteEvent is posted on the event bus, repeating the connected
     * check and sync request done in initData.
     */
    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event) {
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(4);
        }
    }

    /**
     * 设置一天数据
     *
     * @param bean 一天的睡眠数据
     */
    public void setOneDayData(final DaySleepDataBean bean) {
        // A null bean or a total of zero or less shows dashes and empty rings and returns early.
        // This also keeps the percentage formatters below from dividing by a zero total, and each
        // ring keeps whatever maximum it had before.
        if (null == bean || bean.getSleepTotalTime() <= 0) {
            mDeepProBar.setHintTxt("--");
            mDeepProBar.setProgress(0);

            mLightProBar.setHintTxt("--");
            mLightProBar.setProgress(0);

            mSoberProBar.setHintTxt("--");
            mSoberProBar.setProgress(0);

            mSleepDeepTv.setText("深睡" + "-" + "小时" + "-" + "分钟");
            mSleepLightTv.setText("浅睡" + "-" + "小时" + "-" + "分钟");
            mSleepSoberTv.setText("清醒" + "-" + "小时" + "-" + "分钟");

            mSleepDayRangeTitleTv.setText("--");
            mSleepDayRangeContent.setText("--");
            return;
        }
        // Each ring uses the night's total as its maximum and one phase's duration as its
        // progress, so the three rings show shares of the same total.
        mDeepProBar.setMaxProgress(bean.getSleepTotalTime());
        mDeepProBar.setProgress(bean.getDeepSleepDuration());
        mDeepProBar.setFormat(new DKCircleProgressBar.OnValueTxtFormat() {
            @Override
            public String onValueTxt(float progress) {
                // Truncates the share to a whole percent: a total of 480 and progress 100 gives
                // 100 / 480 * 100 = 20.83, shown as 20. progress is a float, so the division is
                // not integer division.
                return String.valueOf((int) (progress / bean.getSleepTotalTime() * 100));
            }
        });
        // An empty or null label from the bean shows "未知" instead of a blank hint.
        mDeepProBar.setHintTxt(TextUtils.isEmpty(bean.getDeepSleepLabel()) ?
                "未知" : bean.getDeepSleepLabel());

        mLightProBar.setMaxProgress(bean.getSleepTotalTime());
        mLightProBar.setProgress(bean.getLightSleepDuration());
        mLightProBar.setFormat(new DKCircleProgressBar.OnValueTxtFormat() {
            @Override
            public String onValueTxt(float progress) {
                return String.valueOf((int) (progress / bean.getSleepTotalTime() * 100));
            }
        });
        mLightProBar.setHintTxt(TextUtils.isEmpty(bean.getLightSleepLabel()) ?
                "未知" : bean.getLightSleepLabel());

        mSoberProBar.setMaxProgress(bean.getSleepTotalTime());
        mSoberProBar.setProgress(bean.getCleaDuration());
        mSoberProBar.setFormat(new DKCircleProgressBar.OnValueTxtFormat() {
            @Override
            public String onValueTxt(float progress) {
                return String.valueOf((int) (progress / bean.getSleepTotalTime() * 100));
            }
        });
        mSoberProBar.setHintTxt(TextUtils.isEmpty(bean.getClearLabel()) ? "未知" : bean.getClearLabel());

        // Splits the duration by 60 into whole hours and the remainder; e.g. 135 gives 2 小时 15 分钟.
        int deep_h = bean.getDeepSleepDuration() / 60;
        int deep_m = bean.getDeepSleepDuration() % 60;
        mSleepDeepTv.setText("深睡" + deep_h + "小时" + deep_m + "分钟");

        int light_h = bean.getLightSleepDuration() / 60;
        int light_m = bean.getLightSleepDuration() % 60;
        mSleepLightTv.setText("浅睡" + light_h + "小时" + light_m + "分钟");

        int sober_h = bean.getCleaDuration() / 60;
        int sober_m = bean.getCleaDuration() % 60;
        mSleepSoberTv.setText("清醒" + sober_h + "小时" + sober_m + "分钟");

        String title = "";
        // Levels 1 to 4 map to fixed quality messages; any other level leaves the title empty
        // while the comment is still shown.
        switch (bean.getSleepLevel()) {
            case 1:
                title = "睡眠质量有点差，需要引起重视";
                break;
            case 2:
                title = "睡眠质量尚可";
                break;
            case 3:
                title = "睡眠质量良好，请继续保持";
                break;
            case 4:
                title = "睡多了，可适当减少睡眠时间";
                break;
        }
        mSleepDayRangeTitleTv.setText(title);
        mSleepDayRangeContent.setText(bean.getSleepComment());
    }

    /**
     * 设置多天数据
     *
     * @param bean 多天的睡眠数据
     */
    public void setMoreDayData(SleepMoreDayBean bean) {
        // No week data: every field shows dashes and all seven ideal-day bars turn grey.
        if (bean == null) {
            mSleepWeekIdealCountDayTv.setText("--");
            setIdealDay(0);
            mSleepWeekNightAvgTv.setText("--");
            mSleepWeekDaytimeAvgTv.setText("--");
            mSleepWeekWorkdayAvgTv.setText("--");
            mSleepWeekLongestNightTv.setText("--");
            mSleepWeekLongestNightWeekTv.setText("--");
            mSleepWeekShortestNightTv.setText("--");
            mSleepWeekShortestNightWeekTv.setText("--");
            mSleepWeekFirstNightTv.setText("--");
            mSleepWeekFirstNightWeekTv.setText("--");
            mSleepWeekLatestNightTv.setText("--");
            mSleepWeekLatestNightWeekTv.setText("--");
            return;
        }
        // The ideal-day count is shown both as a number and as the count of red bars set by
        // setIdealDay.
        mSleepWeekIdealCountDayTv.setText(String.valueOf(bean.getIdealDay()));
        setIdealDay(bean.getIdealDay());
        // Averages and the longest and shortest nights go through NumberUtil.formatByDecimal; only
        // the date fields below are checked for emptiness.
        mSleepWeekNightAvgTv.setText(NumberUtil.formatByDecimal(bean.getNightAvgTime()));
        mSleepWeekDaytimeAvgTv.setText(NumberUtil.formatByDecimal(bean.getDayAvgTime()));
        mSleepWeekWorkdayAvgTv.setText(NumberUtil.formatByDecimal(bean.getWorkAvgTime()));
        mSleepWeekLongestNightTv.setText(NumberUtil.formatByDecimal(bean.getNightLongestTime()));
        // The longest night's date string is parsed to milliseconds and shown as its weekday; an
        // empty or null date shows a dash.
        if (!TextUtils.isEmpty(bean.getNightLongestDate())) {
            mSleepWeekLongestNightWeekTv.setText(DateUtils.getWeek(DateUtils.getMillisecondByYMD(bean.getNightLongestDate())));
        } else {
            mSleepWeekLongestNightWeekTv.setText("--");
        }
        mSleepWeekShortestNightTv.setText(NumberUtil.formatByDecimal(bean.getNightShortestTime()));
        if (!TextUtils.isEmpty(bean.getNightShortestDate())) {
            mSleepWeekShortestNightWeekTv.setText(DateUtils.getWeek(DateUtils.getMillisecondByYMD(bean.getNightShortestDate())));
        } else {
            mSleepWeekShortestNightWeekTv.setText("--");
        }
        // The earliest sleep time string is parsed twice, once for the hour-and-minute text and
        // once for its weekday; an empty or null value dashes both fields.
        String first = bean.getNightEarliestSleepTime();
        if (!TextUtils.isEmpty(first)) {
            mSleepWeekFirstNightTv.setText(DateUtils.getHourMinuteByMillisecond(DateUtils.getMillisecondByDateForYMDHM(first)));
            mSleepWeekFirstNightWeekTv.setText(DateUtils.getWeek(DateUtils.getMillisecondByDateForYMDHM(first)));
        } else {
            mSleepWeekFirstNightTv.setText("--");
            mSleepWeekFirstNightWeekTv.setText("--");
        }
        String latest = bean.getNightLatestSleepTime();
        // Handled the same way as the earliest time: parsed for both the clock time and the
        // weekday, or dashed when empty.
        if (!TextUtils.isEmpty(latest)) {
            mSleepWeekLatestNightTv.setText(DateUtils.getHourMinuteByMillisecond(DateUtils.getMillisecondByDateForYMDHM(latest)));
            mSleepWeekLatestNightWeekTv.setText(DateUtils.getWeek(DateUtils.getMillisecondByDateForYMDHM(latest)));
        } else {
            mSleepWeekLatestNightTv.setText("--");
            mSleepWeekLatestNightWeekTv.setText("--");
        }
    }

    //达标天数
    private void setIdealDay(int idealDay) {
        // Bar n of 7 turns red when idealDay is greater than n - 1, so idealDay 3 colours the
        // first three red and the rest grey; 0 or less leaves all grey and 7 or more makes all
        // red.
        mSleepWeek1View.setBackgroundResource(idealDay > 0 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek2View.setBackgroundResource(idealDay > 1 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek3View.setBackgroundResource(idealDay > 2 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek4View.setBackgroundResource(idealDay > 3 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek5View.setBackgroundResource(idealDay > 4 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek6View.setBackgroundResource(idealDay > 5 ? R.color.red_ff4747 : R.color.gray_efefef);
        mSleepWeek7View.setBackgroundResource(idealDay > 6 ? R.color.red_ff4747 : R.color.gray_efefef);
    }


    /**
     * Callback for gallery date selections; index is the position in the list last passed to
     * setDate.
     */
    public interface OnDateSelListener {
        void onSelected(int index);
    }

    @Override
    public int setStatusBarColor() {
        // White status bar, matching the white tab indicator colour used above.
        return R.color.white;
    }
}
