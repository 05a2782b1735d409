/*
 * Shows a month calendar of ECG recordings and the list of recordings for one chosen day. initData
 * sets up the calendar and then the list, and then loads that day's records through
 * RequestHealthApi into a list shared with EcgHistoryAdapter. The dot decorator is filled one
 * month at a time by getEcgIsExistData. Picking a past day updates curDate, curCalendar, the title
 * and the highlight decorator, then reloads. Tapping a row parses its ECG string and opens
 * EcgResultActivity, and event-bus subscribers re-run the device sync and refresh dots and list
 * when type 11 data arrives.
 */
package com.tordania.ui.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.adapter.EcgHistoryAdapter;
import com.tordania.health.bean.EcgHistoryBean;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.BleManage;
import com.tordania.util.DateUtils;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.decorates.EcgDayViewDotSpanDecorates;
import com.tordania.widget.decorates.EcgDayViewSelectedBackgroundDecorators;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import java.util.Calendar;

public class EcgHistoryActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.calendar_view)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empity_layout)
    RelativeLayout mEmptyView;

    /**
     * The adapter and this list share one instance, so the list is only changed in place with
     * clear and addAll, followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old rows.
     */
    private EcgHistoryAdapter adapter;
    private List<EcgHistoryBean> list;

    /**
     * Day string of the selected day as made by DateUtils.getYMDByMillisecond; it is sent to
     * getEcgHistoryData and shown as the title. today has the same form for the opening day, is
     * set only in initCalendar, and serves as the upper limit for selection.
     */
    private String curDate;
    private String today;
    /**
     * Kept in step with curDate so that a rejected or repeated pick can put the highlight back on
     * the last accepted day.
     */
    private CalendarDay curCalendar;
    private EcgDayViewSelectedBackgroundDecorators backgroundDecorators;
    private EcgDayViewDotSpanDecorates spanDecorates;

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
        return R.layout.activity_ecg_history;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Order matters: initCalendar sets curDate, which the title and loadData read, and initRv
        // creates list and adapter, which loadData's callback fills.
        initCalendar();
        initRv();
        mActionbar.setTitleTxt(curDate);
        loadData();
        // Dots are requested for the month containing today, which is the month the calendar opens
        // on.
        RequestHealthApi.getEcgIsExistData(this,CalendarDay.today(),spanDecorates,mCalendarView);
        // Starts a device sync of type 11 only while the BLE connection is up; onHealthDataEvent
        // reacts to refresh events of that same type.
        if (BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(11);
        }
    }

    /**
     * Fetches records for curDate. On success the shared list is emptied first, so a null or empty
     * response leaves no old rows and shows mEmptyView in place of the list; either way the frame
     * is set to state 3. On failure only the frame state changes, to 1, and onAnewLoadListener
     * retries with the same curDate.
     */
    private void loadData() {
        RequestHealthApi.getEcgHistoryData(this, curDate, new BaseObserver<List<EcgHistoryBean>>() {
            @Override
            public void onSuccess(List<EcgHistoryBean> data) {
                if (!list.isEmpty()) {
                    list.clear();
                }
                if (data != null && !data.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    list.addAll(data);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                baseFrameLayout.setState(3);
            }

            @Override
            public void onFailure(int code, String msg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    private void initCalendar() {
        mCalendarView.setTopbarVisible(false);
        // Seven equal square tiles span the screen width minus the dp_30 margin. For example, 1080
        // px wide with dp_30 at 90 px gives (1080 - 90) / 7 = 141 px after truncation.
        int width = (int) ((DisplayUtil.getWidth(this) - getResources().getDimension(R.dimen.dp_30)) / 7);
        mCalendarView.setTileWidth(width);
        mCalendarView.setTileHeight(width);
        mCalendarView.setSelectedDate(CalendarDay.today());
        curCalendar = CalendarDay.today();
        curDate = today = DateUtils.getYMDByMillisecond(curCalendar.getDate().getTime());
        mCalendarView.setShowOtherDates(0);
        mCalendarView.setDateTextAppearance(R.style.CalendarPagerView_DateText_Ecg);
        mCalendarView.setWeekDayTextAppearance(R.style.CalendarPagerView_WeekText_Ecg);
        mCalendarView.setWeekDayLabels(R.array.CalendarViewWeekLabels);
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // The widget's own selection is drawn transparent, and the visible highlight comes from
        // backgroundDecorators. Every selection change must therefore also update that decorator
        // and call invalidateDecorators.
        mCalendarView.setSelectionColor(Color.TRANSPARENT);
        backgroundDecorators = new EcgDayViewSelectedBackgroundDecorators();
        backgroundDecorators.setCalendarDay(CalendarDay.today());
        mCalendarView.addDecorator(backgroundDecorators);
        spanDecorates = new EcgDayViewDotSpanDecorates();
        mCalendarView.addDecorator(spanDecorates);
        // Month display mode with Sunday as the first column.
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String selectedDate = DateUtils.getYMDByMillisecond(date.getDate().getTime());
                // Days after today are rejected. Both day strings are turned back into
                // milliseconds and compared, and the highlight is returned to curCalendar, because
                // the widget has already moved its selection to the tapped day.
                if (DateUtils.getMillisecondByYMD(today) < DateUtils.getMillisecondByYMD(selectedDate)) {
                    backgroundDecorators.setCalendarDay(curCalendar);
                    mCalendarView.invalidateDecorators();
                    ToastUtil.showShort("未来的日期不可选");
                    return;
                }
                // Tapping the day already shown only restores the highlight and skips the reload.
                if (curDate.equals(selectedDate)) {
                    backgroundDecorators.setCalendarDay(curCalendar);
                    mCalendarView.invalidateDecorators();
                    return;
                }
                // curDate must change before loadData, which reads it; curCalendar keeps the
                // matching CalendarDay for later restores.
                curDate = selectedDate;
                curCalendar = date;
                mActionbar.setTitleTxt(selectedDate);
                backgroundDecorators.setCalendarDay(curCalendar);
                mCalendarView.invalidateDecorators();
                loadData();
                LogUtil.d("onDateSelected selectedDate->" + selectedDate);
            }
        });
        // Each month swipe requests the days with recordings for the newly shown month, passing
        // the dot decorator and calendar along with it.
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                RequestHealthApi.getEcgIsExistData(EcgHistoryActivity.this,date,spanDecorates,mCalendarView);
            }
        });
    }

    private void initRv() {
        list = new ArrayList<>();
        adapter = new EcgHistoryAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies the tapped row's summary values into an EcgResultBean for
                // EcgResultActivity.
                EcgResultBean data = new EcgResultBean();
                data.setHrv(list.get(position).getHrv());
                data.setHeartRate(list.get(position).getHeartRate());
                data.setECGMoodValue(list.get(position).getEcgMoodValue());
                data.setECGBreathValue(list.get(position).getEcgMoodValue());
                data.setDate(list.get(position).getDate());
                List<Float> ecgData = new ArrayList<>();
                // Parses the comma-separated sample string, skipping empty pieces and any piece
                // that is not a number; for example, "1.5,,2,x" gives [1.5, 2.0]. getEcgValue is
                // expected to return a non-null string here.
                String[] ecgString = list.get(position).getEcgValue().trim().split(",");
                for (int i = 0; i < ecgString.length; i++) {
                    if (TextUtils.isEmpty(ecgString[i])) {
                        continue;
                    }
                    try {
                        ecgData.add(Float.parseFloat(ecgString[i]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                data.setEcgData(ecgData);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable under "data", with "type" 2 passed alongside
                // it.
                bundle.putSerializable("data", data);
                bundle.putInt("type",2);
                ActivitySkipUtil.skip(EcgHistoryActivity.this, EcgResultActivity.class, bundle);
            }
        });
    }

    @Override
    protected void setListener() {
        // The activity itself is the actionbar's listener and receives leftOnClickListener.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    @Override
    public void finish() {
        LogUtil.d("EcgHistoryActivity finish");
        // Every call to finish, including the actionbar back button, returns result code 200 to
        // the caller.
        setResult(200);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("EcgHistoryActivity onDestroy");
        super.onDestroy();
    }

    @Subscriber
    public void onDeviceSyncCompleteEvent(DeviceSyncCompleteEvent event) {
        if (BleManage.getInstance().getBleBind().isConnected()){
            DdDeviceManager.getInstance().synchronousData(11);
        }
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only type 11 refreshes are handled: dots for today's month and the list for curDate are
        // reloaded. Another month on screen keeps its current dots.
        if (event.type == 11) {
            RequestHealthApi.getEcgIsExistData(this,CalendarDay.today(),spanDecorates,mCalendarView);
            loadData();
        }
    }
}
