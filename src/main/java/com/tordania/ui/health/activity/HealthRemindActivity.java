/*
 * Shows a health-reminder screen: a one-row week calendar above a vertical reminder list, inside
 * the BaseActivity frame. BaseActivity drives setup through the overridden hooks, initData builds
 * the calendar first and the list second, and the action bar's left button closes the screen.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.HealthRemindAdapter;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import java.util.Calendar;

public class HealthRemindActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.calendar_view)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.remind_rv)
    RecyclerView mRemindRv;

    private List<String> list;
    private HealthRemindAdapter adapter;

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
        return R.layout.activity_health_remind;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        initCalendar();
        initRv();
    }

    private void initCalendar() {
        mCalendarView.setDateTextAppearance(R.style.CalendarPagerView_DateText);
        mCalendarView.setWeekDayTextAppearance(R.style.CalendarPagerView_WeekText);
        mCalendarView.setWeekDayLabels(R.array.CalendarViewWeekLabels);

        mCalendarView.setTopbarVisible(false);
        // Dividing the screen width by 7 gives one tile per weekday across the full width; integer
        // division drops the remainder, e.g. 1080 / 7 = 154 with 2 pixels left over.
        mCalendarView.setTileWidth(DisplayUtil.getWidth(this) / 7);
        // Tile height is half the dp_80 dimension in pixels, truncated to int; at a density of 3.0
        // that is 240 / 2 = 120.
        mCalendarView.setTileHeight((int) (getResources().getDimension(R.dimen.dp_80) / 2));
        // Today starts as the selected day and is drawn in the selection color set below.
        mCalendarView.setSelectedDate(CalendarDay.today());
        mCalendarView.setShowOtherDates(1);
        mCalendarView.setSelectionColor(getResources().getColor(R.color.actionbar_color));
        //状态设置。每周日为首天，显示星期标签，周显示模式。
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

    }

    private void initRv() {
        list = new ArrayList<>();

        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // The adapter is built on the seven-entry list filled above.
        adapter = new HealthRemindAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRemindRv.setAdapter(adapter);
        mRemindRv.setLayoutManager(manager);
        // With nested scrolling off, the RecyclerView takes no part in nested-scroll dispatch with
        // an enclosing scrolling parent.
        mRemindRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        // The action bar reports its left button to this activity, and leftOnClickListener below
        // then closes the screen.
        mActionbar.setListener(this);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
