/*
 * Shows the water total for one day, chosen from 366 days ending today, as page 0 of
 * WaterHistoryActivity's pager. initData builds the day list, selects the newest day and loads it.
 * After that, the activity's date-selection callbacks drive index, and each load result updates
 * the cup view and is handed back to the activity through setOneDayData. index and beanList hold
 * the state shared between these callbacks.
 */
package com.tordania.ui.health.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.WaterHistoryActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.WaterOneDayBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.widget.CupProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaterHistoryDayFragment extends BaseFragment {

    @BindView(R.id.cup_progress_view)
    CupProgressView cupView;

    /**
     * Maximum for the cup view, read from the "data" argument; it stays 0 when no arguments were
     * set.
     */
    private int cupCapacity;
    private WaterHistoryActivity activity;
    private List<DateBean> dayDates;
    /**
     * Position in dayDates of the day shown; it is -1 until initData picks the last entry.
     */
    private int index = -1;
    private List<WaterOneDayBean> beanList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_water_history_day;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (WaterHistoryActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            cupCapacity = arguments.getInt("data");
        }
        cupView.setMaxProgress(cupCapacity);
        setDate();
        // setDate leaves the list oldest first, so the last index is the newest day.
        index = dayDates.size() - 1;
        loadData(dayDates.get(index).getDate());
    }

    @Override
    protected void setListener() {
        // Relies on the activity field that initData assigns.
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 re-sends the day list and the cached entries so the activity
                // shows this page's data again.
                if (position == 0) {
                    setDate();
                    activity.setOneDayData(beanList);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new WaterHistoryActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Ignores a selection while another page is showing or when it points at the day
                // already loaded, which avoids duplicate requests.
                if (activity.getViewPager().getCurrentItem() != 0) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(dayDates.get(index).getDate());
            }
        });
    }

    private void loadData(String date) {
        RequestHealthApi.getOneDayWaterData(this, date, new BaseObserver<List<WaterOneDayBean>>() {
            @Override
            public void onSuccess(List<WaterOneDayBean> beanList) {
                // Drops replies for a date that is no longer selected, so a slow response cannot
                // overwrite a newer choice.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                WaterHistoryDayFragment.this.beanList = beanList;
                setData(beanList);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                beanList = null;
                setData(null);
            }
        });
    }

    private void setData(List<WaterOneDayBean> list) {
        int countValue = 0;
        // Sums the capacities; null or empty input shows 0 but is still passed on to the activity.
        if (list != null && !list.isEmpty()) {
            for (WaterOneDayBean bean : list) {
                countValue += bean.getCapacity();
            }
            cupView.setProgress(countValue);
        } else {
            cupView.setProgress(0);
        }
        activity.setOneDayData(list);
    }

    private void setDate() {
        long time = System.currentTimeMillis();
        String date = DateUtils.getYMDByMillisecond(time);
        // Builds the 366-day list only once. It starts today and steps back one day per pass
        // through DateUtils. Each label keeps the text after the first "-", with the remaining "-"
        // characters turned into "/".
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                String substring = date.substring(date.indexOf("-") + 1, date.length());
                String txt = substring.replace("-", "/");
                DateBean dateBean = new DateBean();
                dateBean.setDate(date);
                dateBean.setTxt(txt);
                dayDates.add(dateBean);
                date = DateUtils.getBeforeDayDate(date);
            }
            Collections.reverse(dayDates);
        }
        // On the call from initData, index is still -1 because initData assigns it only after this
        // returns.
        activity.setDate(dayDates, index);
    }
}
