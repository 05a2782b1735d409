/*
 * Lets the user enter one blood pressure reading (date, time, systolic and diastolic pressure, and
 * pulse) through three bottom popups, then submits it. initData inflates each popup once and binds
 * an inner holder to it. The holders write confirmed choices back into the activity's date, time,
 * systolic, diastolic and heartRate fields and into the matching text views. One popup with a
 * single wheel serves all three numeric values and is switched by the holder's isType before it is
 * shown. recordBp checks that every field is set, sends the reading, posts a refresh event on
 * success and closes the screen.
 */
package com.tordania.ui.health.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.RecordBpParam;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BloodPressureAddActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.mb_tv)
    TextView mMbTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.ssy_tv)
    TextView mSsyTv;
    @BindView(R.id.szy_tv)
    TextView mSzyTv;
    /**
     * Popup root views, assigned by the getPopup methods and passed to PopupManage to show or
     * dismiss the matching popup.
     */
    private View popupBirthdayView;
    private View popupTimeView;
    private View popupHeightView;

    /**
     * Only this holder is stored, because onClick must set its isType and call refreshData before
     * showing the shared popup.
     */
    private HeightViewHolder heightViewHolder;

    /**
     * date is built from the year, month and day wheel labels, such as a year label followed by
     * 03月05日. time holds unpadded hour:minute, such as 9:5.
     */
    private String date;
    private String time;
    /**
     * Zero means not chosen yet. recordBp rejects values at or below zero.
     */
    private double systolic;
    private double diastolic;
    private int heartRate;

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Each getPopup call assigns its view field before it returns. Java evaluates
        // createPopup(...) before the second argument of setAnimationStyle, so each
        // setAnimationStyle receives the freshly inflated view rather than null. The popups are
        // built once here and reused on every tap.
        PopupManage.getInstance()
                .createPopup(getPopupBirthdayView()).setAnimationStyle(R.style.PopupBottomToTopAnim, popupBirthdayView)
                .createPopup(getPopupTimeView()).setAnimationStyle(R.style.PopupBottomToTopAnim, popupTimeView)
                .createPopup(getPopupHeightView()).setAnimationStyle(R.style.PopupBottomToTopAnim, popupHeightView)
                .setMask(true);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Routes row taps. Date and time open their own popups. The three numeric rows share one popup
     * after isType picks the value it edits. The confirm button submits.
     */
    @OnClick({R.id.date_layout, R.id.time_layout, R.id.ssy_layout, R.id.szy_layout, R.id.mb_layout, R.id.blo_pre_ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupBirthdayView, Gravity.BOTTOM);
                break;
            case R.id.time_layout:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupTimeView, Gravity.BOTTOM);
                break;
            case R.id.ssy_layout:
                // isType must be set before refreshData, which loads that type's list, title and
                // last selection into the shared wheel.
                heightViewHolder.isType = 0;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.szy_layout:
                heightViewHolder.isType = 1;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.mb_layout:
                heightViewHolder.isType = 2;
                heightViewHolder.refreshData();
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupHeightView, Gravity.BOTTOM);
                break;
            case R.id.blo_pre_ok_btn:
                recordBp();
                break;
        }
    }

    /**
     * Fills the hour and minute wheels. On OK it stores the chosen time only if a date is set and
     * the combined moment is not in the future. The instance is not stored anywhere; the click
     * listeners bound to its labels keep it reachable.
     */
    class TimeViewHolder {
        @BindView(R.id.popup_hour_picker)
        WheelPicker mPopupHourPicker;
        @BindView(R.id.popup_minute_picker)
        WheelPicker mPopupMinutePicker;
        @BindView(R.id.popup_title_tv)
        TextView mPopupTitleTv;
        @BindView(R.id.popup_cancel_tv)
        TextView mPopupCancelTv;
        @BindView(R.id.popup_ok_tv)
        TextView mPopupOkTv;

        TimeViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Both lists start at 0, so list positions equal values and the current hour and
            // minute can be used directly as positions.
            int hour = DateUtils.getCurrentHour();
            int minute = DateUtils.getCurrentMinute();

            List<String> dataList = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                dataList.add(i + "");
            }
            mPopupHourPicker.setData(dataList);
            mPopupHourPicker.setSelectedItemPosition(hour);

            List<String> dataList1 = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                dataList1.add(i + "");
            }
            mPopupMinutePicker.setData(dataList1);
            mPopupMinutePicker.setSelectedItemPosition(minute);
        }

        @OnClick({R.id.popup_cancel_tv, R.id.popup_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_cancel_tv:
                    PopupManage.getInstance().dismiss(popupTimeView);
                    break;
                case R.id.popup_ok_tv:
                    // The popup closes before validation, so a rejected choice leaves the previous
                    // time in place with the popup closed.
                    PopupManage.getInstance().dismiss(popupTimeView);
                    // the future-time check needs the measurement date
                    if (TextUtils.isEmpty(date)) {
                        ToastUtil.showShort("请选择测量日期");
                        return;
                    }
                    // Builds hour:minute from the selected labels without zero padding; for
                    // example, hour 9 and minute 5 give 9:5.
                    String hour = (String) mPopupHourPicker.getData().get(mPopupHourPicker.getCurrentItemPosition()) + ":";
                    String minute = hour + (String) mPopupMinutePicker.getData().get(mPopupMinutePicker.getCurrentItemPosition());
                    // Turns the stored date into dash form (年 and 月 become dashes, 日 is dropped),
                    // appends the time, and compares the result with now.
                    if (DateUtils.getMillisecondByDateForYMDHM(date.replace("年", "-").replace("月", "-").replace("日", "") + " " + minute) > System.currentTimeMillis()) {
                        ToastUtil.showShort("未来的时间不可选哦");
                        return;
                    }
                    // Despite its name, minute holds the full hour:minute text here.
                    time = minute;
                    mTimeTv.setText(time);
                    break;
            }
        }
    }


    /**
     * Drives three linked wheels for year, month and day and keeps the day list sized to the
     * selected year and month. On OK it joins the three labels into a date and stores it only if
     * it is not later than today.
     */
    class BirthdayViewHolder {
        @BindView(R.id.popup_birthday_title_tv)
        TextView mPopupBirthdayTitleTv;
        @BindView(R.id.popup_birthday_cancel_tv)
        TextView mPopupBirthdayCancelTv;
        @BindView(R.id.popup_birthday_ok_tv)
        TextView mPopupBirthdayOkTv;
        @BindView(R.id.popup_birthday_year_picker)
        WheelPicker mPopupBirthdayYearPicker;
        @BindView(R.id.popup_birthday_month_picker)
        WheelPicker mPopupBirthdayMonthPicker;
        @BindView(R.id.popup_birthday_day_picker)
        WheelPicker mPopupBirthdayDayPicker;

        /**
         * A single list owned by the day wheel. Listeners clear and refill it in place instead of
         * replacing it.
         */
        List<String> days;

        /**
         * Current wheel labels with their unit suffixes. Month and day get a leading zero for
         * positions 0 to 8, so month position 2 yields 03月.
         */
        String year;
        String month;
        String day;

        BirthdayViewHolder(View view) {
            ButterKnife.bind(this, view);
            // initPick must run first, because the listeners attached below read year, month and
            // days, which it sets.
            initPick();
            mPopupBirthdayTitleTv.setText("选择日期");
            mPopupBirthdayYearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    year = (String) picker.getData().get(position);
                    // month may already be zero-padded; parseInt of 03 still yields 3.
                    int dayCount = DateUtils.getMonthDayByYearMonth(Integer.parseInt(year.replace("年", "")),
                            Integer.parseInt(month.replace("月", ""))
                    );
                    days.clear();
                    for (int i = 0; i < dayCount; i++) {
                        days.add((i + 1) + "日");
                    }
                    mPopupBirthdayDayPicker.setData(days);
                    // Re-clamping after the refill keeps day valid when the month shrinks. For
                    // example, 31日 in a 30-day month becomes position 29, which is 30日.
                    syncDay();
                }
            });
            mPopupBirthdayMonthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    month = (String) picker.getData().get(position);
                    int day = DateUtils.getMonthDayByYearMonth(Integer.parseInt(year.replace("年", "")),
                            Integer.parseInt(month.replace("月", ""))
                    );
                    if (!days.isEmpty())
                        days.clear();
                    for (int i = 0; i < day; i++) {
                        days.add((i + 1) + "日");
                    }
                    WheelPicker wheelPicker = mPopupBirthdayDayPicker;
                    wheelPicker.setData(days);
                    syncDay();

                    // Padding comes after the day count is computed. Positions 0 to 8 hold 1月 to
                    // 9月, so only those get a leading zero.
                    if (position < 9) {
                        month = "0" + month;
                    }
                }
            });
            mPopupBirthdayDayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    day = (String) picker.getData().get(position);
                    // Positions 0 to 8 hold 1日 to 9日, which get the same leading zero as months.
                    if (position < 9) {
                        day = "0" + day;
                    }
                }
            });
        }

        /**
         * Keeps the chosen day within the current day list and reselects it, with the same padding.
         */
        private void syncDay() {
            // Parses the stored day, padded or not (05日 gives 5), back to a 1-based number, then
            // turns it into a position clamped to the last entry.
            int position = Math.min(Integer.parseInt(day.replace("日", "")) - 1, days.size() - 1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(position);
            day = days.get(position);
            if (position < 9) {
                day = "0" + day;
            }
        }

        /**
         * Years run from 1800 through the current year, so the last position is the current year.
         * The first day list is sized for the first year and month in the lists, not for the
         * current month.
         */
        public void initPick() {
            List<String> years = new ArrayList<>();
            int currentYear = DateUtils.getCurrentYear();
            for (int i = 1800; i < currentYear + 1; i++) {
                years.add(i + "年");
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i < 13; i++)
                months.add(i + "月");
            days = new ArrayList<>();
            int dayCount = DateUtils.getMonthDayByYearMonth(Integer.parseInt(years.get(0).replace("年", "")),
                    Integer.parseInt(months.get(0).replace("月", ""))
            );
            for (int i = 0; i < dayCount; i++) {
                days.add((i + 1) + "日");
            }
            WheelPicker wheelPicker1 = mPopupBirthdayYearPicker;
            wheelPicker1.setData(years);

            WheelPicker wheelPicker2 = mPopupBirthdayMonthPicker;
            wheelPicker2.setData(months);

            WheelPicker wheelPicker3 = mPopupBirthdayDayPicker;
            wheelPicker3.setData(days);

            WheelPicker wheelPicker4 = mPopupBirthdayYearPicker;
            // Selects the current year, month and day. Month and day positions are the value minus
            // one because those lists start at 1.
            wheelPicker4.setSelectedItemPosition(years.size() - 1);

            WheelPicker wheelPicker5 = mPopupBirthdayMonthPicker;
            wheelPicker5.setSelectedItemPosition(DateUtils.getCurrentMonth() - 1);

            WheelPicker wheelPicker6 = mPopupBirthdayDayPicker;
            wheelPicker6.setSelectedItemPosition(DateUtils.getCurrentDay() - 1);

            // Reads the selections back to seed year, month and day, with the same padding the
            // listeners apply.
            year = (String) mPopupBirthdayYearPicker.getData().get(mPopupBirthdayYearPicker.getCurrentItemPosition());
            month = (String) mPopupBirthdayMonthPicker.getData().get(mPopupBirthdayMonthPicker.getCurrentItemPosition());
            if (mPopupBirthdayMonthPicker.getCurrentItemPosition() < 9) {
                month = "0" + month;
            }
            day = (String) mPopupBirthdayDayPicker.getData().get(mPopupBirthdayDayPicker.getCurrentItemPosition());
            if (mPopupBirthdayDayPicker.getCurrentItemPosition() < 9) {
                day = "0" + day;
            }
        }

        @OnClick({R.id.popup_birthday_cancel_tv, R.id.popup_birthday_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_birthday_cancel_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    break;
                case R.id.popup_birthday_ok_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    // Now is passed through the same year-month-day text conversion used for the
                    // chosen date, so both sides are compared on one scale.
                    long currentMillSecond = DateUtils.getMillisecondByYMDText(DateUtils.getYMDTextByMillisecond(System.currentTimeMillis()));
                    // Joins the three labels, such as a year label followed by 03月05日. The time
                    // check and recordBp later turn 年 and 月 into dashes.
                    String currentDate = year + month + day;
                    if (DateUtils.getMillisecondByYMDText(currentDate) > currentMillSecond) {
                        ToastUtil.showShort("未来的日期不能选哦");
                        // On rejection, date keeps its previous value and the popup stays closed.
                        return;
                    }
                    date=currentDate;
                    mDateTv.setText(date);
                    break;
            }
        }
    }

    /**
     * Serves one wheel for three values, switched by isType. Each type keeps its own lazily built
     * list and last selected position, so reopening the popup shows the previous choice for that
     * value.
     */
    class HeightViewHolder {
        @BindView(R.id.popup_height_cancel_tv)
        TextView mPopupHeightCancelTv;
        @BindView(R.id.popup_height_title_tv)
        TextView mPopupHeightTitleTv;
        @BindView(R.id.popup_height_ok_tv)
        TextView mPopupHeightOkTv;
        @BindView(R.id.popup_height_picker)
        WheelPicker mPopupHeightPicker;

        //0收缩压 1舒张压 2脉搏
        int isType;

        /**
         * Last wheel position per type, updated by the selection listener. refreshData seeds each
         * one once, when that type's list is first built.
         */
        public int gyIndex;
        public int dyIndex;
        public int mbIndex;
        List<String> values1;
        List<String> values2;
        List<String> values3;

        HeightViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stores the position in the index of whichever type is showing. An isType outside 0
            // to 2 is ignored.
            mPopupHeightPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    switch (isType) {
                        case 0:
                            gyIndex = position;
                            break;
                        case 1:
                            dyIndex = position;
                            break;
                        case 2:
                            mbIndex = position;
                            break;

                    }
                }
            });
        }

        /**
         * Each list is built only on first use, so its default index is applied once. Later calls
         * reuse the list and restore the stored position.
         */
        public void refreshData() {
            switch (isType) {
                case 0:
                    if (values1 == null) {
                        values1 = new ArrayList<>();
                        int index = 0;
                        // index counts the values before 90 and stops at 90, so gyIndex becomes 50
                        // (90 minus 40), which points at 90mmhg among 210 values from 40 to 249.
                        for (int i = 40; i < 250; i++) {
                            values1.add(i + "mmhg");
                            if (i == 90) {
                                gyIndex = index;
                            } else {
                                index = index + 1;
                            }
                        }
                    }
                    mPopupHeightPicker.setData(values1);
                    mPopupHeightPicker.setSelectedItemPosition(gyIndex);
                    mPopupHeightTitleTv.setText("选择收缩压");
                    break;
                case 1:
                    if (values2 == null) {
                        values2 = new ArrayList<>();
                        int index = 0;
                        // The range 40 to 149 gives 110 values, and 60 lands at index 20.
                        for (int i = 40; i < 150; i++) {
                            values2.add(i + "mmhg");
                            if (i == 60) {
                                dyIndex = index;
                            } else {
                                index = index + 1;
                            }
                        }
                    }
                    mPopupHeightPicker.setData(values2);
                    mPopupHeightPicker.setSelectedItemPosition(dyIndex);
                    mPopupHeightTitleTv.setText("选择舒张压");
                    break;
                case 2:
                    if (values3 == null) {
                        values3 = new ArrayList<>();
                        int index = 0;
                        // The range 50 to 200 gives 151 values, and 80 lands at index 30.
                        for (int i = 50; i < 201; i++) {
                            values3.add(i + "bpm");
                            if (i == 80) {
                                mbIndex = index;
                            } else {
                                index = index + 1;
                            }
                        }
                    }
                    mPopupHeightPicker.setData(values3);
                    mPopupHeightPicker.setSelectedItemPosition(mbIndex);
                    mPopupHeightTitleTv.setText("选择脉搏");
                    break;
            }
        }

        @OnClick({R.id.popup_height_cancel_tv, R.id.popup_height_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_height_cancel_tv:
                    PopupManage.getInstance().dismiss(popupHeightView);
                    break;
                case R.id.popup_height_ok_tv:
                    // The popup closes first. The selected label then has its unit stripped and is
                    // parsed; for example, 120mmhg gives 120.0.
                    PopupManage.getInstance().dismiss(popupHeightView);

                    switch (isType) {
                        case 0:
                            String gy = (String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                            mSsyTv.setText(gy);
                            systolic = Double.parseDouble(gy.replace("mmhg", ""));
                            break;
                        case 1:
                            String dy = (String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                            diastolic = Double.parseDouble(dy.replace("mmhg", ""));
                            mSzyTv.setText(dy);
                            break;
                        case 2:
                            String mb = (String) mPopupHeightPicker.getData().get(mPopupHeightPicker.getCurrentItemPosition());
                            // Pulse labels hold whole numbers with a bpm suffix, so they parse as
                            // int.
                            heartRate = Integer.parseInt(mb.replace("bpm", ""));
                            mMbTv.setText(mb);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Inflates without a parent and binds a holder that is not kept. Each getter must run before
     * its view field is read.
     */
    private View getPopupTimeView() {
        popupTimeView = LayoutInflater.from(this).inflate(R.layout.popup_time_view, null);
        new TimeViewHolder(popupTimeView);
        return popupTimeView;
    }

    private View getPopupBirthdayView() {
        popupBirthdayView = LayoutInflater.from(this).inflate(R.layout.popup_birthday_view, null);
        new BirthdayViewHolder(popupBirthdayView);
        return popupBirthdayView;
    }

    private View getPopupHeightView() {
        popupHeightView = LayoutInflater.from(this).inflate(R.layout.popup_height_view, null);
        heightViewHolder = new HeightViewHolder(popupHeightView);
        return popupHeightView;
    }

    /**
     * Checks the fields in order and stops with a toast at the first missing one.
     */
    private void recordBp() {
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showShort("请选择测量日期");
            return;
        }
        // date is rewritten in place to dash form before the time check, so a later failed check
        // still leaves it converted. The replacements change nothing on a second pass.
        date = date.replace("年", "-").replace("月", "-").replace("日", "");
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort("请选择测量时间");
            return;
        }
        // Every wheel value is at least 40, so this check only catches a value that was never
        // confirmed.
        if (systolic <= 0) {
            ToastUtil.showShort("请选择收缩压");
            return;
        }
        if (diastolic <= 0) {
            ToastUtil.showShort("请选择舒张压");
            return;
        }
        if (heartRate <= 0) {
            ToastUtil.showShort("请选择脉搏");
            return;
        }
        showDialog();
        RecordBpParam requestRecordBpBean = new RecordBpParam();
        // Sends date and time with seconds appended; for example, time 9:5 becomes 9:5:00 after
        // the dashed date and a space.
        requestRecordBpBean.setRecordTime(date + " " + time+":00");
        requestRecordBpBean.setSbp(systolic);
        requestRecordBpBean.setDbp(diastolic);
        requestRecordBpBean.setHeartrate(heartRate);
        requestRecordBpBean.setSource(1);
        requestRecordBpBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        RequestHealthApi.recordBp(this, requestRecordBpBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                dismissDialog();
                // Posts a refresh event with code 6, then closes the screen. On failure, the
                // dialog is dismissed with the failure message and the screen stays open.
                EventBus.getDefault().post(new HealthDateRefreshEvent(6));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                dismissDialogWithFailure(errorMessage);
            }
        });
    }

    /**
     * The remaining overrides answer BaseActivity's setup queries: show a status bar view and an
     * action bar, use white for the status bar, and use the add-pressure layout.
     */
    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_blood_pressure_add;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }
}
