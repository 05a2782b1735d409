/*
 * Lets a user type in a health-check report by hand. Questions for one indicator category are
 * fetched as JSON, turned into DatasBean rows and shown through AssessSurveyAdapter. Choice
 * questions are answered by tapping options in the list. Numeric questions open a popup keypad
 * whose keys build text in stringBuffer, and its OK button writes the parsed number back into the
 * row at clickIndex. The examination date comes from a year/month/day wheel popup. Saving checks
 * the centre name, the date and that every row has an answer, then posts all answers as one
 * category and broadcasts EventInputReport.
 */
package com.tordania.ui.report.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.adapter.AssessSurveyAdapter;
import com.tordania.ui.assessment.bean.AssessSurveyBean;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.event.EventInputReport;
import com.tordania.ui.report.bean.RequestPostHandworkReportBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.ListViewForScrollView;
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
 * 体检报告录入
 */
public class HandworkInputReportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private DuDialog dialog;
    private ListViewForScrollView lv;
    private EditText medicalNameEdit;
    private TextView medicalDateTv;
    private LinearLayout medicalDateLayout;
    /**
     * Question rows shown by the adapter. Each row's resultList holds its chosen option values, or
     * a single number string for numeric rows, and is what gets posted.
     */
    private List<BaseSurveyBean.DatasBean> list;
    /**
     * Receives one CategorsBean carrying the first question's categoryId after each successful
     * load.
     */
    private List<AssessSurveyBean.DataBean.CategorsBean> dirList;
    private AssessSurveyAdapter adapter;

    /**
     * Text typed on the keypad. It is emptied whenever the keypad popup is dismissed, so the next
     * question starts from its own stored value.
     */
    private StringBuffer stringBuffer;
    private PopupView keybordPopView, birthdayPopView;

    private WheelPicker yearPicker, monthPicker, dayPicker;
    private List<String> yearList, monthList, dayList;
    /**
     * birthday holds the date text built by the wheel popup. name and date are captured by
     * isNameOrDate and then read by postSingleData.
     */
    private String birthday, name, date;
    private TextView key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_0, key_dot;
    private RelativeLayout key_x_layout;
    private Button key_ok_btn;
    /**
     * Keypad header views: the question text, the number being typed, and the unit from the
     * question's RangeBean.
     */
    private TextView tagTv, valueTv, unitTv;
    private ZProgressHUD loadDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_handwork_input_report_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        medicalNameEdit = (EditText) findViewById(R.id.medical_name_edit);
        medicalDateLayout = (LinearLayout) findViewById(R.id.medical_date_layout);
        medicalDateTv = (TextView) findViewById(R.id.medical_date_tv);
        lv = (ListViewForScrollView) findViewById(R.id.lv);

        stringBuffer = new StringBuffer();
        keybordPopView = new PopupView(this);
        keybordPopView.setCustomLayout(getKeybordPopView());
        keybordPopView.setAnimToPop(R.style.AnimationFade);
        keybordPopView.setMask(true);
        keybordPopView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                // Clearing here is what lets onClickInputListener append a row's stored value
                // without mixing it with leftover keystrokes from the previous question.
                if (stringBuffer.length() > 0) stringBuffer.delete(0, stringBuffer.length());
            }
        });
        loadDialog = new ZProgressHUD(this);
        dialog = new DuDialog(this);
        birthdayPopView = new PopupView(this);
        birthdayPopView.setCustomLayout(getWheelBirthdayView());
        birthdayPopView.setAnimToPop(R.style.AnimationFade);
        birthdayPopView.setMask(true);

        // Initial focus goes to flag_tv, and the list is made non-focusable so it cannot take
        // focus when the screen opens.
        findViewById(R.id.flag_tv).requestFocus();
        lv.setFocusable(false);
    }

    /**
     * Builds the date popup from three wheels. The day list is recalculated from the selected year
     * and month. Cancel closes the popup, and OK writes the joined selection into medicalDateTv.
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
                String year = yearList.get(yearPicker.getCurrentItemPosition());
                String month = monthList.get(monthPicker.getCurrentItemPosition());
                // The day is read from the picker's own data because that list is replaced
                // whenever the year or month changes, while yearList and monthList stay fixed.
                String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());

                // Each part keeps the suffix it was built with, so the text is the year, month and
                // day strings joined directly. postSingleData later parses this text with
                // DateUtil.yyyy_MM_dd.
                birthday = year + month + day;
                if (!TextUtils.isEmpty(birthday)) medicalDateTv.setText(birthday);
                birthdayPopView.dismiss();
            }
        });

        // Changing either the year or the month reloads the day wheel so it lists the days of that
        // month in that year.
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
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
     * Fills the wheels: years from 1971 up to and including the current year, months 1 to 12, and
     * days for the initially selected year and month.
     */
    private void setBirthdayWheelData() {
        yearList = new ArrayList<>();
        String currentYear = DateUtil.yyyy.format(new Date());
        int endYear = Integer.parseInt(currentYear);
        for (int i = 1971; i < endYear + 1; i++) {
            yearList.add(i + "年");
        }
        yearPicker.setData(yearList);
        // Starts on the middle year. With 50 years in the list, the index is (50 - 1) / 2 = 24,
        // the 25th year counting from 1971.
        yearPicker.setSelectedItemPosition((yearList.size() - 1) / 2);

        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        monthPicker.setData(monthList);
        // Must run after the year and month wheels have data, since it reads their current
        // positions.
        dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()),
                monthList.get(monthPicker.getCurrentItemPosition())));
    }

    /**
     * Inflates the keypad popup and keeps references to its keys. The listeners are attached later
     * in setListener, which therefore needs initView to have run first.
     */
    private View getKeybordPopView() {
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

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        // The adapter and list must exist before the load, because the response handler fills list
        // and notifies adapter.
        initList();
        loadSingleSurveyData(PApplication.getIndicatorCategoryId());
    }

    /**
     * Creates the empty row list shared with the adapter and handles the adapter's two callbacks:
     * tapping an option of a choice question, and tapping a numeric question's input field.
     */
    private void initList() {
        dirList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new AssessSurveyAdapter(this, list);
        lv.setAdapter(adapter);

        adapter.setListener(new AssessSurveyAdapter.OnClickSubjectListener() {
            @Override
            public void onClickSubjectListener(int parentPosition, int childPosition) {
                BaseSurveyBean.DatasBean datasBean = list.get(parentPosition);
                BaseSurveyBean.DatasBean.SubjectBean subjectBean = datasBean.getSubjectBeanList().get(childPosition);
                List<String> stringList;
                // A row with no answers yet gets a fresh list, which is stored back into the row
                // at the end.
                if (datasBean.getResultList() == null) {
                    stringList = new ArrayList<>();
                } else {
                    stringList = datasBean.getResultList();
                }

                // answerType 1 is single choice. A tap on a different option replaces the
                // selection, and a tap on the option already chosen changes nothing.
                if ((datasBean.getAnswerType() == 1) && (!stringList.contains(subjectBean.getValue()))) {
                    stringList.clear();
                    stringList.add(subjectBean.getValue());
                } else if (datasBean.getAnswerType() == 2) {
                    if (stringList.contains(subjectBean.getValue())) {
                        if (stringList.size() == 1) {
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        } else {
                            stringList.remove(subjectBean.getValue());
                        }
                    } else {
                        // Choosing the option whose text is '无' drops every other selection, so
                        // that option always stands alone.
                        if ("无".equals(subjectBean.getText())) {
                            stringList.clear();
                            stringList.add(subjectBean.getValue());
                        } else {
                            // Choosing any other option while the sole selection is the '无' option
                            // first clears that selection. For example, [无] plus a tap on option B
                            // gives [B], while [A] plus a tap on B gives [A, B].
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

                list.get(parentPosition).setResultList(stringList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInputListener(int position) {
                // Remembers which row the keypad edits, since the OK key writes into list at this
                // index.
                clickIndex = position;
                keybordPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                tagTv.setText(list.get(position).getQuestion());
                unitTv.setText(TextUtils.isEmpty(list.get(position).getRangeBean().getUnit()) ? "" :
                        list.get(position).getRangeBean().getUnit());
                if (list.get(position).getResultList() == null || list.get(position).getResultList().isEmpty()) {
                    valueTv.setText("");
                } else {
                    valueTv.setText(list.get(position).getResultList().get(0));
                    // Seeds the keypad with the stored value so that further keys extend it; a
                    // stored 12 followed by key 5 shows 125.
                    stringBuffer.append(list.get(position).getResultList().get(0));
                }

            }
        });
    }

    /**
     * Fetches the questions of one category for the current person. The category id comes from
     * PApplication on both the first load and every reload.
     */
    private void loadSingleSurveyData(String categoryId) {
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String params = "?apikey=YOUR_API_KEY&peopleId=" + peopleId + "&categoryId=" + categoryId;
        OKHttpUtil.get("https://api.survey-service.example:9000/surveyapi/v2.0.3/questions" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a code of 200 with a non-empty datas array leads to setState(3) and
                    // filled rows. Every other outcome, including a JSONException thrown from
                    // subData, ends in setState(1).
                    if (jsonObject.optInt("code") == 200) {
                        BaseSurveyBean bean = JSON.parseObject(response, BaseSurveyBean.class);
                        if (bean != null && bean.getDatas() != null && !bean.getDatas().isEmpty()) {
                            baseFrameLayout.setState(3);
                            subData(bean.getDatas());
                            setDirData(bean.getDatas().get(0).getCategoryId());
                        } else {
                            baseFrameLayout.setState(1);
                        }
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

    private void setDirData(List<AssessSurveyBean.DataBean.CategorsBean> dirData) {
        if (dirData != null)
            dirList.addAll(dirData);
    }

    /**
     * Records only the id of the loaded category in dirList.
     */
    private void setDirData(String categId) {
        AssessSurveyBean.DataBean.CategorsBean categorsBean =
                new AssessSurveyBean.DataBean.CategorsBean();
        categorsBean.setId(categId);
        dirList.add(categorsBean);
    }

    /**
     * Replaces the rows with freshly parsed beans. Any saved answer in value becomes resultList,
     * and the answer field is parsed into option beans for choice questions or into a RangeBean
     * for all others.
     */
    private void subData(List<BaseSurveyBean.DatasBean> beans) throws JSONException {
        if (!list.isEmpty()) list.clear();
        for (int i = 0; i < beans.size(); i++) {
            BaseSurveyBean.DatasBean datasBean = beans.get(i);
            String answer = datasBean.getAnswer();
            String value = datasBean.getValue();
            if (!TextUtils.isEmpty(value)) {
                // Backslashes are stripped before parsing. A saved value of {"answer":["3"]} gives
                // resultList [3], and a value without an answer array gives a null resultList.
                JSONObject jsonObject = new JSONObject(value.replace("\\", ""));
                JSONArray jsonArray = jsonObject.optJSONArray("answer");
                List<String> resultList = jsonArray == null ? null : JSON.parseArray(jsonArray.toString(), String.class);
                datasBean.setResultList(resultList);
            }

            // Types 1 and 2 carry an array of options. Any other type is treated as a numeric
            // question with a range and unit, which onClickInputListener reads.
            if (datasBean.getAnswerType() == 1 || datasBean.getAnswerType() == 2) {
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(answer.replace("\\", ""),
                        BaseSurveyBean.DatasBean.SubjectBean.class);
                datasBean.setSubjectBeanList(subjectBeanList);
            } else {
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(answer.replace("\\", ""),
                        BaseSurveyBean.DatasBean.RangeBean.class);
                datasBean.setRangeBean(rangeBean);
            }

            list.add(datasBean);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        medicalDateLayout.setOnClickListener(this);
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
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * Row edited by the keypad. It is -1 until onClickInputListener sets it, and the OK key relies
     * on it having been set.
     */
    private int clickIndex = -1;
    /**
     * Each key edits stringBuffer and then calls calculateCount, which parses the text into
     * valueCount and shows it. The OK key stores that value into the row.
     */
    View.OnClickListener OnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.key_1_tv:
                    //1
                    stringBuffer.append("1");
                    calculateCount();
                    break;
                case R.id.key_2_tv:
                    //2
                    stringBuffer.append("2");
                    calculateCount();
                    break;
                case R.id.key_3_tv:
                    //3
                    stringBuffer.append("3");
                    calculateCount();
                    break;
                case R.id.key_4_tv:
                    //4
                    stringBuffer.append("4");
                    calculateCount();
                    break;
                case R.id.key_5_tv:
                    //5
                    stringBuffer.append("5");
                    calculateCount();
                    break;
                case R.id.key_6_tv:
                    //6
                    stringBuffer.append("6");
                    calculateCount();
                    break;
                case R.id.key_7_tv:
                    //7
                    stringBuffer.append("7");
                    calculateCount();
                    break;
                case R.id.key_8_tv:
                    //8
                    stringBuffer.append("8");
                    calculateCount();
                    break;
                case R.id.key_9_tv:
                    //9
                    stringBuffer.append("9");
                    calculateCount();
                    break;
                case R.id.key_0_tv:
                    //0
                    String str1 = stringBuffer.toString();
                    // A zero is appended only to a non-empty buffer that is not exactly 0. So an
                    // empty buffer or '0' stays unchanged, while '1' becomes '10'.
                    if (!TextUtils.isEmpty(str1) && !"0".equals(str1)) { //不以0开头
                        stringBuffer.append(0);
                    }
                    calculateCount();
                    break;
                case R.id.key_dot_tv:
                    //.
                    String str = stringBuffer.toString();
                    // On an empty buffer, '0.' is appended and then the shared '.' below as well,
                    // giving '0..'. calculateCount fails to parse that and trims the last
                    // character, leaving '0.' with value 0. A second dot in a buffer is ignored by
                    // returning early.
                    if (TextUtils.isEmpty(str)) {
                        stringBuffer.append("0.");
                    } else if (str.contains(".")) {
                        return;
                    }
                    stringBuffer.append(".");
                    calculateCount();
                    break;
                case R.id.key_ac_layout:
                    //AC
                    if (stringBuffer.length() > 0) stringBuffer.delete(0, stringBuffer.length());
                    calculateCount();
                    break;
                case R.id.key_ok_btn:
                    //OK
                    if (valueCount > 0) {
                        List<String> stringList = list.get(clickIndex).getResultList();
                        if (stringList == null) stringList = new ArrayList<>();
                        stringList.clear();
                        // The float is turned into a string by concatenation, so a typed 12 is
                        // saved as '12.0'.
                        stringList.add(valueCount + "");
                        list.get(clickIndex).setResultList(stringList);
                        adapter.notifyDataSetChanged();

                        if (stringBuffer.length() > 0) stringBuffer.delete(0, stringBuffer.length());
                        valueTv.setText("");
                    }
                    // Dismissing also fires the dismiss listener set in initView, which empties
                    // stringBuffer.
                    keybordPopView.dismiss();
                    break;
            }
        }
    };

    /**
     * Number last parsed from stringBuffer by calculateCount, reset to 0 at the start of each
     * calculation.
     */
    float valueCount = 0;

    /**
     * Parses the buffer into valueCount and shows the text. On a parse failure, the last typed
     * character is removed and the shorter text is parsed again, so the display shows the text
     * that was parsed.
     */
    private void calculateCount() {
        String str = stringBuffer.toString();
        valueCount = 0;
        // An empty buffer leaves valueCount at 0 and clears the display.
        if (TextUtils.isEmpty(str)) {
            valueTv.setText(str);
        } else {
            try {
                valueCount = Float.parseFloat(str);
            } catch (Exception e) {
                e.fillInStackTrace();
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                str = stringBuffer.toString();
                valueCount = Float.parseFloat(str);
            }
            valueTv.setText(str);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.medical_date_layout:
                // Opens the date wheel popup at the bottom of baseFrameLayout.
                birthdayPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        // Back closes the screen without saving anything.
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        // Saving goes ahead only when both the centre name and the date text are filled in. A
        // ParseException from reading the date text ends in the failure message.
        if (isNameOrDate()) {
            try {
                postSingleData();
            } catch (ParseException e) {
                loadDialog.dismissWithFailure("保存失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the name first, then the date, and shows one toast for the first missing field. It
     * also stores both texts in fields that postSingleData reads.
     */
    private boolean isNameOrDate() {
        boolean flag = false;
        name = medicalNameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写体检单位名称");
        } else {
            date = medicalDateTv.getText().toString();
            if (TextUtils.isEmpty(date)) {
                ToastUtil.showShort("请选择体检日期");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    private void postSingleData() throws ParseException {
        // Without a connection nothing is checked or sent; a toast is shown instead.
        if (NetUtils.isConnected(this)) {
            // Every row must have at least one answer. At the first empty row a dialog is shown
            // and the save stops. Confirming the dialog scrolls the list to the first empty row.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty()) {
                    dialog.setDialogDefaultLayout("您当前体检报告内容未完成，请完成所有内容");
                    dialog.show();
                    dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                        @Override
                        public void onDialogConfirmListener() {
                            dialog.dismiss();

                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty()) {
                                    lv.smoothScrollToPosition(i);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void onDialogCancelListener() {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }

            loadDialog.setMessage("加载中...");
            loadDialog.show();
            String json = "";

            // The request body holds the person id, the mobile user name, the centre name and the
            // date as epoch milliseconds, plus one CateAnswersBean with the category of the first
            // row.
            RequestPostHandworkReportBean postBean = new RequestPostHandworkReportBean();
            postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            postBean.setMobile(AppConfig.getInstance().getMyUsername());
            postBean.setPeCenterName(name);
            // Throws a ParseException, caught in rightOnClickListener, if the date text does not
            // match DateUtil.yyyy_MM_dd.
            postBean.setPeDate(DateUtil.yyyy_MM_dd.parse(date).getTime());

            List<RequestPostHandworkReportBean.CateAnswersBean> cateAnswersBeanList = new ArrayList<>();
            RequestPostHandworkReportBean.CateAnswersBean cateAnswersBean = new RequestPostHandworkReportBean.CateAnswersBean();

            List<RequestPostHandworkReportBean.CateAnswersBean.AnswersBean> answersBeanList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<String> stringList = list.get(i).getResultList();

                // After the check above every row has answers, so each row becomes one AnswersBean
                // holding its questionId, its dataId and its values in buildAnswer's JSON form.
                if (stringList != null && !stringList.isEmpty()) {
                    RequestPostHandworkReportBean.CateAnswersBean.AnswersBean answersBean = new RequestPostHandworkReportBean.CateAnswersBean.AnswersBean();
                    answersBean.setQuestionId(list.get(i).getQuestionId());
                    answersBean.setId(list.get(i).getDataId());
                    answersBean.setValue(buildAnswer(stringList));

                    answersBeanList.add(answersBean);
                }
            }

            // answersBeanList is empty only when list is empty. In that case json stays an empty
            // string, and that is what is posted.
            if (!answersBeanList.isEmpty()) {
                cateAnswersBean.setCatetoryId(list.get(0).getCategoryId());
                cateAnswersBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                cateAnswersBean.setAnswers(answersBeanList);
                cateAnswersBeanList.add(cateAnswersBean);
                postBean.setCateAnswers(cateAnswersBeanList);
                json = gson.toJson(postBean);
            }

            OKHttpUtil.post("https://api.survey-service.example:9000/integrateapi/v2.0.1/pedatas/handwork", json, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("保存失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("code") == 200) {
                            loadDialog.dismissWithSuccess("保存成功");
                            // Posts EventInputReport on the default EventBus for any subscriber.
                            // The screen then closes 400 ms later instead of at once.
                            EventBus.getDefault().post(new EventInputReport());
                            baseFrameLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 400);
                        } else
                            loadDialog.dismissWithFailure("保存失败");
                    } catch (JSONException e) {
                        loadDialog.dismissWithFailure("保存失败");
                        e.printStackTrace();
                    }
                }
            });

        } else {
            ToastUtil.showShort("无网络连接");
        }
    }

    /**
     * Builds the answer text in the same {"answer":[...]} shape that subData reads back. For
     * example, [1, 3] gives {"answer":["1","3"]}, and an empty list gives {"answer":[]}.
     */
    private String buildAnswer(List<String> stringList) {
        String result = "{\"answer\":[";
        for (int k = 0; k < stringList.size(); k++) {
            result += "\"" + stringList.get(k) + "\"";
            if (k < stringList.size() - 1)
                result += ",";
        }
        result += "]}";
        return result;
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadSingleSurveyData(PApplication.getIndicatorCategoryId());
    }
}
