/*
 * Lets the user choose which weekdays an alarm repeats on and returns that choice to the caller.
 * initData reads a DeviceAlarmRepeatResultBean from the "data" extra. init builds a fixed
 * Monday-to-Sunday list and its adapter, and the days already in the bean are marked as positions
 * in adapter.selList, which holds the selection for the whole screen. List taps toggle positions,
 * the no-repeat row clears them, and the no-repeat image is visible exactly when nothing is
 * selected. The left action bar button maps the sorted positions back to WeekDay values, returns
 * them with result code 200 and finishes.
 */
package com.tordania.ui.device.lx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.device.lx.adapter.DeviceAlarmRepeatAdapter;
import com.tordania.ui.device.lx.bean.DeviceAlarmRepeatResultBean;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 乐心手环 提醒闹钟周天
 */
public class DeviceLxAlarmRepeatActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_alarm_no_repeat_image)
    ImageView mNoRepeatImage;
    @BindView(R.id.device_alarm_repeat_weekday_lv)
    CustomListView mLv;
    private DeviceAlarmRepeatAdapter adapter;
    private List<WeekDay> weekDays;
    private DeviceAlarmRepeatResultBean repeatResultBean;

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        repeatResultBean= (DeviceAlarmRepeatResultBean) getIntent().getSerializableExtra("data");
        // init must run first, because the loop below reads weekDays and the adapter's selList
        // that it creates.
        init();
        // A null bean, a null list or an empty list all count as no repeat and leave the selection
        // empty.
        if (repeatResultBean!=null&&repeatResultBean.getWeekDays()!=null&&!repeatResultBean.getWeekDays().isEmpty()){
            mNoRepeatImage.setVisibility(View.INVISIBLE);
            // Positions are taken in list order, so a bean holding TUESDAY and FRIDAY gives
            // selList [1, 4].
            for (int i=0;i<weekDays.size();i++){
               if (repeatResultBean.getWeekDays().contains(weekDays.get(i))){
                   adapter.selList.add(i);
               }
            }
            adapter.notifyDataSetChanged();
        }else{
            mNoRepeatImage.setVisibility(View.VISIBLE);
        }


    }

    private void init() {
        weekDays=new ArrayList<>();
        // This order fixes the mapping from position to day used by both the preselection and
        // leftOnClickListener.
        weekDays.add(WeekDay.MONDAY);
        weekDays.add(WeekDay.TUESDAY);
        weekDays.add(WeekDay.WEDNESDAY);
        weekDays.add(WeekDay.THURSDAY);
        weekDays.add(WeekDay.FRIDAY);
        weekDays.add(WeekDay.SATURDAY);
        weekDays.add(WeekDay.SUNDAY);
        adapter=new DeviceAlarmRepeatAdapter(this,weekDays);
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggle: an unselected position is added and a selected one is removed, so
                // selList never holds duplicates.
                if (!adapter.selList.contains(i)){
                    adapter.selList.add(i);
                }else{
                    // The Integer cast selects remove(Object); without it remove(int) would drop
                    // the entry at index i instead of the value i.
                    adapter.selList.remove((Integer)i);
                }
                adapter.notifyDataSetChanged();
                if (adapter.selList.isEmpty()){
                    mNoRepeatImage.setVisibility(View.VISIBLE);
                }else{
                    mNoRepeatImage.setVisibility(View.INVISIBLE);
                }
            }

        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        DeviceAlarmRepeatResultBean bean=new DeviceAlarmRepeatResultBean();
        List<WeekDay> list=new ArrayList<>();
        // Sorting makes the result follow Monday-to-Sunday order regardless of tap order, so taps
        // on 6 then 0 return MONDAY, SUNDAY; an empty selection returns an empty list.
        Collections.sort(adapter.selList);
        for (int i=0;i<adapter.selList.size();i++){
            list.add(weekDays.get(adapter.selList.get(i)));
        }
        bean.setWeekDays(list);
        Intent intent=new Intent();
        intent.putExtra("data",bean);
        setResult(200,intent);
        finish();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_lx_alarm_repeat;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @OnClick(R.id.device_alarm_no_repeat_layout)
    public void onClick() {
        // After this the result carries an empty list, the same as never picking a day.
        adapter.selList.clear();
        adapter.notifyDataSetChanged();
        mNoRepeatImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }
    @Override
    protected boolean setActionBarView() {
        return true;
    }

}
