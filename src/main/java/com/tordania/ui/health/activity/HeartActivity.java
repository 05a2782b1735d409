/*
 * Shows heart-rate statistics for a day, week or month, chosen by a three-page ViewPager with a
 * tab indicator, plus a horizontal date gallery. Page changes only relabel the high and low
 * titles; the numbers are supplied through setOneDayData or setMoreDayData, which fill the value
 * texts and sort readings into three heart-rate bands shown as bars and counts. setDate fills the
 * gallery, and a gallery selection updates the adapter's index and then every listener registered
 * through addDateSelListener. While the device link is connected, a data sync is requested on
 * start and again after each DeviceSyncCompleteEvent.
 */
package com.tordania.ui.health.activity;

import android.graphics.Color;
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
import com.tordania.health.bean.MultiDayHeartRateDataBean;
import com.tordania.ui.health.bean.HeartOneDayBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.fragment.HeartDayFragment;
import com.tordania.ui.health.fragment.HeartMonthFragment;
import com.tordania.ui.health.fragment.HeartWeekFragment;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.TabViewPagerManager;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;

public class HeartActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.progress_bar_1)
    HorizontalProgressBar mProgressBar1;
    @BindView(R.id.progress_bar_2)
    HorizontalProgressBar mProgressBar2;
    @BindView(R.id.progress_bar_3)
    HorizontalProgressBar mProgressBar3;
    @BindView(R.id.heart_title_high_tv)
    TextView mHeartTitleHighTv;
    @BindView(R.id.heart_title_high_value_tv)
    TextView mHeartTitleHighValueTv;
    @BindView(R.id.heart_title_low_tv)
    TextView mHeartTitleLowTv;
    @BindView(R.id.heart_title_low_value_tv)
    TextView mHeartTitleLowValueTv;
    @BindView(R.id.time_tv_1)
    TextView mTimeTv1;
    @BindView(R.id.time_tv_2)
    TextView mTimeTv2;
    @BindView(R.id.time_tv_3)
    TextView mTimeTv3;

    /**
     * Page order day, week, month fixes positions 0, 1 and 2, which refreshUi maps to titles.
     */
    private List<Fragment> fragments;
    private HeartDayFragment dayFragment;
    private HeartWeekFragment weekFragment;
    private HeartMonthFragment monthFragment;

    /**
     * The list object passed to dateAdapter's constructor; setDate refills this object rather than
     * replacing it.
     */
    private List<DateBean> dates;
    private DateAdapter dateAdapter;
    /**
     * Null until the first addDateSelListener call, which is why the gallery callback checks for
     * null.
     */
    private List<OnDateSelListener> selListeners;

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
        return R.layout.activity_heart;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        // One color per band: bar 1 for the lowest band, bar 3 for the highest, matching the
        // counts set in setOneDayData and setMoreDayData.
        mProgressBar1.setProgressColor(Color.parseColor("#ffb401"));
        mProgressBar2.setProgressColor(Color.parseColor("#f06a08"));
        mProgressBar3.setProgressColor(Color.parseColor("#e6110f"));
    }

    @Override
    protected void initData() {
        initIndicator();
        // Sets the day titles up front, since onPageSelected fires only on a later page change.
        refreshUi(0);

        // A device sync is requested only while the device link reports connected.
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(7);
        }
    }

    private void initIndicator() {
        fragments = new ArrayList<>();
        dayFragment = new HeartDayFragment();
        weekFragment = new HeartWeekFragment();
        monthFragment = new HeartMonthFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        TabViewPagerManager.getInstance().initIndicator(mPagerIndicator, fragments, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the titles change here; the value texts, bars and counts keep what the last
                // set call wrote.
                refreshUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dates = new ArrayList<>();
        dateAdapter = new DateAdapter(this, dates);
        TabViewPagerManager.getInstance().initGallery(mRv, dateAdapter);
        TabViewPagerManager.getInstance().setOnGallerySelectedListener(new TabViewPagerManager.OnGallerySelectedListener() {
            @Override
            public void onSelected(int position) {
                // The adapter's index is updated first, then each registered listener gets the
                // same position in the order it was added.
                dateAdapter.setIndex(position);
                if (selListeners != null) {
                    for (OnDateSelListener listener : selListeners) {
                        listener.onSelected(position);
                    }
                }
            }
        });
    }

    public void setDate(List<DateBean> dates, int index) {
        // -1 selects the last date; with 30 dates the index becomes 29.
        if (index == -1) {
            index = dates.size() - 1;
        }

        // The list is refilled in place, so the object held by dateAdapter stays the same.
        if (!this.dates.isEmpty()) {
            this.dates.clear();
        }
        this.dates.addAll(dates);
        // The adapter is notified of the new entries before the index is set and the gallery
        // scrolled to it.
        dateAdapter.notifyDataSetChanged();
        dateAdapter.setIndex(index);
        mRv.scrollToPosition(index);
        mRv.smoothScrollToPosition(index);
    }

    private void refreshUi(int position) {
        // Positions 0, 1 and 2 are the day, week and month pages; any other position leaves the
        // titles as they are.
        switch (position) {
            case 0:
                mHeartTitleHighTv.setText("日最高心率");
                mHeartTitleLowTv.setText("日最低心率");
                break;
            case 1:
                mHeartTitleHighTv.setText("周最高心率");
                mHeartTitleLowTv.setText("周最低心率");
                break;
            case 2:
                mHeartTitleHighTv.setText("月最高心率");
                mHeartTitleLowTv.setText("月最低心率");
                break;
        }
    }

    /**
     * 统计心率落在 120-141、142-179、>=180 三个区间的次数
     *
     * @param oneDayBean
     */
    public void setOneDayData(HeartOneDayBean oneDayBean) {
        // A null bean, a null list or an empty list all show dashes and empty bars; the bars'
        // maximums keep their earlier values.
        if (oneDayBean == null || oneDayBean.getDetailList() == null || oneDayBean.getDetailList().isEmpty()) {
            mHeartTitleHighValueTv.setText("--");
            mHeartTitleLowValueTv.setText("--");
            mProgressBar1.setProgress(0);
            mProgressBar2.setProgress(0);
            mProgressBar3.setProgress(0);

            mTimeTv1.setText("--");
            mTimeTv2.setText("--");
            mTimeTv3.setText("--");
            return;
        }
        mHeartTitleHighValueTv.setText(String.valueOf(oneDayBean.getMaxTrate()));
        mHeartTitleLowValueTv.setText(String.valueOf(oneDayBean.getMinTrate()));
        // Each bar's maximum is the number of readings, so a bar shows its band's share of all
        // readings.
        mProgressBar1.setMaxProgress(oneDayBean.getDetailList().size());
        mProgressBar2.setMaxProgress(oneDayBean.getDetailList().size());
        mProgressBar3.setMaxProgress(oneDayBean.getDetailList().size());

        int heart2 = 0;
        int heart3 = 0;
        int heart4 = 0;
        // Bands are [120,142), [142,180) and 180 up; readings below 120 count nowhere. For
        // readings 110, 130, 150 and 185 the counts are 1, 1 and 1 out of a maximum of 4.
        for (int i = 0; i < oneDayBean.getDetailList().size(); i++) {
            HeartOneDayBean.DetailListBean record = oneDayBean.getDetailList().get(i);
            if (record.getCurrHeartrate() >= 120 && record.getCurrHeartrate() < 142) {
                heart2++;
            } else if (record.getCurrHeartrate() >= 142 && record.getCurrHeartrate() < 180) {
                heart3++;
            } else if (record.getCurrHeartrate() >= 180) {
                heart4++;
            }
        }
        mProgressBar1.setProgress(heart2);
        mProgressBar2.setProgress(heart3);
        mProgressBar3.setProgress(heart4);
        mTimeTv1.setText(heart2 + "次");
        mTimeTv2.setText(heart3 + "次");
        mTimeTv3.setText(heart4 + "次");
    }

    /**
     * 按每日最高、最低心率分别统计落在 120-141、142-179、>=180 三个区间的次数
     *
     * @param moreDayBean
     */
    public void setMoreDayData(MultiDayHeartRateDataBean moreDayBean) {
        // Same empty handling as setOneDayData: dashes, empty bars, maximums left as before.
        if (moreDayBean == null || moreDayBean.getHeartrateStatDetails() == null || moreDayBean.getHeartrateStatDetails().isEmpty()) {
            mHeartTitleHighValueTv.setText("--");
            mHeartTitleLowValueTv.setText("--");
            mProgressBar1.setProgress(0);
            mProgressBar2.setProgress(0);
            mProgressBar3.setProgress(0);

            mTimeTv1.setText("--");
            mTimeTv2.setText("--");
            mTimeTv3.setText("--");
            return;
        } else {
            mHeartTitleHighValueTv.setText(String.valueOf(moreDayBean.getMaxRate()));
            mHeartTitleLowValueTv.setText(String.valueOf(moreDayBean.getMinRate()));
            // The maximum is twice the number of days, because each day adds up to two counts.
            mProgressBar1.setMaxProgress(moreDayBean.getHeartrateStatDetails().size() * 2);
            mProgressBar2.setMaxProgress(moreDayBean.getHeartrateStatDetails().size() * 2);
            mProgressBar3.setMaxProgress(moreDayBean.getHeartrateStatDetails().size() * 2);
        }

        int heart2 = 0;
        int heart3 = 0;
        int heart4 = 0;
        // A day's maximum and minimum are banded separately, so one day can add to two bands or
        // twice to one. E.g. max 150 and min 125 add one to the second band and one to the first;
        // max 130 and min 121 add two to the first.
        for (int i = 0; i < moreDayBean.getHeartrateStatDetails().size(); i++) {
            MultiDayHeartRateDataBean.HeartrateStatDetailsBean record = moreDayBean.getHeartrateStatDetails().get(i);
            if (record.getDailyMaxRate() >= 120 && record.getDailyMaxRate() < 142) {
                heart2++;
            } else if (record.getDailyMaxRate() >= 142 && record.getDailyMaxRate() < 180) {
                heart3++;
            } else if (record.getDailyMaxRate() >= 180) {
                heart4++;
            }
            if (record.getDailyMinRate() >= 120 && record.getDailyMinRate() < 142) {
                heart2++;
            } else if (record.getDailyMinRate() >= 142 && record.getDailyMinRate() < 180) {
                heart3++;
            } else if (record.getDailyMinRate() >= 180) {
                heart4++;
            }
        }
        mProgressBar1.setProgress(heart2);
        mProgressBar2.setProgress(heart3);
        mProgressBar3.setProgress(heart4);
        mTimeTv1.setText(heart2 + "次");
        mTimeTv2.setText(heart3 + "次");
        mTimeTv3.setText(heart4 + "次");
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getDateIndex() {
        // Reads the adapter's public index field; setDate and the gallery callback both pass their
        // position to setIndex.
        return dateAdapter.index;
    }

    /**
     * Listeners are kept in order and never removed; adding the same one twice makes it fire twice
     * per selection.
     */
    public void addDateSelListener(OnDateSelListener listener) {
        if (selListeners == null) {
            selListeners = new ArrayList<>();
        }
        selListeners.add(listener);
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event) {
        if (BleManage.getInstance().getBleBind().isConnected()) {
            DdDeviceManager.getInstance().synchronousData(7);
        }
    }

    /**
     * Receives the gallery position each time a date is selected in the gallery.
     */
    public interface OnDateSelListener {
        public void onSelected(int index);
    }
}
