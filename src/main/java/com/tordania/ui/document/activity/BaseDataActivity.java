/*
 * Shows and edits a user's basic profile (name, sex, birthday, id number) alongside a survey
 * loaded from the server, then saves the changed parts back over HTTP. initData builds the lists
 * and adapter, shows profile values from AppConfig's stored user data, and fetches the questions.
 * subData splits the reply into four fixed rows (job, height, weight, waist), whose picker entries
 * come from each question's answer data, and the remaining questions, which the adapter lists.
 * Popups (text input, birthday wheels, one shared single-column wheel, a numeric keypad) write
 * pending edits into fields near the end of the class; a non-null string or a sex other than -1
 * marks an edit. The actionbar's right button sends the profile and/or the survey, and
 * dismissDialog closes the screen once every started request has succeeded.
 */
package com.tordania.ui.document.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.BaseDataLvAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.document.bean.RequestPostBaseSurveyBean;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventAssess;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.DuDialog;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.LoadProgressBar;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Acts as the actionbar listener for back and save, and as the click listener for the eight
 * profile and survey rows registered in setListener.
 */
public class BaseDataActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private LinearLayout myNameLayout;
    private LinearLayout mySexLayout;
    private LinearLayout myBirthdayLayout;
    private LinearLayout myJobLayout;
    private LinearLayout myHeightLayout;
    private LinearLayout myWaistLayout;
    private LinearLayout myWeightLayout;
    private LinearLayout myIdcardLayout;
    private TextView nameTv, sexTv, birthdayTv, idcardTv, jobTv, heightTv, waistTv, weightTv;
    private ListViewForScrollView lv;
    /**
     * Holds the survey questions other than job, height, weight and waist. The adapter holds this
     * same instance, so it is cleared and refilled in place, never replaced.
     */
    private List<BaseSurveyBean.DatasBean> list;
    private LinearLayout surveyDataLayout;
    private LoadProgressBar loadBar;
    private TextView loadTv;
    /**
     * Wheel entries built by subData. jobList keeps the option texts in the same order as
     * jobBean's subject list, so one wheel position indexes both.
     */
    private List<String> jobList, heightList, weightList, waistList;
    private BaseDataLvAdapter lvAdapter;
    /**
     * Position in list of the question whose numeric keypad is open; set by onClickInputListener
     * and read when the keypad's OK is pressed.
     */
    private int clickIndex = -1;
    // input
    private int inputType = -1;
    private PopupView inputPopView;
    private ClearEditText popEdit;
    private static final int INPUT_TYPE_NAME = 1;
    private static final int INPUT_TYPE_IDCARD = 2;
    // wheel start
    private int wheelType = -1;
    private static final int WHEEL_TYPE_HEIGHT = 5;
    private static final int WHEEL_TYPE_WAIST = 6;
    private static final int WHEEL_TYPE_WEIGHT = 7;
    private static final int WHEEL_TYPE_JOB = 4;
    private static final int WHEEL_TYPE_SEX = 3;
    private PopupView wheelOnePopView;
    private WheelPicker onePicker;
    private PopupView birthdayPopView;
    private WheelPicker yearPicker, monthPicker, dayPicker;
    private List<String> yearList;
    private List<String> monthList;
    private List<String> dayList;
    // wheel end
    private PopupView keybordPopView;
    private TextView key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_0, key_dot, key_x;
    private TextView tagTv, valueTv, unitTv;
    private RelativeLayout key_x_layout;
    private Button key_ok_btn;
    private DuDialog dialog;
    /**
     * Becomes true once a listed question is changed by a choice tap or a keypad OK, so saving is
     * offered even when none of the four fixed survey fields was edited.
     */
    private boolean alterSurvey = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_base_data_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        myNameLayout = (LinearLayout) findViewById(R.id.my_name_layout);
        mySexLayout = (LinearLayout) findViewById(R.id.my_sex_layout);
        myBirthdayLayout = (LinearLayout) findViewById(R.id.my_birthday_layout);
        myIdcardLayout = (LinearLayout) findViewById(R.id.my_idcard_layout);
        myJobLayout = (LinearLayout) findViewById(R.id.my_job_layout);
        myHeightLayout = (LinearLayout) findViewById(R.id.my_height_layout);
        myWaistLayout = (LinearLayout) findViewById(R.id.my_waist_layout);
        myWeightLayout = (LinearLayout) findViewById(R.id.my_weight_layout);
        nameTv = (TextView) findViewById(R.id.my_name_tv);
        birthdayTv = (TextView) findViewById(R.id.my_birthday_tv);
        idcardTv = (TextView) findViewById(R.id.my_idcard_tv);
        jobTv = (TextView) findViewById(R.id.my_job_tv);
        heightTv = (TextView) findViewById(R.id.my_height_tv);
        waistTv = (TextView) findViewById(R.id.my_waist_tv);
        sexTv = (TextView) findViewById(R.id.my_sex_tv);
        weightTv = (TextView) findViewById(R.id.my_weight_tv);
        lv = (ListViewForScrollView) findViewById(R.id.base_lv);
        loadBar = (LoadProgressBar) findViewById(R.id.load_bar);
        loadTv = (TextView) findViewById(R.id.reset_load_tv);
        surveyDataLayout = (LinearLayout) findViewById(R.id.base_survey_layout);
        // The screen starts in the loading state until loadData's reply arrives.
        visibilityView(0);
        // Keeps initial focus on focus_view and makes the list unfocusable, so the list does not
        // take focus when the screen opens.
        findViewById(R.id.focus_view).requestFocus();
        findViewById(R.id.focus_view).setFocusable(true);
        lv.setFocusable(false);
        /**
         * 姓名、身份证号
         */
        inputPopView = new PopupView(this);
        // The one text popup serves both name and id number; it is the only popup with a text
        // field and the only one given setWindowInputMode(true).
        inputPopView.setCustomLayout(getInputPopView());
        inputPopView.setMask(true);
        inputPopView.setWindowInputMode(true);
        /**
         * 生日
         */
        birthdayPopView = new PopupView(this);
        birthdayPopView.setCustomLayout(getWheelBirthdayView());
        birthdayPopView.setAnimToPop(R.style.AnimationFade);
        birthdayPopView.setMask(true);
        /**
         * 性别、职业、身高、腰围、体重
         */
        wheelOnePopView = new PopupView(this);
        wheelOnePopView.setCustomLayout(getWheelOneView());
        wheelOnePopView.setAnimToPop(R.style.AnimationFade);
        wheelOnePopView.setMask(true);
        /**
         * 调查问卷数字输入
         */
        keybordPopView = new PopupView(this);
        keybordPopView.setCustomLayout(getKeybordPopView());
        keybordPopView.setAnimToPop(R.style.AnimationFade);
        keybordPopView.setMask(true);
        // The keypad buffer and the progress HUD are created here, before any keypad click or save
        // can reach them.
        stringBuffer = new StringBuffer();
        progressHUD = new ZProgressHUD(this);
        dialog = new DuDialog(this);
        // Shown by leftOnClickListener when edits are pending: confirm finishes the screen and
        // drops the edits, cancel only closes the dialog.
        dialog.setDialogDefaultLayout("你的信息还没有保存，确定要离开吗？");
        dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onDialogCancelListener() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Flag 0 shows only the spinner, 1 only the retry text, 3 only the survey content; any other
     * value changes nothing.
     */
    private void visibilityView(int flag) {
        switch (flag) {
            case 0:
                loadBar.setVisibility(View.VISIBLE);
                loadTv.setVisibility(View.GONE);
                surveyDataLayout.setVisibility(View.GONE);
                break;
            case 1:
                loadBar.setVisibility(View.GONE);
                loadTv.setVisibility(View.VISIBLE);
                surveyDataLayout.setVisibility(View.GONE);
                break;
            case 3:
                loadBar.setVisibility(View.GONE);
                loadTv.setVisibility(View.GONE);
                surveyDataLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取数字输入
     *
     * @return
     */
    private View getKeybordPopView() {
        // tagTv shows the question, valueTv the typed number and unitTv the range unit. Key
        // listeners are attached later in setListener, so this view must be built in initView
        // first.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_survey_input_view, null);
        tagTv = (TextView) view.findViewById(R.id.tag_tv);
        valueTv = (TextView) view.findViewById(R.id.value_tv);
        unitTv = (TextView) view.findViewById(R.id.unit_tv);
        key_1 = (TextView) view.findViewById(R.id.key_1_tv);
        key_2 = (TextView) view.findViewById(R.id.key_2_tv);
        key_3 = (TextView) view.findViewById(R.id.key_3_tv);
        key_4 = (TextView) view.findViewById(R.id.key_4_tv);
        key_5 = (TextView) view.findViewById(R.id.key_5_tv);
        key_6 = (TextView) view.findViewById(R.id.key_6_tv);
        key_7 = (TextView) view.findViewById(R.id.key_7_tv);
        key_8 = (TextView) view.findViewById(R.id.key_8_tv);
        key_9 = (TextView) view.findViewById(R.id.key_9_tv);
        key_0 = (TextView) view.findViewById(R.id.key_0_tv);
        key_dot = (TextView) view.findViewById(R.id.key_dot_tv);
        key_x_layout = (RelativeLayout) view.findViewById(R.id.key_ac_layout);
        key_ok_btn = (Button) view.findViewById(R.id.key_ok_btn);
        return view;
    }

    /**
     * 获取生日
     *
     * @return
     */
    private View getWheelBirthdayView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_birthday_wheel_view, null);
        yearPicker = (WheelPicker) view.findViewById(R.id.pick_year);
        monthPicker = (WheelPicker) view.findViewById(R.id.pick_month);
        dayPicker = (WheelPicker) view.findViewById(R.id.pick_day);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayPopView.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year and month text come from the stored lists, while the day is read from
                // dayPicker's current data, because the day list is replaced whenever the year or
                // month wheel moves. The birthday keeps the wheel suffixes such as 年 and 月 until
                // postDocument converts them.
                String year = yearList.get(yearPicker.getCurrentItemPosition());
                String month = monthList.get(monthPicker.getCurrentItemPosition());
                String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());
                birthday = year + month + day;
                if (!TextUtils.isEmpty(birthday)) {
                    birthdayTv.setText(birthday);
                }
                birthdayPopView.dismiss();
            }
        });
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The number of days depends on both year and month, so each wheel's change
                // rebuilds the day list from DateUtil.getDayNumber, reading the other wheel's
                // current position.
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
     * 生日
     */
    private void setBirthdayWheelData() {
        // Years run from 1900 through the current year inclusive (the loop bound is var + 1). The
        // wheel starts at the middle entry, index (size - 1) / 2; with 101 years that is index 50.
        // Months are 1月 to 12月, and the first day list is built from the wheels' starting
        // positions.
        yearList = new ArrayList<>();
        String currentYear = DateUtil.yyyy.format(new Date());
        int var = Integer.parseInt(currentYear);
        for (int i = 1900; i < var + 1; i++) {
            yearList.add(i + "年");
        }
        yearPicker.setData(yearList);
        yearPicker.setSelectedItemPosition((yearList.size() - 1) / 2);
        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        monthPicker.setData(monthList);
        dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(monthPicker.getCurrentItemPosition())));
    }

    private View getWheelOneView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        onePicker = (WheelPicker) view.findViewById(R.id.pick);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelOnePopView.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case reads the wheel position against the list setOneWheelData gave the
                // wheel for this wheelType. Job stores the option's value, which is what gets
                // sent, while the row shows the option text. Height, waist and weight drop the
                // unit, so "172cm" is stored as "172". Sex stores the position itself: 0 is 男, 1
                // is 女.
                switch (wheelType) {
                    case WHEEL_TYPE_JOB:
                        job = jobBean.getSubjectBeanList().get(onePicker.getCurrentItemPosition()).getValue();
                        jobTv.setText(jobList.get(onePicker.getCurrentItemPosition()));
                        break;
                    case WHEEL_TYPE_SEX:
                        sex = onePicker.getCurrentItemPosition();
                        sexTv.setText(sex == 0 ? "男" : "女");
                        break;
                    case WHEEL_TYPE_HEIGHT:
                        height = heightList.get(onePicker.getCurrentItemPosition()).replace("cm", "");
                        heightTv.setText(heightList.get(onePicker.getCurrentItemPosition()));
                        break;
                    case WHEEL_TYPE_WAIST:
                        waist = waistList.get(onePicker.getCurrentItemPosition()).replace("cm", "");
                        waistTv.setText(waistList.get(onePicker.getCurrentItemPosition()));
                        break;
                    case WHEEL_TYPE_WEIGHT:
                        weight = weightList.get(onePicker.getCurrentItemPosition()).replace("kg", "");
                        weightTv.setText(weightList.get(onePicker.getCurrentItemPosition()));
                        break;
                }
                wheelOnePopView.dismiss();
            }
        });
        return view;
    }

    /**
     * 性别,职业,身高,体重,腰围
     */
    private void setOneWheelData() {
        // Height, waist and weight start at a default entry ("165cm", "60cm", "60kg") found by
        // scanning the list. The index is cached in heightIndex and the others, and the scan runs
        // again only while the index is 0 or less. For example, heights 100 to 200 put "165cm" at
        // index 65. A default outside the range leaves the wheel at index 0. Sex and job always
        // open at index 0, not at the current answer.
        switch (wheelType) {
            case WHEEL_TYPE_SEX:
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                onePicker.setData(list);
                onePicker.setSelectedItemPosition(0);
                break;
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
            case WHEEL_TYPE_JOB:
                onePicker.setData(jobList);
                onePicker.setSelectedItemPosition(0);
                break;

        }
    }

    /**
     * On OK the keyboard closes first. An empty value, or an id rejected by
     * StringUtil.personIdValidation, shows a toast and returns, leaving the popup open with its
     * text; only a valid entry updates the row and dismisses. Tapping input_view closes the
     * keyboard and popup without saving.
     */
    private View getInputPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_name_view, null);
        popEdit = (ClearEditText) view.findViewById(R.id.name_edit);
        TextView okTv = (TextView) view.findViewById(R.id.name_ok_tv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(popEdit, BaseDataActivity.this);
                switch (inputType) {
                    case INPUT_TYPE_NAME:
                        name = popEdit.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showShort("姓名不能为空");
                            return;
                        }
                        nameTv.setText(name);
                        break;
                    case INPUT_TYPE_IDCARD:
                        idcard = popEdit.getText().toString();
                        if (TextUtils.isEmpty(idcard)) {
                            ToastUtil.showShort("身份证号不能为空");
                            return;
                        }
                        if (!StringUtil.personIdValidation(idcard)) {
                            ToastUtil.showShort("请输入正确的身份证号码");
                            return;
                        }
                        idcardTv.setText(idcard);
                        break;
                }
                inputPopView.dismiss();
            }
        });
        view.findViewById(R.id.input_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(popEdit, BaseDataActivity.this);
                inputPopView.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // initList runs first because subData and the adapter need the lists. Profile values come
        // from local data and show at once while the survey request is still pending.
        initList();
        setDocumentData();
        loadData();
    }

    /**
     * document
     */
    private void setDocumentData() {
        // Profile values are read from the stored user data, not from the network. An empty value
        // shows 未填写. The sex string is parsed: "0" shows 男 and any other number shows 女.
        String name = AppConfig.getInstance().getUserData().getName();
        String birthday = AppConfig.getInstance().getUserData().getBirthday();
        String sex = AppConfig.getInstance().getUserData().getSex();
        String idcard = AppConfig.getInstance().getUserData().getIdcardno();
        nameTv.setText(TextUtils.isEmpty(name) ? "未填写" : name);
        birthdayTv.setText(TextUtils.isEmpty(birthday) ? "未填写" : birthday);
        sexTv.setText(TextUtils.isEmpty(sex) ? "未填写" : Integer.parseInt(sex) == 0 ? "男" : "女");
        idcardTv.setText(TextUtils.isEmpty(idcard) ? "未填写" : idcard);
    }

    /**
     * survey
     */
    private void setSurveyData() {
        // These locals hide the fields of the same name, so showing saved answers does not count
        // as an edit for isNotSurveySave.
        String job = "";
        String height = "";
        String weight = "";
        String waist = "";
        // A job answer is saved as an option value; the loop maps the first result to that
        // option's text, and if no option matches the row shows 未填写. Height, weight and waist show
        // their first result with the unit added.
        if (jobBean != null && jobBean.getResultList() != null && !jobBean.getResultList().isEmpty()) {
            for (int i = 0; i < jobBean.getSubjectBeanList().size(); i++) {
                if (jobBean.getResultList().get(0).equals(jobBean.getSubjectBeanList().get(i).getValue())) {
                    job = jobBean.getSubjectBeanList().get(i).getText();
                    break;
                }
            }
        }
        if (heightBean != null && heightBean.getResultList() != null && !heightBean.getResultList().isEmpty()) {
            height = heightBean.getResultList().get(0);
        }
        if (weightBean != null && weightBean.getResultList() != null && !weightBean.getResultList().isEmpty()) {
            weight = weightBean.getResultList().get(0);
        }
        if (waistBean != null && waistBean.getResultList() != null && !waistBean.getResultList().isEmpty()) {
            waist = waistBean.getResultList().get(0);
        }
        jobTv.setText(TextUtils.isEmpty(job) ? "未填写" : job);
        heightTv.setText(TextUtils.isEmpty(height) ? "未填写" : height + "cm");
        weightTv.setText(TextUtils.isEmpty(weight) ? "未填写" : weight + "kg");
        waistTv.setText(TextUtils.isEmpty(waist) ? "未填写" : waist + "cm");
    }

    private void loadData() {
        // The request is keyed by peopleId and categoryId. Any failure, whether network, a code
        // other than 200, missing datas, or a JSONException thrown in subData, shows the retry
        // text, which calls loadData again.
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String categoryId = PApplication.getBaseDocumentCategoryId();
        String params = "?apikey=YOUR_API_KEY" + "&peopleId=" + peopleId + "&categoryId=" + categoryId;
        OKHttpUtil.get("https://api.service.example:9000/surveyapi/v2.0.3/questions" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                visibilityView(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        BaseSurveyBean bean = JSON.parseObject(response, BaseSurveyBean.class);
                        if (bean != null && bean.getDatas() != null) {
                            // Content becomes visible before subData runs; a JSONException thrown
                            // inside it still reaches the catch below and switches to the retry
                            // view.
                            visibilityView(3);
                            subData(bean);
                        } else {
                            visibilityView(1);
                        }
                    } else {
                        visibilityView(1);
                    }
                } catch (JSONException e) {
                    visibilityView(1);
                    e.printStackTrace();
                }
            }
        });
    }

    private void subData(BaseSurveyBean bean) throws JSONException {
        // Every list is cleared first so a retry or reload does not append duplicates; they are
        // cleared in place because the adapter holds list.
        if (!list.isEmpty()) {
            list.clear();
        }
        jobList.clear();
        heightList.clear();
        weightList.clear();
        waistList.clear();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            BaseSurveyBean.DatasBean datasBean = bean.getDatas().get(i);
            String key = datasBean.getQuestionCode();
            String var = datasBean.getAnswer();
            String value = datasBean.getValue();
            // value carries the saved answer as escaped JSON. Backslashes are removed and the
            // "answer" array becomes resultList, so {\"answer\":[\"2\"]} gives ["2"]. A row with
            // no value keeps its resultList unset.
            if (!TextUtils.isEmpty(value)) {
                JSONObject object = new JSONObject(value.replace("\\", ""));
                JSONArray jsonArray = object.optJSONArray("answer");
                List<String> resultList = jsonArray == null ? null : JSON.parseArray(jsonArray.toString(), String.class);
                datasBean.setResultList(resultList);
            }
            // Answer types 1 and 2 carry an option list in the answer text and are handled as
            // single and multiple choice by onClickSubjectListener. Every other type carries a
            // range whose low and height bounds, and unit, feed the wheels and keypad.
            if (datasBean.getAnswerType() == 1 || datasBean.getAnswerType() == 2) {
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(var.replace("\\", ""), BaseSurveyBean.DatasBean.SubjectBean.class);
                datasBean.setSubjectBeanList(subjectBeanList);
            } else {
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(var.replace("\\", ""), BaseSurveyBean.DatasBean.RangeBean.class);
                datasBean.setRangeBean(rangeBean);
            }
            // The four codes become fixed rows and wheel lists; any other code goes to list.
            // Ranges include both ends: low "40" and height "150" give 111 entries, 40kg through
            // 150kg.
            if ("job".equals(key)) {
                jobBean = datasBean;
                for (int k = 0; k < jobBean.getSubjectBeanList().size(); k++) {
                    jobList.add(jobBean.getSubjectBeanList().get(k).getText());
                }
            } else if ("height".equals(key)) {
                heightBean = datasBean;
                int min = Integer.parseInt(heightBean.getRangeBean().getLow());
                int max = Integer.parseInt(heightBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    heightList.add(k + "cm");
                }
            } else if ("weight".equals(key)) {
                weightBean = datasBean;
                int min = Integer.parseInt(weightBean.getRangeBean().getLow());
                int max = Integer.parseInt(weightBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    weightList.add(k + "kg");
                }
            } else if ("waist".equals(key)) {
                waistBean = datasBean;
                int min = Integer.parseInt(waistBean.getRangeBean().getLow());
                int max = Integer.parseInt(waistBean.getRangeBean().getHeight());
                for (int k = min; k < max + 1; k++) {
                    waistList.add(k + "cm");
                }
            } else {
                list.add(datasBean);
            }
        }
        // The adapter is refreshed once after list has been refilled, and setSurveyData then fills
        // the four fixed rows.
        lvAdapter.notifyDataSetChanged();
        setSurveyData();
    }

    private void initList() {
        jobList = new ArrayList<>();
        heightList = new ArrayList<>();
        weightList = new ArrayList<>();
        waistList = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter gets the same list instance the rest of the class edits.
        lvAdapter = new BaseDataLvAdapter(this, list);
        lv.setAdapter(lvAdapter);
        lvAdapter.setListener(new BaseDataLvAdapter.OnClickSubjectListener() {
            @Override
            public void onClickSubjectListener(int parentPosition, int childPosition) {
                // parentPosition indexes list and childPosition indexes that question's options.
                // An existing result list is edited in place; a new one is made only when none
                // exists.
                BaseSurveyBean.DatasBean datasBean = list.get(parentPosition);
                BaseSurveyBean.DatasBean.SubjectBean subjectBean = datasBean.getSubjectBeanList().get(childPosition);
                alterSurvey = true;
                List<String> stringList = null;
                if (datasBean.getResultList() == null) {
                    stringList = new ArrayList<>();
                } else {
                    stringList = datasBean.getResultList();
                }
                // Type 1 is single choice: tapping a different option replaces the selection, and
                // tapping the selected one changes nothing.
                if (datasBean.getAnswerType() == 1 && !stringList.contains(subjectBean.getValue())) {
                    stringList.clear();
                    stringList.add(subjectBean.getValue());
                } else if (datasBean.getAnswerType() == 2) {
                    if (stringList.contains(subjectBean.getValue())) {
                        // Type 2 is multiple choice: tapping a selected option removes it, unless
                        // it is the last one left.
                        if (stringList.size() == 1) {
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        }
                        stringList.remove(subjectBean.getValue());
                    } else {
                        // 选择“无”时清除其他选项，选择其他选项时清除“无”
                        if ("无".equals(subjectBean.getText())) {
                            stringList.clear();
                            stringList.add(subjectBean.getValue());
                        } else {
                            // A selection that holds only the 无 option has size 1. For example, a
                            // selection of just 无, then tapping option b, finds 无's value, clears
                            // the selection and then adds b, leaving only b.
                            if (stringList.size() == 1) {
                                for (int i = 0; i < datasBean.getSubjectBeanList().size(); i++) {
                                    String text = datasBean.getSubjectBeanList().get(i).getText();
                                    String value = datasBean.getSubjectBeanList().get(i).getValue();
                                    if ("无".equals(text) && stringList.contains(value)) {
                                        stringList.clear();
                                        break;
                                    }
                                }
                            }
                            stringList.add(subjectBean.getValue());
                        }
                    }
                }
                // The list is stored back because a new list may have been created above when the
                // question had no result yet.
                list.get(parentPosition).setResultList(stringList);
                lvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInputListener(int position) {
                // Each opening starts from an empty buffer and a value of 0. An existing answer is
                // shown in valueTv for display only, so the first key pressed replaces it, and OK
                // without typing leaves the answer as it was.
                clickIndex = position;
                stringBuffer.setLength(0);
                valueCount = 0.0f;
                valueTv.setText("");
                keybordPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                tagTv.setText(list.get(position).getQuestion());
                // The unit comes from the question's range bean, so keypad rows need a range bean;
                // getRangeBean() is dereferenced directly.
                unitTv.setText(TextUtils.isEmpty(list.get(position).getRangeBean().getUnit()) ? "" : list.get(position).getRangeBean().getUnit());
                if (list.get(position).getResultList() != null && !list.get(position).getResultList().isEmpty()) {
                    valueTv.setText(list.get(position).getResultList().get(0));
                }
            }
        });
    }

    @Override
    protected void initRequestParams() {
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        myNameLayout.setOnClickListener(this);
        mySexLayout.setOnClickListener(this);
        myBirthdayLayout.setOnClickListener(this);
        myJobLayout.setOnClickListener(this);
        myIdcardLayout.setOnClickListener(this);
        myHeightLayout.setOnClickListener(this);
        myWaistLayout.setOnClickListener(this);
        myWeightLayout.setOnClickListener(this);
        // All keypad keys share OnKeyClickListener, which tells them apart by view id.
        key_0.setOnClickListener(OnKeyClickListener);
        key_1.setOnClickListener(OnKeyClickListener);
        key_2.setOnClickListener(OnKeyClickListener);
        key_3.setOnClickListener(OnKeyClickListener);
        key_4.setOnClickListener(OnKeyClickListener);
        key_5.setOnClickListener(OnKeyClickListener);
        key_6.setOnClickListener(OnKeyClickListener);
        key_7.setOnClickListener(OnKeyClickListener);
        key_8.setOnClickListener(OnKeyClickListener);
        key_9.setOnClickListener(OnKeyClickListener);
        key_dot.setOnClickListener(OnKeyClickListener);
        key_x_layout.setOnClickListener(OnKeyClickListener);
        key_ok_btn.setOnClickListener(OnKeyClickListener);
        // The retry text returns to the spinner and requests the questions again.
        loadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visibilityView(0);
                loadData();
            }
        });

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
    public void rightOnClickListener(View v) {
        // Nothing is sent without edits, and offline only a toast shows. count is reset before any
        // request so dismissDialog counts only this attempt's replies. Both requests are
        // asynchronous, so their replies can arrive in either order.
        if (isNotSurveySave() || isNotDocumentSave()) {
            if (!NetUtils.isConnected(this)) {
                ToastUtil.showShort("当前无网络连接");
            } else {
                count = 0;
                progressHUD.setMessage("保存中...");
                progressHUD.show();
                if (isNotDocumentSave()) {
                    try {
                        postDocument();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (isNotSurveySave()) {
                    postSurvey();
                }
            }
        }
    }

    /**
     * Successful save replies counted for the current attempt; reset by rightOnClickListener.
     */
    int count = 0;

    /**
     * Closes the saving spinner only after every request started by rightOnClickListener has
     * reported back. When both the profile and the survey have edits, two callbacks are awaited
     * (count == 2); otherwise one is. Only accepted saves land here; a failed one leaves the
     * screen open with its edits (dismissDialogOrFail).
     */
    public void dismissDialog() {
        count++;
        // The number of replies to wait for is worked out again from the same pending-edit checks
        // that decided which requests to start. With both kinds of edit, the first success only
        // raises count to 1 and the second closes the screen. EventAlterDocument is posted only
        // when the profile was saved; EventAssess(1) is posted on every close after saving.
        if (isNotSurveySave() && isNotDocumentSave()) {
            if (count == 2) {
                progressHUD.dismiss();
                EventBus.getDefault().post(new EventAlterDocument());
                EventBus.getDefault().post(new EventAssess(1));
                finish();
            }
        } else if (count == 1) {
            progressHUD.dismiss();
            if (isNotDocumentSave()) {
                EventBus.getDefault().post(new EventAlterDocument());
            }
            EventBus.getDefault().post(new EventAssess(1));
            finish();
        }
    }

    /**
     * A reply whose code is not 200 is a refusal: the spinner shows the server's message instead.
     */
    private void dismissDialogOrFail(String response) {
        // A body that is not JSON also shows 保存失败. A failure leaves count as it is, and the next
        // save press resets it to 0.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 200) {
                dismissDialog();
            } else {
                progressHUD.dismissWithFailure(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            progressHUD.dismissWithFailure("保存失败");
        }
    }

    private void postDocument() throws ParseException {
        // Only edited fields are written onto the bean returned by getUserData; the others keep
        // their stored values, and the whole bean is sent as JSON. Sex is sent as "0" or "1". The
        // birthday's 年 and 月 become dashes and 日 is dropped, so a text of the form 年 月 日 becomes
        // year-month-day.
        UserDataBean bean = AppConfig.getInstance().getUserData();
        if (!TextUtils.isEmpty(name)) {
            bean.setName(name);
        }
        if (sex != -1) {
            bean.setSex(sex + "");
        }
        if (!TextUtils.isEmpty(birthday)) {
            bean.setBirthday(birthday.replace("年", "-").replace("月", "-").replace("日", ""));
        }
        if (!TextUtils.isEmpty(idcard)) {
            bean.setIdcardno(idcard);
        }
        // The token goes in the query string and the uid in the path; both come from the stored
        // user data.
        String params = "?apikey=YOUR_API_KEY" + "&token=" + AppConfig.getInstance().getUserData().getToken();
        OKHttpUtil.post(String.format("https://api.service.example:9000/userapi/v1/user/%s", AppConfig.getInstance().getUserData().getUid()) + params, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                progressHUD.dismissWithFailure("保存失败");
            }

            @Override
            public void onSuccess(String response) {
                dismissDialogOrFail(response);
            }
        });
    }

    private void postSurvey() {
        // Answers for the four fixed rows are built only for fields edited on this screen. Each
        // reuses the loaded dataId and questionId and wraps the value as {"answer":["v"]}, so a
        // weight of "60" is sent as {"answer":["60"]}, and job sends the option value.
        List<RequestPostBaseSurveyBean> postList = new ArrayList<>();
        List<RequestPostBaseSurveyBean.AnswersBean> answersBeans = new ArrayList<>();
        RequestPostBaseSurveyBean bean = new RequestPostBaseSurveyBean();
        for (int i = 0; i < 4; i++) {
            RequestPostBaseSurveyBean.AnswersBean answersBean = new RequestPostBaseSurveyBean.AnswersBean();
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(job)) {
                        String var = "{\"answer\":[\"" + job + "\"]}";
                        answersBean.setId(jobBean.getDataId());
                        answersBean.setQuestionId(jobBean.getQuestionId());
                        answersBean.setValue(var);
                        bean.setCatetoryId(jobBean.getCategoryId());
                        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                        answersBeans.add(answersBean);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(height)) {
                        String var = "{\"answer\":[\"" + height + "\"]}";
                        answersBean.setId(heightBean.getDataId());
                        answersBean.setQuestionId(heightBean.getQuestionId());
                        answersBean.setValue(var);
                        bean.setCatetoryId(heightBean.getCategoryId());
                        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                        answersBeans.add(answersBean);
                    }

                    break;
                case 2:
                    if (!TextUtils.isEmpty(weight)) {
                        String var = "{\"answer\":[\"" + weight + "\"]}";
                        answersBean.setId(weightBean.getDataId());
                        answersBean.setQuestionId(weightBean.getQuestionId());
                        answersBean.setValue(var);
                        bean.setCatetoryId(weightBean.getCategoryId());
                        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                        answersBeans.add(answersBean);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(waist)) {
                        String var = "{\"answer\":[\"" + waist + "\"]}";
                        answersBean.setId(waistBean.getDataId());
                        answersBean.setQuestionId(waistBean.getQuestionId());
                        answersBean.setValue(var);
                        bean.setCatetoryId(waistBean.getCategoryId());
                        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                        answersBeans.add(answersBean);
                    }
                    break;
            }
        }
        // Every listed question with a non-empty result is then sent, edited or not, because
        // loaded answers sit in resultList too. Several choices are joined in order, so ["3","5"]
        // becomes {"answer":["3","5"]}.
        for (int i = 0; i < list.size(); i++) {
            RequestPostBaseSurveyBean.AnswersBean answersBean = new RequestPostBaseSurveyBean.AnswersBean();
            List<String> stringList = list.get(i).getResultList();
            if (stringList != null && !stringList.isEmpty()) {
                answersBean.setQuestionId(list.get(i).getQuestionId());
                answersBean.setId(list.get(i).getDataId());
                String var = "{\"answer\":[";
                for (int k = 0; k < stringList.size(); k++) {
                    var += "\"" + stringList.get(k) + "\"";
                    if (k < stringList.size() - 1) {
                        var += ",";
                    }
                }
                var += "]}";
                answersBean.setValue(var);
                answersBeans.add(answersBean);
                // Category and people ids are set on the one shared request bean once for each
                // answer, so the last one written stays. All answers go in that single bean, which
                // is wrapped in a one-element list and sent with PUT.
                bean.setCatetoryId(list.get(i).getCategoryId());
                bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            }
        }
        bean.setAnswers(answersBeans);
        postList.add(bean);
        if (!postList.isEmpty()) {
            OKHttpUtil.put("https://api.service.example:9000/surveyapi/v2.0.3/answers?apikey=YOUR_API_KEY", gson.toJson(postList), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    progressHUD.dismissWithFailure("保存失败");
                }

                @Override
                public void onSuccess(String response) {
                    dismissDialogOrFail(response);
                }
            });
        }
    }

    /**
     * Returns true when any fixed survey field holds an edit or a listed question was changed;
     * read by save, back and dismissDialog.
     */
    private boolean isNotSurveySave() {
        if (!TextUtils.isEmpty(job) || !TextUtils.isEmpty(height) || !TextUtils.isEmpty(weight) || !TextUtils.isEmpty(waist) || alterSurvey) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when name, id number or birthday holds an edit or a sex was chosen.
     */
    private boolean isNotDocumentSave() {
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(idcard) || !TextUtils.isEmpty(birthday) || sex != -1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        // Back asks for confirmation only when edits are pending; otherwise the screen closes
        // directly.
        if (isNotSurveySave() || isNotDocumentSave()) {
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Rows that open the shared wheel set wheelType and then refill the wheel for that type.
        // The birthday row reuses its own wheels, which keep the last position. The name and id
        // rows clear the text field each time they open.
        switch (v.getId()) {
            case R.id.my_sex_layout:
                wheelType = WHEEL_TYPE_SEX;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_job_layout:
                wheelType = WHEEL_TYPE_JOB;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_birthday_layout:
                birthdayPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_height_layout:
                wheelType = WHEEL_TYPE_HEIGHT;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_waist_layout:
                wheelType = WHEEL_TYPE_WAIST;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_weight_layout:
                wheelType = WHEEL_TYPE_WEIGHT;
                setOneWheelData();
                wheelOnePopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.my_name_layout:
                inputType = INPUT_TYPE_NAME;
                popEdit.setText("");
                popEdit.setHintTxt("请输入姓名");
                inputPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                KeyBoardUtils.openKeybord(popEdit, this);
                break;
            case R.id.my_idcard_layout:
                // When the stored user state equals 20, the id number row is locked and only a
                // toast shows.
                if (AppConfig.getInstance().getUserData().getState() == 20) {
                    ToastUtil.showShort("身份证号一经填写，暂时不支持修改哦");
                } else {
                    inputType = INPUT_TYPE_IDCARD;
                    popEdit.setText("");
                    popEdit.setHintTxt("请输入身份证号");
                    inputPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    KeyBoardUtils.openKeybord(popEdit, this);
                }
                break;
        }
    }

    View.OnClickListener OnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.key_0_tv:
                    // Zero is added only when the buffer is non-empty and not exactly "0", so the
                    // text never starts with zeros. On an empty buffer the key adds nothing, and
                    // calculateCount keeps the value at 0.
                    String var = stringBuffer.toString();
                    if (!TextUtils.isEmpty(var) && !"0".equals(var)) {
                        stringBuffer.append(0);
                    }
                    calculateCount();
                    break;
                case R.id.key_1_tv:
                    stringBuffer.append("1");
                    calculateCount();
                    break;
                case R.id.key_2_tv:
                    stringBuffer.append("2");
                    calculateCount();
                    break;
                case R.id.key_3_tv:
                    stringBuffer.append("3");
                    calculateCount();
                    break;
                case R.id.key_4_tv:
                    stringBuffer.append("4");
                    calculateCount();
                    break;
                case R.id.key_5_tv:
                    stringBuffer.append("5");
                    calculateCount();
                    break;
                case R.id.key_6_tv:
                    stringBuffer.append("6");
                    calculateCount();
                    break;
                case R.id.key_7_tv:
                    stringBuffer.append("7");
                    calculateCount();
                    break;
                case R.id.key_8_tv:
                    stringBuffer.append("8");
                    calculateCount();
                    break;
                case R.id.key_9_tv:
                    stringBuffer.append("9");
                    calculateCount();
                    break;
                case R.id.key_ac_layout:
                    // Clears all typed text; calculateCount then sets valueCount to 0, so OK would
                    // save nothing.
                    if (stringBuffer.length() > 0)
                        stringBuffer.delete(0, stringBuffer.length());
                    calculateCount();
                    break;
                case R.id.key_dot_tv:
                    // On an empty buffer "0." is added and the code below adds another dot, giving
                    // "0.."; calculateCount cannot parse that, trims it to "0." and reads 0.0. A
                    // second dot after "1.5" gives "1.5.", which is trimmed back to "1.5".
                    String b = stringBuffer.toString();
                    if (TextUtils.isEmpty(b)) {
                        stringBuffer.append("0.");
                    } else if (b.equals(".")) {
                        break;
                    }
                    stringBuffer.append(".");
                    calculateCount();
                    break;
                case R.id.key_ok_btn:
                    // Only a positive value is saved. It is stored as float text, so typing 170
                    // stores "170.0" and 1.5 stores "1.5", replacing any earlier answer and
                    // marking alterSurvey. OK always closes the keypad.
                    if (valueCount > 0.0f) {
                        List<String> vs = list.get(clickIndex).getResultList();
                        if (vs == null) {
                            vs = new ArrayList<>();
                        }
                        vs.clear();
                        vs.add(valueCount + "");
                        list.get(clickIndex).setResultList(vs);
                        lvAdapter.notifyDataSetChanged();
                        alterSurvey = true;
                    }
                    keybordPopView.dismiss();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Text typed on the keypad; emptied each time the keypad opens.
     */
    private StringBuffer stringBuffer;
    /**
     * Numeric value of the keypad text; 0 when the text is empty.
     */
    float valueCount = 0.0f;

    /**
     * Parses the buffer. When the last key made the text unparseable, that character is removed
     * and the text is parsed again, so the key has no effect. valueTv is updated only when the
     * buffer is not empty.
     */
    private void calculateCount() {
        String var = stringBuffer.toString();
        valueCount = 0f;
        if (!TextUtils.isEmpty(var)) {
            try {
                valueCount = Float.parseFloat(var);
            } catch (Exception e) {
                // 无法解析时去掉最后输入的字符
                e.fillInStackTrace();
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                var = stringBuffer.toString();
                valueCount = Float.parseFloat(var);
            }
            valueTv.setText(var);
        }
    }

    /**
     * Pending edits, null until a popup confirms a value. job holds an option value, height, waist
     * and weight are digits without unit, and birthday keeps the wheel text with 年 and 月.
     */
    private String name, idcard, job, height, waist, weight, birthday;
    /**
     * -1 means no sex chosen; 0 is 男 and 1 is 女, matching the wheel positions.
     */
    private int sex = -1;
    /**
     * Cached wheel start positions for the height, waist and weight defaults; found on first use
     * by setOneWheelData.
     */
    int heightIndex = 0;
    int waistIndex = 0;
    int weightIndex = 0;
    /**
     * The four fixed-row questions from the latest load. They supply dataId, questionId and
     * categoryId for saving, and the job option list; they stay null until a reply carries them.
     */
    private BaseSurveyBean.DatasBean jobBean, heightBean, waistBean, weightBean;
    private ZProgressHUD progressHUD;

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }
}
