/*
 * Wraps calls to the app's Retrofit API service for sleep reports, quick-measure reports and
 * monitoring data. Each call is passed through RetrofitHelp.observableIO2Main and delivered to a
 * BaseObserver. Most methods take an observer from the caller and return nothing, so results
 * arrive only through that observer's callbacks. Two methods handle results themselves: one posts
 * a delayed health refresh event once the server answers, and the other feeds dates into calendar
 * decorators and redraws the calendar. The object handed to observableIO2Main is a fragment, a
 * context or the application object, depending on the method.
 */
package com.tordania.ui.device.xhx.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.device.xhx.bean.XhxMODayBean;
import com.tordania.ui.device.xhx.bean.XhxMOWeekMonthYearBean;
import com.tordania.ui.device.xhx.bean.XhxSleepReportDetailBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportBean;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportDetailBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.LogUtil;
import com.tordania.widget.decorates.DayViewNoSelectedDotSpanDecorates;
import com.tordania.widget.decorates.DayViewSelectedDotSpanDecorates;

import java.util.List;

import org.simple.eventbus.EventBus;

public class RequestDeviceApi {

    /**
     * Tells the server that new measurement data exists for the given time, which is sent as its
     * decimal string. Success and failure are handled alike: each schedules a
     * HealthDateRefreshEvent(5) on the EventBus 500 ms later, so listeners refresh even when the
     * request fails.
     */
    public static void sendNewMeasureDataMsg(long time){
        RetrofitManager.getRetrofit2().getApiService().sendNewMeasureDataMsg(String.valueOf(time)).
                compose(RetrofitHelp.observableIO2Main(DDApplication.app)).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        LogUtil.d("发送有新的测量数据生成->onSuccess");
                        //延迟发送刷新事件
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new HealthDateRefreshEvent(5));
                            }
                        };
                        handler.postDelayed(runnable,500);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // This is the same delayed refresh as on success, so a failed notification
                        // still leaves the screens refreshed.
                        LogUtil.d("发送有新的测量数据生成->onFailure");
                        //延迟发送刷新事件
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new HealthDateRefreshEvent(5));
                            }
                        };
                        handler.postDelayed(runnable,500);
                    }
                });
    }

    /**
     * 获取睡眠报告
     */
    public static void getXhxSleepReport(BaseFragment baseFragment, String startDate, String endDate, BaseObserver<XhxSleepReportDetailBean> baseObserver) {
        // This sends the same request as the Context overload below; only the object handed to
        // observableIO2Main differs.
        RetrofitManager.getRetrofit2().getApiService()
                .getXhxSleepReport(startDate,endDate)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }
    public static void getXhxSleepReport(Context context, String startDate, String endDate, BaseObserver<XhxSleepReportDetailBean> baseObserver){
        RetrofitManager.getRetrofit2().getApiService().getXhxSleepReport(startDate,endDate)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取日期范围内有睡眠报告的日期，并刷新日历标记
     */
    public static void getXhxSleepReportExistForDate(BaseFragment baseFragment, CalendarDay calendarDay, MaterialCalendarView mCalendarView,
                                                     final DayViewSelectedDotSpanDecorates selectedDotSpanDecorates,final DayViewNoSelectedDotSpanDecorates noSelectedDotSpanDecorates){
        // The user id comes from the stored user data, and the date range comes from the helper's
        // two-element array, where index 0 is the start date and index 1 the end date.
        String userId = String.valueOf(AppConfig.getInstance().getUserData().getId());
        // The calendar's month is incremented by one before the call, so the helper and
        // CalendarDay must agree on month numbering or the range shifts by a month.
        String[] was = DateUtils.getBeforeAndAfterMonthForFirstDayAndLastDay(calendarDay.getYear(),calendarDay.getMonth() + 1);
        String startDate =was[0];
        String endDate =was[1];

        RetrofitManager.getRetrofit2().getApiService()
                .getXhxSleepReportExistForDate(userId,startDate,endDate)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(new BaseObserver<List<String>>() {

                    @Override
                    public void onSuccess(List<String> dateStrings) {
                        // Both decorators get the same date list, so selected and unselected days
                        // show dots for the same dates, and invalidateDecorators then redraws the
                        // calendar with them.
                        selectedDotSpanDecorates.setDates(dateStrings);
                        noSelectedDotSpanDecorates.setDates(dateStrings);
                        mCalendarView.invalidateDecorators();
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
    }

    /**
     * 获取速测报告
     */
    public static void getXhxSpeedReport(Context context, String userId, BaseObserver<XhxSpeedReportDetailBean> baseObserver){
        RetrofitManager.getRetrofit2().getApiService().getXhxSpeedReport(userId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * 获取速测列表
     */
    public static void getXhxSpeedReportList(BaseFragment baseFragment,String userId, int page, int pages, BaseObserver<List<XhxSpeedReportBean>> baseObserver){
        // The page and pages values are forwarded unchanged to the API call, and the caller's
        // observer receives the list for that request.
        RetrofitManager.getRetrofit2().getApiService().getXhxSpeedReportList(userId,page,pages)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取一段时间内数据
     */
    public static void getXhxMonitoringReport(BaseFragment baseFragment, String userId, String startDate,
                                              String endDate,int monitorKey, BaseObserver<XhxMOWeekMonthYearBean> baseObserver){
        // The two date strings and monitorKey are forwarded unchanged, and the observer receives a
        // single XhxMOWeekMonthYearBean for the range.
        RetrofitManager.getRetrofit2().getApiService()
                .getXhxMonitoringReport(userId,startDate,endDate,monitorKey)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }

    /**
     * 获取某天数据
     */
    public static void getXhxMonitoringDayReport(BaseFragment baseFragment, String userId, String time, BaseObserver<XhxMODayBean> baseObserver){
        // The single time string picks the day, and the observer receives one XhxMODayBean.
        RetrofitManager.getRetrofit2().getApiService().getXhxMonitorDayReport(userId,time)
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(baseObserver);
    }
}
