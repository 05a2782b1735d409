/*
 * Collects the user's name, birthday, height, waist and weight during the guide, and shows the man
 * form or the woman form according to StartGuideActivity's sex field. initData reads the survey
 * passed as the "data" argument, and setData turns its height, weight and waist ranges into lists
 * with unit suffixes. Tapping a field opens one of two bottom popups: a three-wheel birthday
 * picker, or a single wheel whose content depends on wheelType. Confirmed picks go into the public
 * value strings and into both forms' text views, so values survive a switch of sex, which arrives
 * as an EventGuideSex event.
 */
package com.tordania.ui.login.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.event.EventGuideSex;
import com.tordania.ui.login.activity.StartGuideActivity;
import com.tordania.util.DateUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GuideDataFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout manLayout, womanLayout;
    private TextView manWeightTv, manWaistTv, manHeightTv, manBirthdayTv, womanHeightTv, womanWeightTv, womanWaistTv, womanBirthdayTv;
    private StartGuideActivity activity;
    private PopupView birthdayPopView;

    /**
     * Values for wheelType. They decide which list the single wheel shows and which field its OK
     * button fills.
     */
    private static final int WHEEL_TYPE_HEIGHT = 1;
    private static final int WHEEL_TYPE_WAIST = 2;
    private static final int WHEEL_TYPE_WEIGHT = 3;
    private EditText manNameEdit, womanEdit;

    private WheelPicker onePicker;
    private PopupView wheelOnePopView;

    private WheelPicker yearPicker, monthPicker, dayPicker;

    /**
     * Picked values in the form other code reads: the birthday as year-month-day with dashes, the
     * other three as bare numbers without a unit. Each stays null until its popup is confirmed.
     */
    public String birthday;
    public String weight;
    public String waist; // 腰围
    public String height;
    //身高
    private BaseSurveyBean.DatasBean heightBean;
    /**
     * Each list holds one entry per whole number of the survey range, with its unit suffix (for
     * example "165cm"). The lists are built in setData.
     */
    private List<String> heightList;


    //体重
    private BaseSurveyBean.DatasBean weightBean;
    private List<String> weightList;

    //腰围
    private BaseSurveyBean.DatasBean waistBean;
    private List<String> waistList;

    //年、月、日
    private List<String> yearList, monthList, dayList;

    private BaseSurveyBean surveyBean;
    /**
     * Stays -1 until a height, waist or weight field is tapped. While it is -1, the OK handler
     * only closes the popup.
     */
    private int wheelType = -1;
    @Override
    protected int setContentView() {
        return R.layout.fragment_guide_data_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        manNameEdit = view.findViewById(R.id.man_name_edit);
        womanEdit = view.findViewById(R.id.woman_name_edit);
        manHeightTv = view.findViewById(R.id.man_height_tv);
        womanHeightTv = view.findViewById(R.id.woman_height_tv);
        manWaistTv = view.findViewById(R.id.man_waist_tv);
        womanWaistTv = view.findViewById(R.id.woman_waist_tv);
        manBirthdayTv = view.findViewById(R.id.man_birthday_tv);
        womanBirthdayTv = view.findViewById(R.id.woman_birthday_tv);
        manWeightTv = view.findViewById(R.id.man_weight_tv);
        womanWeightTv = view.findViewById(R.id.woman_weight_tv);

        manLayout = view.findViewById(R.id.man_data_layout);
        womanLayout = view.findViewById(R.id.woman_data_layout);
        // activity must be set before the refreshView call below, which reads its sex field. Both
        // popups are built here once and reused for every tap.
        activity = (StartGuideActivity) getActivity();
        birthdayPopView = new PopupView(getActivity());
        birthdayPopView.setCustomLayout(getWheelBirthdayView());
        birthdayPopView.setAnimToPop(R.style.AnimationFade);

        wheelOnePopView = new PopupView(getActivity());
        wheelOnePopView.setCustomLayout(getWheelOneView());
        wheelOnePopView.setAnimToPop(R.style.AnimationFade);

        refreshView();
        EventBus.getDefault().register(this);
    }
    /**
     * Shows only the form for the current sex, where 0 means the man form. Values already picked
     * stay in the text views of both forms.
     */
    public void refreshView() {
        if (activity.sex == 0) {
            manLayout.setVisibility(View.VISIBLE);
            womanLayout.setVisibility(View.GONE);
        } else {
            manLayout.setVisibility(View.GONE);
            womanLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the birthday popup and wires its wheels. Changing the year or the month reloads the
     * day wheel from DateUtil.getDayNumber. The three picker fields must be assigned before
     * setBirthdayWheelData runs at the end, because it uses them.
     */
    private View getWheelBirthdayView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.v2_birthday_wheel_view, null);
        yearPicker = view.findViewById(R.id.pick_year);
        monthPicker = view.findViewById(R.id.pick_month);
        dayPicker = view.findViewById(R.id.pick_day);

        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayPopView.dismiss();
            }
        });

        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String year = yearList.get(yearPicker.getCurrentItemPosition());
                String month = monthList.get(monthPicker.getCurrentItemPosition());
                // The day is read from the day wheel's own data, because that list is replaced
                // whenever the year or month changes. The cast expects String entries.
                String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());
                birthday = year + month + day;

                if (!TextUtils.isEmpty(birthday)) {
                    // Year and month entries end in 年 and 月. So "1990年" + "5月" becomes "1990-5-"
                    // followed by the day entry with any 日 removed. Months are not zero-padded.
                    birthday = birthday.replace("年","-").replace("月","-").replace("日","");
                    manBirthdayTv.setText(birthday);
                    womanBirthdayTv.setText(birthday);
                }

                birthdayPopView.dismiss();
            }
        });

        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Refills the day wheel for the newly chosen year together with the month
                // currently shown.
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(position), monthList.get(monthPicker.getCurrentItemPosition())));
            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(position)));
            }
        });
        setBirthdayWheelData();
        return view;
    }

    /**
     * Builds the single-wheel popup shared by height, waist and weight. onClick sets wheelType
     * just before the popup opens, and wheelType decides what the OK button writes.
     */
    private View getWheelOneView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        onePicker = view.findViewById(R.id.pick);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelOnePopView.dismiss();
            }
        });

        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (wheelType) {
                    case WHEEL_TYPE_HEIGHT:
                        // Stores the value without its unit but shows the full entry: "170cm" is
                        // stored as "170" and shown as "170cm". Both forms are updated.
                        height = heightList.get(onePicker.getCurrentItemPosition()).replace("cm", "");
                        manHeightTv.setText(heightList.get(onePicker.getCurrentItemPosition()));
                        womanHeightTv.setText(heightList.get(onePicker.getCurrentItemPosition()));
                        break;

                    case WHEEL_TYPE_WAIST:
                        waist = waistList.get(onePicker.getCurrentItemPosition()).replace("cm", "");
                        manWaistTv.setText(waistList.get(onePicker.getCurrentItemPosition()));
                        womanWaistTv.setText(waistList.get(onePicker.getCurrentItemPosition()));
                        break;

                    case WHEEL_TYPE_WEIGHT:
                        weight = weightList.get(onePicker.getCurrentItemPosition()).replace("kg", "");
                        manWeightTv.setText(weightList.get(onePicker.getCurrentItemPosition()));
                        womanWeightTv.setText(weightList.get(onePicker.getCurrentItemPosition()));
                        break;
                }
                wheelOnePopView.dismiss();
            }
        });

        return view;
    }

    /**
     * 设置生日相关数据
     */
    private void setBirthdayWheelData() {
        // Years run from 1900 up to and including the current year, each with the 年 suffix. The
        // wheel starts at index (size - 1) / 2, the middle year rounded down.
        yearList = new ArrayList<>();
        String currentYear = DateUtil.yyyy.format(new Date());
        int currentYearNum = Integer.parseInt(currentYear);
        for (int i = 1900; i < currentYearNum + 1; i++) {
            yearList.add(i + "年");
        }
        yearPicker.setData(yearList);
        yearPicker.setSelectedItemPosition((yearList.size() - 1) / 2);

        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        monthPicker.setData(monthList);

        // The first day list uses whichever year and month the wheels show now; later changes go
        // through the listeners.
        dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(monthPicker.getCurrentItemPosition())));
    }

    /**
     * 设置单独数据集合
     */
    private void setOneWheelData() {
        // Loads the list for wheelType into the shared wheel and sets it to a remembered index.
        // The first time, the index comes from a search for a default entry (165cm, 60cm or 60kg).
        // If that entry is missing, the index stays 0 and the wheel starts at the top. Only this
        // search writes the indexes, so any index still at 0 triggers the search again on the next
        // opening.
        switch (wheelType) {
            case WHEEL_TYPE_HEIGHT:
                onePicker.setData(heightList);
                if (heightIndex <= 0) {
                    for (int i = 0; i < heightList.size(); i++) {
                        if ("165cm".equals(heightList.get(i))) {
                            heightIndex = i;
                            break;
                        }
                    }
                }
                onePicker.setSelectedItemPosition(heightIndex);
                break;

            case WHEEL_TYPE_WAIST:
                onePicker.setData(waistList);
                if (waistIndex <= 0) {
                    for (int i = 0; i < waistList.size(); i++) {
                        if ("60cm".equals(waistList.get(i))) {
                            waistIndex = i;
                            break;
                        }
                    }
                }
                onePicker.setSelectedItemPosition(waistIndex);
                break;

            case WHEEL_TYPE_WEIGHT:
                onePicker.setData(weightList);
                if (weightIndex <= 0) {
                    for (int i = 0; i < weightList.size(); i++) {
                        if ("60kg".equals(weightList.get(i))) {
                            weightIndex = i;
                            break;
                        }
                    }
                }
                onePicker.setSelectedItemPosition(weightIndex);
                break;
        }
    }


    @Override
    protected void initData() {
        // The survey comes from the fragment arguments under "data" and must be a BaseSurveyBean.
        surveyBean = (BaseSurveyBean) getArguments().getSerializable("data");
        setData();
    }

    private void setData() {
        //初始化身高、体重、腰围集合
        heightList = new ArrayList<>();
        weightList = new ArrayList<>();
        waistList = new ArrayList<>();
        // Only questions coded height, weight or waist are used, with getLow() as the lower bound
        // and getHeight() as the upper bound, both inclusive. For example, "140" to "200" gives 61
        // entries, "140cm" to "200cm". Integer.parseInt throws NumberFormatException when a bound
        // is not a whole number, and a code that never appears leaves its list empty.
        for (int i = 0; i < surveyBean.getDatas().size(); i++) {
            String key = surveyBean.getDatas().get(i).getQuestionCode();
            if ("height".equals(key)) {
                heightBean = surveyBean.getDatas().get(i);
                int min = Integer.parseInt(heightBean.getRangeBean().getLow());
                int max = Integer.parseInt(heightBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    heightList.add(k + "cm");
                }

            } else if ("weight".equals(key)) {
                weightBean = surveyBean.getDatas().get(i);
                int min = Integer.parseInt(weightBean.getRangeBean().getLow());
                int max = Integer.parseInt(weightBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    weightList.add(k + "kg");
                }

            } else if ("waist".equals(key)) {
                waistBean = surveyBean.getDatas().get(i);
                int min = Integer.parseInt(waistBean.getRangeBean().getLow());
                int max = Integer.parseInt(waistBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    waistList.add(k + "cm");
                }
            }
        }
    }

    /**
     * Both forms share one handler, so a man view and a woman view with the same role open the
     * same popup.
     */
    @Override
    protected void setListener() {
        manWeightTv.setOnClickListener(this);
        manBirthdayTv.setOnClickListener(this);
        manWaistTv.setOnClickListener(this);
        manHeightTv.setOnClickListener(this);
        womanWeightTv.setOnClickListener(this);
        womanBirthdayTv.setOnClickListener(this);
        womanWaistTv.setOnClickListener(this);
        womanHeightTv.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View v) {
        // The birthday views just show the prebuilt popup. The other fields first set wheelType
        // and reload the wheel, so the popup shows the right list.
        switch (v.getId()) {
            case R.id.man_birthday_tv:
            case R.id.woman_birthday_tv:
                birthdayPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.man_height_tv:
            case R.id.woman_height_tv:
                wheelType = WHEEL_TYPE_HEIGHT;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;

            case R.id.man_waist_tv:
            case R.id.woman_waist_tv:
                wheelType = WHEEL_TYPE_WAIST;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;

            case R.id.man_weight_tv:
            case R.id.woman_weight_tv:
                wheelType = WHEEL_TYPE_WEIGHT;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    /**
     * Reads the name box of the form that is currently shown; text in the other form is ignored.
     */
    public String getName() {
        return activity.sex == 0 ? manNameEdit.getText().toString() : womanEdit.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only swaps which form is visible; the event's content is not read.
     */
    @Subscriber
    public void onEventSex(EventGuideSex guideSex) {
        refreshView();
    }

    /**
     * Start positions of the single wheel for each list, 0 until setOneWheelData finds a default.
     * They are shared across every opening of the popup.
     */
    int heightIndex = 0;
    int waistIndex = 0;
    int weightIndex = 0;
}
