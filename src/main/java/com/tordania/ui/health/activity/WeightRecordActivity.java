/*
 * Screen for entering one weight record. The user picks a weight and a body fat value on two ruler
 * views, then a date and a time in two bottom popups, and confirms to send the record to the
 * server. Each popup has an inner holder whose confirm handler writes the activity's date and time
 * fields after rejecting future values. recordWeight checks that date, time and a positive weight
 * are set. It builds the request from these fields and the stored user data, and it closes the
 * screen on success after posting a refresh event.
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
import com.tordania.ui.device.activity.DeviceAddActivity;
import com.tordania.ui.health.bean.RequestRecordWeightBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.bean.UserDataBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.rulerview.SimpleRulerView;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The date must be chosen before the time: the time popup only opens once date is set, and its
 * confirm handler reads date.
 */
public class WeightRecordActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.record_date_tv)
    TextView mRecordDateTv;
    @BindView(R.id.record_time_tv)
    TextView mRecordTimeTv;
    @BindView(R.id.weight_ruler_view)
    SimpleRulerView mWeightRulerView;
    @BindView(R.id.weight_value_tv)
    TextView mWeightValueTv;
    @BindView(R.id.fat_ruler_view)
    SimpleRulerView mFatRulerView;
    @BindView(R.id.fat_value_tv)
    TextView mFatValueTv;
    /**
     * Inflated views used both as the popup content and as the keys that PopupManage uses to show
     * and dismiss each popup.
     */
    private View popupBirthdayView;
    private View popupTimeView;

    /**
     * Weight starts at the ruler's initial value. Fat stays 0 until its ruler reports a change,
     * and a fat of 0 is still sent.
     */
    private double weight; //体重
    private double fat; //脂肪

    /**
     * date holds text such as "2024年03月07日" and time holds text such as "9:5", and both stay null
     * until their popup's confirm step succeeds.
     */
    private String date;
    private String time;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_record;
    }


    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // getPopupBirthdayView() runs before setAnimationStyle reads popupBirthdayView, so the
        // field is already assigned when it is passed; the same holds for the time view.
        PopupManage.getInstance()
                .createPopup(getPopupBirthdayView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupBirthdayView)
                .createPopup(getPopupTimeView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupTimeView)
                .setMask(true);

        initRuler();
    }

    private void initRuler() {
        mWeightRulerView.setTop(true);
        // Index 500 at a step of 0.1 gives an initial weight of 50.0, which is shown before any
        // drag.
        mWeightRulerView.setSelectedIndex(500);
        weight = Double.valueOf(mWeightRulerView.getSelectedIndex()) * 0.1;
        mWeightValueTv.setText(NumberUtil.formatByDecimal(weight));
        mWeightRulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView simpleRulerView, int value, float currentValueInUi) {
                // Ruler index to weight: value 654 gives 65.4. The multiply goes through
                // BigDecimalUtil.
                weight = BigDecimalUtil.mul(value, 0.1);
                mWeightValueTv.setText(NumberUtil.formatByDecimal(weight));
            }
        });

        mFatRulerView.setTop(true);

        mFatRulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView simpleRulerView, int value, float currentValueInUi) {
                // Unlike weight, fat takes the ruler's float display value as is, not an index
                // times a step.
                fat = currentValueInUi;
                mFatValueTv.setText(NumberUtil.formatByDecimal(fat));
            }
        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick({R.id.record_date_tv, R.id.record_time_tv, R.id.bind_device_tv, R.id.ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_date_tv:
                PopupManage.getInstance().showAtLocation(baseFrameLayout, popupBirthdayView, Gravity.BOTTOM);
                break;
            case R.id.record_time_tv:
                // The time popup needs date, because its confirm handler builds a full date and
                // time from it.
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showShort("请先选择日期");
                } else {
                    PopupManage.getInstance().showAtLocation(baseFrameLayout, popupTimeView, Gravity.BOTTOM);
                }
                break;
            case R.id.bind_device_tv:
                ActivitySkipUtil.skip(this, DeviceAddActivity.class);
                break;
            case R.id.ok_btn:
                recordWeight();
                break;
        }
    }

    private void recordWeight() {
        // Checks run in this order: date, then time, then weight. Only the first missing value is
        // reported, and nothing is sent.
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showShort("请选择记录日期");
            return;
        }

        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort("请选择记录时间");
            return;
        }

        if (weight <= 0) {
            ToastUtil.showShort("请滑动选择您的体重");
            return;
        }

        // The dialog is closed either on success or through dismissDialogWithFailure, so a request
        // that never reaches either callback leaves it open.
        showDialog();

        UserDataBean userDataBean = AppConfig.getInstance().getUserData();
        RequestRecordWeightBean requestRecordWeightBean = new RequestRecordWeightBean();
        requestRecordWeightBean.setUserId(userDataBean.getId());
        // Turns "2024年03月07日" and "9:5" into "2024-03-07 9:5:00". The hour and minute are not zero
        // padded.
        requestRecordWeightBean.setRecordTime(date.replace("年", "-")
                .replace("月", "-").replace("日", "") + " " + time + ":00");
        requestRecordWeightBean.setCurrentWeight(weight);
        requestRecordWeightBean.setBfr(fat);
        requestRecordWeightBean.setHeight(userDataBean.getHeight());
        // Age is derived from the stored birthday only when one exists. Otherwise the request's
        // age is left unset.
        if (!TextUtils.isEmpty(userDataBean.getBirthday())) {
            requestRecordWeightBean.setAge(DateUtils.getAge(userDataBean.getBirthday()));
        }
        requestRecordWeightBean.setSex(userDataBean.getSex());

        RequestHealthApi.recordWeight(this, requestRecordWeightBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dismissDialog();
                // Other health screens subscribed on the default EventBus are told to reload
                // before this one closes.
                EventBus.getDefault().post(new HealthDateRefreshEvent(5));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialogWithFailure(msg);
            }
        });
    }

    private View getPopupTimeView() {
        // Inflated with a null parent because the view is shown in a popup, not added to this
        // activity's layout.
        popupTimeView = LayoutInflater.from(this).inflate(R.layout.popup_time_view, null);
        // 创建ViewHolder
        TimeViewHolder timeViewHolder = new TimeViewHolder(popupTimeView);
        return popupTimeView;
    }

    /**
     * Non-static, so its handlers read and write the activity's date, time, popupTimeView and
     * mRecordTimeTv directly.
     */
    class TimeViewHolder {
        @BindView(R.id.popup_title_tv)
        TextView mPopupTitleTv;
        @BindView(R.id.popup_hour_picker)
        WheelPicker mPopupHourPicker;
        @BindView(R.id.popup_minute_picker)
        WheelPicker mPopupMinutePicker;
        @BindView(R.id.popup_cancel_tv)
        TextView mPopupCancelTv;
        @BindView(R.id.popup_ok_tv)
        TextView mPopupOkTv;

        @OnClick({R.id.popup_cancel_tv, R.id.popup_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_cancel_tv:
                    PopupManage.getInstance().dismiss(popupTimeView);
                    break;
                case R.id.popup_ok_tv:
                    // The popup is dismissed before validation, so a rejected future time closes
                    // it and leaves the previous time unchanged.
                    PopupManage.getInstance().dismiss(popupTimeView);

                    // Item positions equal their values here, because the lists hold "0" to "23"
                    // and "0" to "59". So hour 9 and minute 5 give "9:5".
                    String selectedHour = (String) mPopupHourPicker.getData().get(mPopupHourPicker.getCurrentItemPosition());
                    selectedHour = selectedHour + ":";
                    String selectedMinute = (String) mPopupMinutePicker.getData().get(mPopupMinutePicker.getCurrentItemPosition());
                    selectedHour = selectedHour + selectedMinute;

                    // Combines the chosen date with the picked time, for example "2024-03-07 9:5",
                    // so that a time later today counts as the future.
                    String currentSelectedTime = date.replace("年", "-")
                            .replace("月", "-").replace("日", "") + " " + selectedHour;
                    long selectedTime = DateUtils.getMillisecondByDateForYMDHM(currentSelectedTime);
                    if (selectedTime > System.currentTimeMillis()) {
                        ToastUtil.showShort("未来的时间不可选哦");
                        return;
                    }
                    // time is stored without seconds; recordWeight appends ":00" when it builds
                    // the request.
                    time = selectedHour;
                    mRecordTimeTv.setText(time);
                    break;
            }
        }

        /**
         * Binds the fields and the click handler through ButterKnife, then fills both wheels and
         * preselects the current hour and minute by position.
         */
        TimeViewHolder(View view) {
            ButterKnife.bind(this, view);

            int currentHour = DateUtils.getCurrentHour();
            int currentMinute = DateUtils.getCurrentMinute();

            List<String> hourList = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                hourList.add(i + "");
            }
            mPopupHourPicker.setData(hourList);
            mPopupHourPicker.setSelectedItemPosition(currentHour);

            List<String> minuteList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                minuteList.add(i + "");
            }
            mPopupMinutePicker.setData(minuteList);
            mPopupMinutePicker.setSelectedItemPosition(currentMinute);
        }
    }

    private View getPopupBirthdayView() {
        popupBirthdayView = LayoutInflater.from(this).inflate(R.layout.popup_birthday_view, null);
        // 创建ViewHolder
        BirthdayViewHolder birthdayViewHolder = new BirthdayViewHolder(popupBirthdayView);
        return popupBirthdayView;
    }

    /**
     * Non-static, so its confirm handler writes the activity's date and can clear time. year,
     * month and day hold the wheel texts, with months and days below 10 stored with a leading
     * zero.
     */
    class BirthdayViewHolder {
        @BindView(R.id.popup_birthday_title_tv)
        TextView mPopupBirthdayTitleTv;
        @BindView(R.id.popup_birthday_year_picker)
        WheelPicker mPopupBirthdayYearPicker;
        @BindView(R.id.popup_birthday_month_picker)
        WheelPicker mPopupBirthdayMonthPicker;
        @BindView(R.id.popup_birthday_day_picker)
        WheelPicker mPopupBirthdayDayPicker;
        @BindView(R.id.popup_birthday_cancel_tv)
        TextView mPopupBirthdayCancelTv;
        @BindView(R.id.popup_birthday_ok_tv)
        TextView mPopupBirthdayOkTv;

        String year;
        String month;
        String day;

        /**
         * Reused list for the day wheel. refreshDays clears and refills it instead of creating a
         * new one.
         */
        List<String> days;

        @OnClick({R.id.popup_birthday_cancel_tv, R.id.popup_birthday_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_birthday_cancel_tv:
                    PopupManage.getInstance().dismiss(popupBirthdayView);
                    break;
                case R.id.popup_birthday_ok_tv:
                    // Dismissed before validation, so a rejected future date closes the popup and
                    // leaves the previous date in place.
                    PopupManage.getInstance().dismiss(popupBirthdayView);

                    // Formatting the current time as year, month and day and parsing it back drops
                    // the time of day, so today's date is accepted and only later dates are
                    // rejected.
                    long currentTime = DateUtils.getMillisecondByYMDText(
                            DateUtils.getYMDTextByMillisecond(System.currentTimeMillis()));
                    // With the padding, this gives for example "2024年03月07日", which is the same
                    // text that is shown and later parsed.
                    String currentSelectedTime = year + month + day;
                    long selectedTime = DateUtils.getMillisecondByYMDText(currentSelectedTime);
                    if (selectedTime > currentTime) {
                        ToastUtil.showShort("未来的日期不能选哦");
                        return;
                    }
                    date = currentSelectedTime;
                    mRecordDateTv.setText(date);
                    // A time kept from an earlier pick may be in the future once the date changes
                    // to today. If so, it is cleared, and the user must pick the time again before
                    // saving.
                    if (!TextUtils.isEmpty(time) && DateUtils.getMillisecondByDateForYMDHM(date.replace("年", "-")
                            .replace("月", "-").replace("日", "") + " " + time) > System.currentTimeMillis()) {
                        time = null;
                        mRecordTimeTv.setText("");
                    }
                    break;
            }
        }

        BirthdayViewHolder(View view) {
            ButterKnife.bind(this, view);
            // initPick runs before the listeners are attached, which seeds year, month and day
            // before any listener reads them.
            initPick();
            mPopupBirthdayTitleTv.setText("选择日期");
            mPopupBirthdayYearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    year = (String) picker.getData().get(position);
                    refreshDays();
                }
            });

            mPopupBirthdayMonthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    month = (String) picker.getData().get(position);
                    refreshDays();
                    // Positions 0 to 8 are months 1 to 9, so "5月" becomes "05月". refreshDays runs
                    // before this padding, and parsing gives 5 either way.
                    if (position < 9) {
                        BirthdayViewHolder.this.month = "0" + BirthdayViewHolder.this.month;
                    }

                }
            });

            mPopupBirthdayDayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    day = (String) picker.getData().get(position);
                    // Same padding for days 1 to 9, for example "7日" becomes "07日", so that the
                    // date text has a fixed width.
                    if (position < 9) {
                        BirthdayViewHolder.this.day = "0" + BirthdayViewHolder.this.day;
                    }

                }
            });
        }

        /**
         * Refills the day wheel with the chosen year and month's length and keeps the chosen day
         * within it. year is never null here because initPick seeds it before the listeners are
         * attached.
         */
        private void refreshDays() {
            int selectedYear = Integer.parseInt(BirthdayViewHolder.this.year.replace("年", ""));
            int selectedMonth = Integer.parseInt(BirthdayViewHolder.this.month.replace("月", ""));

            int numberOfDays = DateUtils.getMonthDayByYearMonth(selectedYear, selectedMonth);

            if (!days.isEmpty()) {
                days.clear();
            }

            for (int k = 0; k < numberOfDays; k++) {
                days.add(k + 1 + "日");
            }

            mPopupBirthdayDayPicker.setData(days);
            clampDay(numberOfDays);
        }

        /**
         * If the old day no longer fits, for example day 31 after switching to a 30 day month, day
         * becomes "30日" and the wheel moves to index 29. A day that still fits keeps its text,
         * padding included.
         */
        private void clampDay(int numberOfDays) {
            if (Integer.parseInt(day.replace("日", "")) > numberOfDays) {
                day = numberOfDays + "日";
                mPopupBirthdayDayPicker.setSelectedItemPosition(numberOfDays - 1);
            }
        }

        /**
         * 初始化年月日选择器，默认选中当天
         */
        public void initPick() {

            List<String> yearList = new ArrayList<>();
            int currentYear = DateUtils.getCurrentYear();
            // Years run from 1800 to the current year inclusive, so the last index is the current
            // year.
            for (int i = 1800; i < currentYear + 1; i++) {
                yearList.add(i + "年");
            }
            List<String> monthList = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthList.add(i + "月");
            }
            days = new ArrayList<>();
            // The first day list is sized for the first year and month in the lists, not for the
            // current ones. refreshDays resizes it once a year or month is picked.
            int numberOfDays = DateUtils.getMonthDayByYearMonth(Integer.parseInt(yearList.get(0).replace("年", "")), Integer.parseInt(monthList.get(0).replace("月", "")));

            for (int k = 0; k < numberOfDays; k++) {
                days.add(k + 1 + "日");
            }

            mPopupBirthdayYearPicker.setData(yearList);
            mPopupBirthdayMonthPicker.setData(monthList);
            mPopupBirthdayDayPicker.setData(days);

            // The wheels start on today: positions are the current month minus 1 and the current
            // day minus 1.
            mPopupBirthdayYearPicker.setSelectedItemPosition(yearList.size() - 1);
            mPopupBirthdayMonthPicker.setSelectedItemPosition(DateUtils.getCurrentMonth() - 1);
            mPopupBirthdayDayPicker.setSelectedItemPosition(DateUtils.getCurrentDay() - 1);

            year = (String) mPopupBirthdayYearPicker.getData().get(mPopupBirthdayYearPicker.getCurrentItemPosition());
            month = (String) mPopupBirthdayMonthPicker.getData().get(mPopupBirthdayMonthPicker.getCurrentItemPosition());
            // Applies the same zero padding as the listeners, so a date confirmed without touching
            // the wheels has the same format.
            if (mPopupBirthdayMonthPicker.getCurrentItemPosition() < 9) {
                month = "0" + month;
            }

            day = (String) mPopupBirthdayDayPicker.getData().get(mPopupBirthdayDayPicker.getCurrentItemPosition());
            if (mPopupBirthdayDayPicker.getCurrentItemPosition() < 9) {
                day = "0" + day;
            }
        }
    }
}
