/*
 * Shows one day's diet and exercise record. It fetches the day's data over HTTP, draws calorie
 * intake against the goal in a circular progress view, and fills four meal lists plus an exercise
 * list. The selected date is held in currentDate, which starts as today and changes through a
 * drop-down calendar; a date change, a retry or an EventRecord event calls loadData for that date.
 * loadData tags each request with a sequence number so that only the newest response reaches
 * setData. The add rows open the food or exercise entry screens, and breakfast, lunch and dinner
 * are first checked against a fixed time of day.
 */
package com.tordania.ui.record.food.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.record.food.adapter.RecordFoodAdapter;
import com.tordania.widget.decorates.DayViewSelectedBackgroundDecorators;
import com.tordania.ui.record.food.bean.FoodAndSportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AnimUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.CircleProgressView_result;
import com.tordania.widget.DuDialog;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <audioName>饮食运动记录页面</audioName >
 */
public class RecordFoodSportActivity extends BaseActivity implements
        Actionbar.ActionbarOnClickListener,
        View.OnClickListener {

    private Actionbar actionbar;

    private TextView dateTv;

    private LinearLayout openCalendarLayout;
    private ImageView closeCalendarImage;
    private LinearLayout calendarLayout;
    private MaterialCalendarView calendarView;

    /**
     * The selected day in DateUtil.yyyyMMdd form. The header text, the request URL and the
     * calendar's "same day" check all read this one value, so they stay in step only if every
     * change goes through it.
     */
    private String currentDate;
    /**
     * A counter that each loadData call increments. A callback compares its own captured value
     * against this field to tell whether a newer request has been made since it was sent.
     */
    private int loadSeq;

    private TextView addFoodValueTv;// 饮食摄入
    private TextView expendValueTv;// 运动消耗
    private CircleProgressView_result circleProgressBar;
    private TextView remainValueTv;// 饮食剩余

    private TextView noDataTv;

    private LinearLayout foodLayout_1;// 早餐
    private LinearLayout foodLayout_2;// 午餐
    private LinearLayout foodLayout_3;// 晚餐
    private LinearLayout foodLayout_4;// 加餐
    private ListViewForScrollView foodLv_1;// 早餐list
    private ListViewForScrollView foodLv_2;// 午餐list
    private ListViewForScrollView foodLv_3;// 晚餐list
    private ListViewForScrollView foodLv_4;// 加餐list
    /**
     * Each adapter gets a type in initList: 1 to 4 follow the breakfast, lunch, dinner and
     * extra-meal layouts, and 5 is exercise. The foodType extra in onClick uses the same 1 to 4
     * numbering.
     */
    private RecordFoodAdapter foodBreakAdapter;
    private RecordFoodAdapter foodLunchAdapter;
    private RecordFoodAdapter foodDinnerAdapter;
    private RecordFoodAdapter foodExtraAdapter;
    private List<FoodAndSportBean.DataBean.BreakfastBean.ListBeanXX> breakList;
    private List<FoodAndSportBean.DataBean.LunchBean.ListBean> lunchList;
    private List<FoodAndSportBean.DataBean.DinnerBean.ListBeanXXX> dinnerList;
    private List<FoodAndSportBean.DataBean.ExtraBean.ListBeanX> extraList;

    private LinearLayout sportLayout;// 运动layout
    private ListViewForScrollView sportLv;// 运动list
    private RecordFoodAdapter sportAdapter;
    private List<FoodAndSportBean.DataBean.SportBean.ListBeanXXXX> sportList;

    private LinearLayout addFoodLayout_1;// 增加早餐layout
    private LinearLayout addFoodLayout_2;// 增加午餐layout
    private LinearLayout addFoodLayout_3;// 增加晚餐layout
    private LinearLayout addFoodLayout_4;// 增加加餐layout
    private LinearLayout addSportLayout;// 增加运动layout
    /**
     * A single dialog reused by verifyTime. Its confirm and cancel buttons both only dismiss it,
     * so it acts as a notice and never starts an action.
     */
    private DuDialog dialog;

    /**
     * Runs before any view exists, so currentDate already holds today's date when initView writes
     * it into the header.
     */
    public RecordFoodSportActivity() {
        currentDate = DateUtil.yyyyMMdd.format(System.currentTimeMillis());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_record_food_sport_v2;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        dateTv = (TextView) findViewById(R.id.title_date_tv);

        // Shows the date before any data arrives, so the header is filled even if the first
        // request fails.
        dateTv.setText(currentDate);

        openCalendarLayout = (LinearLayout) findViewById(R.id.open_calendar_layout);
        closeCalendarImage = (ImageView) findViewById(R.id.close_calendar_image);
        calendarLayout = (LinearLayout) findViewById(R.id.calendar_layout);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);


        addFoodValueTv = (TextView) findViewById(R.id.add_food_value_tv);
        expendValueTv = (TextView) findViewById(R.id.add_expend_value_tv);
        circleProgressBar = (CircleProgressView_result) findViewById(R.id.food_progress_view);
        remainValueTv = (TextView) findViewById(R.id.remain_value_tv);

        noDataTv = (TextView) findViewById(R.id.no_data_tv);

        foodLayout_1 = (LinearLayout) findViewById(R.id.food_1_layout);
        foodLayout_2 = (LinearLayout) findViewById(R.id.food_2_layout);
        foodLayout_3 = (LinearLayout) findViewById(R.id.food_3_layout);
        foodLayout_4 = (LinearLayout) findViewById(R.id.food_4_layout);

        foodLv_1 = (ListViewForScrollView) findViewById(R.id.food_1_lv);
        foodLv_2 = (ListViewForScrollView) findViewById(R.id.food_2_lv);
        foodLv_3 = (ListViewForScrollView) findViewById(R.id.food_3_lv);
        foodLv_4 = (ListViewForScrollView) findViewById(R.id.food_4_lv);

        sportLayout = (LinearLayout) findViewById(R.id.sport_layout);
        sportLv = (ListViewForScrollView) findViewById(R.id.sport_lv);

        addFoodLayout_1 = (LinearLayout) findViewById(R.id.add_food_1_layout);
        addFoodLayout_2 = (LinearLayout) findViewById(R.id.add_food_2_layout);
        addFoodLayout_3 = (LinearLayout) findViewById(R.id.add_food_3_layout);
        addFoodLayout_4 = (LinearLayout) findViewById(R.id.add_food_4_layout);
        addSportLayout = (LinearLayout) findViewById(R.id.add_sport_layout);

        dialog = new DuDialog(this);
        dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                dialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {
                dialog.dismiss();
            }
        });

        // Registers for EventRecord events. This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Order matters here: the calendar and the adapters must be set up before loadData, because a
     * response goes to setData, which fills those lists and views.
     */
    @Override
    protected void initData() {
        initCalendar();

        initList();

        loadData();

    }

    private void initCalendar() {
        calendarView.setArrowColor(Color.parseColor("#ffffff"));
        calendarView.setSelectedDate(new Date());
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        calendarView.addDecorator(new DayViewSelectedBackgroundDecorators());
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Splits the screen width, minus a 5 dp margin, into seven day columns. For example, a
        // 1080 px wide screen with a 15 px margin gives tiles about 1065 / 7 ≈ 152 px wide.
        calendarView.setTileWidth((DisplayUtil.getWidth(this) - DisplayUtil.dip2px(this, 5.0F)) / 7);
        calendarView.setTileHeightDp(31);
        calendarView.setDateTextAppearance(R.style.CalendarPagerView);
        calendarView.setHeaderTextAppearance(R.style.CalendarPagerView);
        calendarView.setWeekDayTextAppearance(R.style.CalendarPagerView);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Converts the tapped day into the same yyyyMMdd form as currentDate so the two
                // strings can be compared directly.
                String selectedDate = DateUtil.yyyyMMdd.format(date.getDate().getTime());
                // The calendar closes on every tap, including a tap on the day that is already
                // selected.
                AnimUtil.closeBottomToTopView(null, calendarLayout);
                // Re-tapping the current day does not send a new request; only a different day
                // updates the header and reloads.
                if (!currentDate.equals(selectedDate)) {
                    currentDate = selectedDate;
                    dateTv.setText(selectedDate);
                    loadData();
                }
            }
        });
    }

    /**
     * Each list is created empty and handed to its adapter once. setData later refills these same
     * list objects and does not replace them.
     */
    private void initList() {

        breakList = new ArrayList<>();
        foodBreakAdapter = new RecordFoodAdapter(this, breakList);
        foodBreakAdapter.setType(1);
        foodLv_1.setAdapter(foodBreakAdapter);

        lunchList = new ArrayList<>();
        foodLunchAdapter = new RecordFoodAdapter(this, lunchList);
        foodLunchAdapter.setType(2);
        foodLv_2.setAdapter(foodLunchAdapter);

        dinnerList = new ArrayList<>();
        foodDinnerAdapter = new RecordFoodAdapter(this, dinnerList);
        foodDinnerAdapter.setType(3);
        foodLv_3.setAdapter(foodDinnerAdapter);

        extraList = new ArrayList<>();
        foodExtraAdapter = new RecordFoodAdapter(this, extraList);
        foodExtraAdapter.setType(4);
        foodLv_4.setAdapter(foodExtraAdapter);

        sportList = new ArrayList<>();
        sportAdapter = new RecordFoodAdapter(this, sportList);
        sportAdapter.setType(5);
        sportLv.setAdapter(sportAdapter);

    }

    @Override
    protected void setListener() {

        // Routes the five add rows and the two calendar controls to onClick, where the view id
        // selects the action.
        actionbar.setListener(this);

        addFoodLayout_1.setOnClickListener(this);
        addFoodLayout_2.setOnClickListener(this);
        addFoodLayout_3.setOnClickListener(this);
        addFoodLayout_4.setOnClickListener(this);
        addSportLayout.setOnClickListener(this);

        openCalendarLayout.setOnClickListener(this);
        closeCalendarImage.setOnClickListener(this);

    }

    /**
     * Builds the request from the logged-in user's id and currentDate and sends it asynchronously.
     * The result is handled only if no later call has started in the meantime.
     */
    private void loadData() {
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String url = "https://api.health.example:9000/healthapi/v1/people/diet/app/show?apikey=YOUR_API_KEY&date=" +
                currentDate + "&peopleId=" + peopleId;
        // Captured as a final local so each callback keeps the number of its own request. For
        // example, if day A is requested as 1 and day B as 2, a late reply for A sees 1 != 2 and
        // is dropped, so it cannot overwrite B.
        final int seq = ++loadSeq;

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A stale failure is ignored too, so an old error cannot replace the newer day's
                // screen with state 1.
                if (seq != loadSeq) {
                    return;
                }
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String result) {
                if (seq != loadSeq) {
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The body is read with org.json first, only to check the code field. Any
                    // value other than 200 leads to state 1, the same as a network failure.
                    if (jsonObject.optInt("code") == 200) {
                        // The full body is parsed a second time with fastjson into the typed bean
                        // that setData reads.
                        FoodAndSportBean bean = JSON.parseObject(result, FoodAndSportBean.class);
                        setData(bean);
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(FoodAndSportBean bean) {
        // Sets state 3 before filling anything. A null bean or null data still reaches this point
        // and is shown as the empty-day layout.
        baseFrameLayout.setState(3);
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getBanner() != null) {

                String warnStr = bean.getData().getBanner().getIntakeGoal();// 饮食热量目标摄入值,预警值
                String intakeStr = bean.getData().getBanner().getIntakeHeat();// 饮食热量摄入
                String expendStr = bean.getData().getBanner().getConsumHeat();// 运动热量消耗

                // A missing or empty figure counts as zero, so a banner without a goal gives
                // warnValue 0.
                if (TextUtils.isEmpty(warnStr)) {
                    warnStr = "0";
                }
                float warnValue = Float.parseFloat(warnStr);
                if (TextUtils.isEmpty(intakeStr)) {
                    intakeStr = "0";
                }
                float intakeValue = Float.parseFloat(intakeStr);
                if (TextUtils.isEmpty(expendStr)) {
                    expendStr = "0";
                }
                float expendValue = Float.parseFloat(expendStr);
                // The upper limit of the tolerated overrun band, 10% above the goal. For example,
                // a goal of 2000 gives 2200.
                float minValue = warnValue * (1.1f);
                // Positive while intake is under the goal. For example, 2000 - 1500 = 500.
                float differenceValue = warnValue - intakeValue;

                // With a goal of 2000: an intake of 1800 gives type 1, 2100 gives type 2 because
                // it is within 2200, and 2300 gives type 3. With a goal of 0, any positive intake
                // gives type 3.
                if (intakeValue <= warnValue) {
                    circleProgressBar.setRangeType(1);
                } else if (intakeValue > warnValue && intakeValue <= minValue) {
                    circleProgressBar.setRangeType(2);
                } else {
                    circleProgressBar.setRangeType(3);
                }
                circleProgressBar.setFormat(3);
                // The ring uses truncated ints, while the text views below round. For example, an
                // intake of 1999.7 draws as 1999 but displays as 2000.
                circleProgressBar.setProgress((int) intakeValue);
                circleProgressBar.setMaxProgress((int) warnValue);// 目标值(warnValue)作为最大值
                addFoodValueTv.setText(Math.round(intakeValue) + "");
                expendValueTv.setText(Math.round(expendValue) + "");

                // An intake at or over the goal shows 0 remaining and never a negative number. For
                // example, 2000 - 2100 = -100 displays as 0.
                if (differenceValue <= 0) {
                    remainValueTv.setText("0");
                } else {
                    remainValueTv.setText(Math.round(differenceValue) + "");
                }

            } else {
                // Without a banner, the ring is reset to 0 out of 100.
                circleProgressBar.setProgress(0);
                circleProgressBar.setMaxProgress(100);
                circleProgressBar.setFormat(3);
            }

            noDataTv.setVisibility(View.GONE);

            // Counts the sections that came back empty or missing. There are five sections: four
            // meals and exercise.
            int noDataCount = 0;
            // 早餐
            if (bean.getData().getBreakfast() != null && bean.getData().getBreakfast().getList() != null && !bean
                    .getData().getBreakfast().getList().isEmpty()) {
                foodLayout_1.setVisibility(View.VISIBLE);
                // Refills the list given to the adapter in initList, then notifyDataSetChanged
                // redraws the section with the new day's items.
                if (!breakList.isEmpty()) breakList.clear();
                breakList.addAll(bean.getData().getBreakfast().getList());
                foodBreakAdapter.notifyDataSetChanged();
            } else {
                foodLayout_1.setVisibility(View.GONE);
                noDataCount++;
            }

            // 午餐
            if (bean.getData().getLunch() != null && bean.getData().getLunch().getList() != null && !bean.getData()
                    .getLunch().getList().isEmpty()) {
                foodLayout_2.setVisibility(View.VISIBLE);
                if (!lunchList.isEmpty()) lunchList.clear();
                lunchList.addAll(bean.getData().getLunch().getList());
                foodLunchAdapter.notifyDataSetChanged();
            } else {
                foodLayout_2.setVisibility(View.GONE);
                noDataCount++;
            }

            // 晚餐
            if (bean.getData().getDinner() != null && bean.getData().getDinner().getList() != null && !bean.getData()
                    .getDinner().getList().isEmpty()) {
                foodLayout_3.setVisibility(View.VISIBLE);
                if (!dinnerList.isEmpty()) dinnerList.clear();
                dinnerList.addAll(bean.getData().getDinner().getList());
                foodDinnerAdapter.notifyDataSetChanged();
            } else {
                foodLayout_3.setVisibility(View.GONE);
                noDataCount++;
            }

            // 加餐
            if (bean.getData().getExtra() != null && bean.getData().getExtra().getList() != null && !bean.getData()
                    .getExtra().getList().isEmpty()) {
                foodLayout_4.setVisibility(View.VISIBLE);
                if (!extraList.isEmpty()) extraList.clear();
                extraList.addAll(bean.getData().getExtra().getList());
                foodExtraAdapter.notifyDataSetChanged();
            } else {
                foodLayout_4.setVisibility(View.GONE);
                noDataCount++;
            }

            // 运动
            if (bean.getData().getSport() != null && bean.getData().getSport().getList() != null && !bean.getData()
                    .getSport().getList().isEmpty()) {
                sportLayout.setVisibility(View.VISIBLE);
                if (!sportList.isEmpty()) sportList.clear();
                sportList.addAll(bean.getData().getSport().getList());
                sportAdapter.notifyDataSetChanged();
            } else {
                sportLayout.setVisibility(View.GONE);
                noDataCount++;
            }

            // Reaches 5 only when every section is empty. The placeholder text then replaces all
            // of them.
            if (noDataCount == 5) {
                noDataTv.setVisibility(View.VISIBLE);
                foodLayout_1.setVisibility(View.GONE);
                foodLayout_2.setVisibility(View.GONE);
                foodLayout_3.setVisibility(View.GONE);
                foodLayout_4.setVisibility(View.GONE);
                sportLayout.setVisibility(View.GONE);
            }


        } else {
            // No bean or no data: the same empty layout as above, and the ring is reset to 0 out
            // of 100.
            noDataTv.setVisibility(View.VISIBLE);
            foodLayout_1.setVisibility(View.GONE);
            foodLayout_2.setVisibility(View.GONE);
            foodLayout_3.setVisibility(View.GONE);
            foodLayout_4.setVisibility(View.GONE);
            sportLayout.setVisibility(View.GONE);

            circleProgressBar.setProgress(0);
            circleProgressBar.setMaxProgress(100);
            circleProgressBar.setFormat(3);
        }

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }


    @Override
    public void rightOnClickListener(View view) {
    }

    /**
     * The back action simply closes the screen.
     */
    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The date used here is the device's current day, not the day chosen in the calendar. The
        // meal-time checks therefore always compare against today's clock.
        Bundle bundle = new Bundle();
        String date = DateUtil.yyyyMMdd.format(new Date());
        switch (v.getId()) {
            case R.id.add_food_1_layout://增加早餐

                try {
                    // Builds today's 05:00 and stops, showing the dialog, if the current time is
                    // earlier. For example, a tap at 04:30 stays on this screen.
                    if (!verifyTime("现在不到早餐时间，请确认", DateUtil.yyyyMMddHHmm.parse(date + " 05:00").getTime())) {
                        break;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Tells the entry screen which meal is being added, using the same 1 to 4
                // numbering as the adapters.
                bundle.putInt("foodType", 1);
                ActivitySkipUtil.skip(this, RecordAddFoodActivity.class, bundle);
                break;
            case R.id.add_food_2_layout://增加午餐
                try {
                    if (!verifyTime("现在不到午餐时间，请确认", DateUtil.yyyyMMddHHmm.parse(date + " 11:00").getTime())) {
                        break;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putInt("foodType", 2);
                ActivitySkipUtil.skip(this, RecordAddFoodActivity.class, bundle);
                break;
            case R.id.add_food_3_layout://增加晚餐
                try {
                    if (!verifyTime("现在不到晚餐时间，请确认", DateUtil.yyyyMMddHHmm.parse(date + " 17:00").getTime())) {
                        break;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putInt("foodType", 3);
                ActivitySkipUtil.skip(this, RecordAddFoodActivity.class, bundle);
                break;
            // Extra meals have no time check and open the entry screen at any hour.
            case R.id.add_food_4_layout://增加加餐
                bundle.putInt("foodType", 4);
                ActivitySkipUtil.skip(this, RecordAddFoodActivity.class, bundle);
                break;
            // Exercise entry opens without a time check and without a bundle.
            case R.id.add_sport_layout://增加运动
                ActivitySkipUtil.skip(this, RecordAddSportActivity.class);
                break;
            case R.id.close_calendar_image:
                AnimUtil.closeBottomToTopView(null, calendarLayout);
                break;
            case R.id.open_calendar_layout:
                AnimUtil.openTopToBottomView(null, calendarLayout);
                break;
        }
    }

    /**
     * Returns false, and shows the dialog with the given title, only when the current time is
     * strictly before targetTime.
     */
    private boolean verifyTime(String dialogTitle, long targetTime) {
        long currentTime = new Date().getTime();
        boolean validateTime = true;
        // Strictly earlier only: a tap at exactly 11:00:00 is allowed for lunch.
        if (currentTime < targetTime) {
            dialog.setDialogDefaultLayout(dialogTitle);
            dialog.show();
            validateTime = false;
        }
        return validateTime;
    }

    /**
     * Retry callback from BaseActivity. It sends a new request for the day in currentDate.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventRecord reloads the day in currentDate, so entries made on other screens appear
     * without leaving this one. The event's contents are not read.
     */
    @Subscriber
    public void onEventRecord(EventRecord record) {
        loadData();
    }


}
