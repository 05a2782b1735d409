/*
 * Shows one day's food intake against a target on page 0 of the host FoodHistoryActivity's pager.
 * On creation it builds a list of 366 days ending today, oldest first, selects the last one and
 * fetches its data. Later date picks from the activity start a fetch only while page 0 is showing
 * and the index has changed. Each result updates the circular progress bar, is passed to the
 * activity and is kept in dayBean, so selecting the page again republishes it without a request.
 */
package com.tordania.ui.health.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.FoodHistoryActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.DayDietDataBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.widget.DKCircleDashesProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FoodHistoryDayFragment extends BaseFragment {
    @BindView(R.id.food_progress_bar)
    DKCircleDashesProgressBar mProgressBar;

    /**
     * Position in dayDates of the day last requested; initData sets it to the newest day.
     */
    private int index = -1;
    /**
     * Maximum of the progress bar, read from the "data" argument; it stays 0 when no arguments are
     * given.
     */
    private double target;

    private List<DateBean> dayDates;
    private FoodHistoryActivity activity;

    private DayDietDataBean dayBean;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_food_history_day;
    }

    @Override
    protected void initView(View layout) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (FoodHistoryActivity)getActivity();
        Bundle bundle = getArguments();
        if(bundle != null){
            target = bundle.getDouble("data");
        }
        mProgressBar.setMaxProgress((float)target);
        setDate();
        // setDate must run first to build dayDates, and its last entry is today.
        index = dayDates.size()-1;
        loadData(dayDates.get(index).getDate());
    }

    @Override
    protected void setListener() {
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i == 0){
                    // Unlike the week page, selecting this page again never fetches; it
                    // republishes the cached dayBean, which may be null.
                    setDate();

                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        activity.addDateSelListener(new FoodHistoryActivity.OnDateSelListener() {
            @Override
            public void onSelected(int dateIndex) {
                if(activity.getViewPager().getCurrentItem() != 0 )return;
                if(index == activity.getDateIndex()) return;
                index = activity.getDateIndex();
                loadData(dayDates.get(index).getDate());
            }
        });
    }

    private void loadData(String date){
        RequestHealthApi.getOneDayFoodData(this, date, new BaseObserver<DayDietDataBean>() {
            @Override
            public void onSuccess(DayDietDataBean foodOneDayBean) {
                // Drops replies for a day that is no longer selected.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = foodOneDayBean;
                setData(foodOneDayBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = null;
                setData(null);
            }
        });
    }

    private void setData(DayDietDataBean foodOneDayBean){
        if(foodOneDayBean != null){
            // getValue1 is shown as progress against target, and a null result shows 0.
            mProgressBar.setProgress((float)foodOneDayBean.getValue1());
        }else{
            mProgressBar.setProgress(0);
        }
        activity.setOneDayData(foodOneDayBean);
    }

    private void setDate(){
        String startDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if(dayDates == null){
            dayDates = new ArrayList<>();
            for(int i = 0; i < 366; i++){
                // The label is the date after its first dash, with the remaining dashes turned
                // into slashes.
                String month = startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-","/");
                DateBean dateBean = new DateBean();
                dateBean.setDate(startDate);
                dateBean.setTxt(month);
                dayDates.add(dateBean);
                startDate = DateUtils.getBeforeDayDate(startDate);
            }
            // Reversed so the oldest day comes first and the last index is today.
            Collections.reverse(dayDates);
        }

        activity.setDate(dayDates, index);
    }
}
