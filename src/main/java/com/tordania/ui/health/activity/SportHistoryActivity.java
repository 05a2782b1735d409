/*
 * Shows a sport history screen with day, week and month tabs in a ViewPager above a horizontal
 * date gallery in a RecyclerView. initData builds the tabs and gallery, then refreshUi(0) fills
 * the gallery for the day tab. Each page change calls refreshUi again, which refills the shared
 * dates list from that tab's cached entries and restores that tab's remembered selection. Picking
 * a gallery item records the position for the current tab and calls loadData, which skips the
 * entry already loaded and otherwise passes either a single date or a start/end pair to a loader,
 * depending on the tab.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.DateAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.fragment.SportHistoryDayFragment;
import com.tordania.ui.health.fragment.SportHistoryMonthFragment;
import com.tordania.ui.health.fragment.SportHistoryWeekFragment;
import com.tordania.util.DateUtils;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SportHistoryActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sport_title_tv)
    TextView mSportTitleTv;
    @BindView(R.id.sport_value_tv)
    TextView mSportValueTv;
    @BindView(R.id.sport_value_remind_tv)
    TextView mSportValueRemindTv;
    @BindView(R.id.sport_count_time_tv)
    TextView mSportCountTimeTv;
    @BindView(R.id.sport_count_time_remind_tv)
    TextView mSportCountTimeRemindTv;
    @BindView(R.id.sport_hot_tv)
    TextView mSportHotTv;
    @BindView(R.id.sport_hot_remind_tv)
    TextView mSportHotRemindTv;

    private SportHistoryDayFragment dayFragment;
    private SportHistoryWeekFragment weekFragment;
    private SportHistoryMonthFragment monthFragment;
    /**
     * Insertion order fixes the page positions that every switch in this class relies on: 0 is
     * day, 1 is week, 2 is month.
     */
    private List<Fragment> fragments;
    private DateAdapter dateAdapter;
    /**
     * The same list object handed to DateAdapter; setDate clears and refills it in place, and
     * dayIndex, weekIndex and monthIndex are positions in it.
     */
    private List<DateBean> dates;//日历信息
    private DateBean dateBean;
    /**
     * Built on the first visit to the day tab and reused afterwards; weekDates and monthDates are
     * cached the same way.
     */
    private List<DateBean> dayDates;//记录从今天往前推时的概况，宾证多次切换时不再去计算日期间隔大小

    private List<DateBean> weekDates;
    private List<DateBean> monthDates;

    /**
     * Remembered gallery position per tab; -1 means nothing picked yet, so setDate falls back to
     * the last entry, which is the newest.
     */
    private int dayIndex = -1;
    private int weekIndex = -1;
    private int monthIndex = -1;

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
        return R.layout.activity_sport_history;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Must run before refreshUi, because it creates dates and dateAdapter, which setDate uses.
        initIndicator();
        refreshUi(0);
    }

    private void loadData() {
        // dateAdapter.index is set by onSelected just before this call, so it names the entry the
        // user picked.
        DateBean dateBean = dates.get(dateAdapter.index);
        // The cached lists hand back the same DateBean objects each time, so a reference
        // comparison is enough to skip reloading the entry already shown.
        if (this.dateBean != null && this.dateBean == dateBean) {
            return;
        }
        this.dateBean = dateBean;
        // The day tab needs one date; the week and month tabs use the bean's start and end dates
        // instead.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                loadOneDayData(this.dateBean.getDate());
                break;
            case 1:
            case 2:
                loadMoreDayData(this.dateBean.getStartDate(), this.dateBean.getEndDate());
                break;
        }
    }

    private void loadMoreDayData(String startDate, String endDate) {

    }

    private void loadOneDayData(String date) {

    }

    private void initIndicator() {
        fragments = new ArrayList<>();
        dayFragment = new SportHistoryDayFragment();
        weekFragment = new SportHistoryWeekFragment();
        monthFragment = new SportHistoryMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);
        // Switching pages rebuilds the gallery for the new tab through refreshUi.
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

        // Created before the adapter because the adapter is built around this list.
        dates = new ArrayList<>();
        dateAdapter = new DateAdapter(this, dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int index) {
                // The highlight is moved even when the checks below return early, so the gallery
                // always shows the picked item.
                dateAdapter.setIndex(index);
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        // An unchanged position for this tab means no reload; the initial -1 lets
                        // the first real pick through.
                        if (dayIndex == index) {
                            return;
                        }
                        dayIndex = index;
                        break;
                    case 1:
                        if (weekIndex == index) {
                            return;
                        }
                        weekIndex = index;
                        break;
                    case 2:
                        if (monthIndex == index) {
                            return;
                        }
                        monthIndex = index;
                        break;
                }
                loadData();
            }
        });
    }

    /**
     * 设置日期信息
     *
     * @param type 0：日 1：周 2：月
     */
    private void setDate(int type) {
        // Cleared first so that dates holds only the current tab's entries.
        dates.clear();
        // Today's date is the starting point; each loop below walks backwards from it.
        String currentDay = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        switch (type) {
            case 0:
                if (dayDates == null) {
                    dayDates = new ArrayList<>();
                    // Builds 366 single-day entries: today first, then one day earlier on each
                    // pass through getBeforeDayDate.
                    for (int i = 0; i < 366; i++) {
                        // Drops everything up to the first hyphen and turns the remaining hyphens
                        // into slashes, so a year-month-day value is shown as month/day.
                        String txt = currentDay.substring(currentDay.indexOf("-") + 1, currentDay.length()).replace("-", "/");
                        DateBean dateBean = new DateBean();
                        dateBean.setDate(currentDay);
                        dateBean.setTxt(txt);
                        dayDates.add(dateBean);
                        currentDay = DateUtils.getBeforeDayDate(currentDay);
                    }
                    // Reversed so the oldest day comes first and today is last, which is why the
                    // default selection is size() - 1.
                    Collections.reverse(dayDates);
                }
                dates.addAll(dayDates);
                dateAdapter.notifyDataSetChanged();
                // Restores the tab's earlier pick, or today when nothing was picked; the scroll
                // calls below jump to that position and then smooth-scroll to it.
                dateAdapter.setIndex(dayIndex == -1 ? dates.size() - 1 : dayIndex);
                mRv.scrollToPosition(dayIndex == -1 ? dates.size() - 1 : dayIndex);
                mRv.smoothScrollToPosition(dayIndex == -1 ? dates.size() - 1 : dayIndex);
                break;
            case 1:
                if (weekDates == null) {
                    weekDates = new ArrayList<>();
                    for (int i = 0; i < 366; i++) {
                        // Each range runs from the value derived here up to currentDay; setting
                        // currentDay to startDate afterwards makes the next, older range end on
                        // this range's start day.
                        String startDate = DateUtils.getDateDifferenceByDate(currentDay, 1, true);
                        DateBean dateBean = new DateBean();
                        // The label is the start and end shown as month/day, joined by a hyphen.
                        dateBean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/") + "-" +
                                currentDay.substring(currentDay.indexOf("-") + 1, currentDay.length()).replace("-", "/"));
                        dateBean.setStartDate(startDate);
                        dateBean.setEndDate(currentDay);
                        currentDay = startDate;
                        weekDates.add(dateBean);
                    }
                    Collections.reverse(weekDates);
                }
                dates.addAll(weekDates);
                dateAdapter.notifyDataSetChanged();
                dateAdapter.setIndex(weekIndex == -1 ? dates.size() - 1 : weekIndex);
                mRv.scrollToPosition(weekIndex == -1 ? dates.size() - 1 : weekIndex);
                mRv.smoothScrollToPosition(weekIndex == -1 ? dates.size() - 1 : weekIndex);
                break;
            case 2:
                if (monthDates == null) {
                    monthDates = new ArrayList<>();
                    // Builds 108 ranges in the same chained, newest-first way as the week list,
                    // but with 2 passed to getDateDifferenceByDate; they are then reversed so the
                    // newest is last.
                    for (int i = 0; i < 108; i++) {
                        String startDate = DateUtils.getDateDifferenceByDate(currentDay, 2, true);
                        DateBean dateBean = new DateBean();
                        dateBean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/") + "-" +
                                currentDay.substring(currentDay.indexOf("-") + 1, currentDay.length()).replace("-", "/"));
                        dateBean.setStartDate(startDate);
                        dateBean.setEndDate(currentDay);
                        currentDay = startDate;
                        monthDates.add(dateBean);
                    }
                    Collections.reverse(monthDates);
                }
                dates.addAll(monthDates);
                dateAdapter.notifyDataSetChanged();
                dateAdapter.setIndex(monthIndex == -1 ? dates.size() - 1 : monthIndex);
                mRv.scrollToPosition(monthIndex == -1 ? dates.size() - 1 : monthIndex);
                mRv.smoothScrollToPosition(monthIndex == -1 ? dates.size() - 1 : monthIndex);
                break;
        }
    }

    private void refreshUi(int position) {
        // Rebuilds the gallery for the tab before setting the title: daily, this week's or this
        // month's sport.
        setDate(position);
        switch (position) {
            case 0:
                mSportTitleTv.setText("日运动");
                break;
            case 1:
                mSportTitleTv.setText("本周运动");
                break;
            case 2:
                mSportTitleTv.setText("本月运动");
                break;
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity for Actionbar callbacks; the left-button callback below closes
        // the screen.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }
}
