/*
 * Shows and edits a person's health record: identity fields taken from the stored user data, plus
 * survey questions fetched from a remote survey service and grouped by category into one recycler
 * list. initData builds the list and calls loadData, and a successful response goes through
 * parsing. parsing decodes each question's options and saved answers, sorts the questions into
 * per-category lists, and then setData flattens them into BasicBean rows. Tapping a row sets
 * clickIndex and opens one of three popups; its confirm handler writes back into the row and, for
 * survey questions, into the question at surveyIndex, raising isEditDocument or isEditSurvey. The
 * action bar's right button toggles edit mode, and its second press saves through saveDocument and
 * saveSurvey, whose callbacks report to dismissDialog until every sent request has succeeded.
 */
package com.tordania.ui.document.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.BasicInformationAdapter;
import com.tordania.ui.document.bean.BasicBean;
import com.tordania.ui.document.bean.BasicSurveyBean;
import com.tordania.ui.document.bean.BasicSurveyModelBean;
import com.tordania.ui.document.bean.RequestPostBaseSurveyBean;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventBasic;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.DuDialog;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own action bar listener: the left button guards unsaved edits and the right button
 * drives the edit/save toggle in editBasic.
 */
public class BasicInformationActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    public static final int MODULE_HISTORY_DISEASE = 1;  //既往疾病史
    public static final int MODULE_HISTORY_SURGERY = 2;  //既往手术史
    public static final int MODULE_HISTORY_TRAUMA = 3;  //既往外伤史
    public static final int MODULE_HISTORY_BLOOD = 4;  //既往输血史
    public static final int MODULE_HISTORY_FAMILY = 5;  //家族史

    private Actionbar mActionbar;
    private RecyclerView mRecyclerView;
    /**
     * Flat list of rows the adapter renders; setData rebuilds it wholesale and the popup confirm
     * handlers edit single entries in place through clickIndex.
     */
    private List<BasicBean> mDatas;
    private BasicInformationAdapter mAdapter;
    /**
     * Three popups built once in initView and reused for every row: free text, a single-column
     * wheel, and year/month/day wheels.
     */
    private PopupView inputPop, checkPop, datePop;
    private ClearEditText popEdit;
    private WheelPicker checkPicker;
    /**
     * Items of the single wheel; setEditData refills it on each tap and the wheel's confirm
     * handler reads it back by picker index, so the two must stay in step.
     */
    private List<String> checkList;
    private WheelPicker yearPicker, monthPicker, dayPicker;
    private List<String> yearList, monthList;
    private ZProgressHUD loadDialog;
    private DuDialog hintDialog;
    /**
     * False while viewing; editBasic flips it and copies it into the adapter, which uses it when
     * rendering rows.
     */
    private boolean editFlag = false;
    /**
     * Wheel index chosen for gender, 0 or 1; -1 means nothing was chosen on this screen, which
     * both saveDocument and the required-field check in editBasic rely on.
     */
    private int sex = -1;
    /**
     * Values entered on this screen; they stay null until their popup confirms, and saveDocument
     * copies only the non-empty ones into the user data.
     */
    private String name, birthday, idcard, phone;
    /**
     * Row in mDatas being edited, set by onEditSingleClickListener before any popup opens.
     */
    private int clickIndex = -1;
    /**
     * Index into mSurveyList of the question being edited, set by setEditData when a row title
     * matches a question text.
     */
    private int surveyIndex = -1;
    private boolean isEditDocument = false;   //档案是否更改
    private boolean isEditSurvey = false;   //问卷是否更改


    @Override
    protected int setContentView() {
        return R.layout.activity_basic_information;
    }

    @Override
    protected void initView() {
        // The popup layouts are inflated here, so popEdit, checkPicker and the date pickers exist
        // before any row can be tapped; the EventBus registration at the end is paired with the
        // unregister in onDestroy.
        mActionbar = (Actionbar) findViewById(R.id.actionbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        inputPop = new PopupView(this);
        inputPop.setCustomLayout(this.getInputPopView());
        inputPop.setMask(true);
        inputPop.setWindowInputMode(true);

        checkPop = new PopupView(this);
        checkPop.setCustomLayout(this.getWheelOneView());
        checkPop.setAnimToPop(R.style.AnimationFade);
        checkPop.setMask(true);

        datePop = new PopupView(this);
        datePop.setCustomLayout(this.getWheelBirthdayView());
        datePop.setAnimToPop(R.style.AnimationFade);
        datePop.setMask(true);

        loadDialog = new ZProgressHUD(this);

        hintDialog = new DuDialog(this);
        // Shown by leftOnClickListener when there are unsaved edits; confirming closes the screen
        // without saving, and cancelling only closes the dialog.
        hintDialog.setDialogDefaultLayout("您的信息还没有保存，确定要离开吗？");
        hintDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                hintDialog.dismiss();
                BasicInformationActivity.this.finish();
            }

            @Override
            public void onDialogCancelListener() {
                hintDialog.dismiss();
            }
        });
        EventBus.getDefault().register(this);

    }

    /**
     * 文本输入弹窗（姓名、身份证号、电话及问卷填空）
     */
    private View getInputPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_name_view, null);
        popEdit = (ClearEditText) view.findViewById(R.id.name_edit);
        TextView okTv = (TextView) view.findViewById(R.id.name_ok_tv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is shared by every text row, so the target field is chosen
                // from the tapped row's title; any other title is treated as a survey fill-in
                // question located by surveyIndex.
                if ("*姓名".equals(mDatas.get(clickIndex).getName())) {
                    name = popEdit.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort("姓名不能为空");
                        return;
                    }
                    isEditDocument = true;
                    mDatas.get(clickIndex).setContent(name);
                } else if ("*身份证号".equals(mDatas.get(clickIndex).getName())) {
                    idcard = popEdit.getText().toString();
                    if (TextUtils.isEmpty(idcard)) {
                        ToastUtil.showShort("身份证号不能为空");
                        return;
                    }
                    // An empty value and one failing StringUtil.personIdValidation both return
                    // early, keeping the popup open so the user can correct the input.
                    if (!StringUtil.personIdValidation(idcard)) {
                        ToastUtil.showShort("请输入正确的身份证号码");
                        return;
                    }
                    isEditDocument = true;
                    mDatas.get(clickIndex).setContent(idcard);
                } else if ("本人电话".equals(mDatas.get(clickIndex).getName())) {
                    phone = popEdit.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShort("本人电话不能为空");
                        return;
                    }
                    if (!StringUtil.isPhone(phone)) {
                        ToastUtil.showShort("请输入正确的号码");
                        return;
                    }
                    isEditDocument = true;
                    mDatas.get(clickIndex).setContent(phone);
                } else {
                    // For a survey fill-in the previous answer is replaced: the result list is
                    // created if absent, cleared, and then holds only the new text, which also
                    // becomes the row's content.
                    BasicSurveyBean.DataBean.QuestionsBean bean = mSurveyList.get(surveyIndex);
                    List<String> resultList = bean.getResultList();
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    if (!resultList.isEmpty()) {
                        resultList.clear();
                    }
                    String value = popEdit.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.showShort(bean.getQuestion() + "不能为空");
                        return;
                    }
                    resultList.add(value);
                    bean.setResultList(resultList);
                    mSurveyList.set(surveyIndex, bean);
                    mDatas.get(clickIndex).setContent(value);
                }
                isEditSurvey = true;
                KeyBoardUtils.closeKeybord(popEdit, BasicInformationActivity.this);
                inputPop.dismiss();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the area around the input closes the keyboard and the popup without storing
        // anything.
        view.findViewById(R.id.input_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(popEdit, BasicInformationActivity.this);
                inputPop.dismiss();
            }
        });
        return view;
    }

    /**
     * 单列滚轮选择（性别及问卷选项）
     */
    private View getWheelOneView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_my_data_alter_one_wheel_view, null);
        checkPicker = (WheelPicker) view.findViewById(R.id.pick);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPop.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender rows are handled first; every other title reaching this wheel belongs to
                // the survey question at surveyIndex.
                if ("*性别".equals(mDatas.get(clickIndex).getName())) {
                    // Wheel position 0 maps to 男 and 1 to 女, and sex keeps the raw index, so
                    // saveDocument sends "0" or "1". This matches setData, which turns a stored 0
                    // back into 男.
                    mDatas.get(clickIndex).setContent(checkPicker.getCurrentItemPosition() == 0 ? "男" : "女");
                    sex = checkPicker.getCurrentItemPosition();
                    checkPop.dismiss();
                    mAdapter.notifyDataSetChanged();
                    isEditDocument = true;
                } else {
                    BasicSurveyBean.DataBean.QuestionsBean bean = mSurveyList.get(surveyIndex);
                    List<String> resultList = bean.getResultList();
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    // Single-choice and range answers replace the earlier one, so the list is
                    // cleared unless the question is multiple choice (answer type 2).
                    if (!resultList.isEmpty() && bean.getAnswerType() != 2) {
                        resultList.clear();
                    }
                    // For single choice the wheel shows option texts, so the chosen text is looked
                    // up among the options and that option's value, not its text, is stored; the
                    // row displays the text.
                    if (bean.getAnswerType() == 1) {
                        String text = checkList.get(checkPicker.getCurrentItemPosition());
                        mDatas.get(clickIndex).setContent(text);
                        for (int i = 0; i < bean.getSubjectBeanList().size(); i++) {
                            if (text.equals(bean.getSubjectBeanList().get(i).getText())) {
                                resultList.add(bean.getSubjectBeanList().get(i).getValue());
                                LogUtil.d("value->" + bean.getSubjectBeanList().get(i).getValue() + ",text->" + bean.getSubjectBeanList().get(i).getText());
                                break;
                            }
                        }
                    } else if (bean.getAnswerType() == 2) {
                        LogUtil.d("多选");
                    } else {
                        // Range wheel items carry the unit, and stripping it keeps only the
                        // number: with unit "cm" and item "170cm", the stored answer is "170"
                        // while the row shows "170cm".
                        String value = checkList.get(checkPicker.getCurrentItemPosition());
                        resultList.add(value.replace(bean.getRangeBean().getUnit(), ""));
                        mDatas.get(clickIndex).setContent(value);
                    }
                    // Writing the list back onto the question is what lets saveSurvey pick it up
                    // for that question's category.
                    bean.setResultList(resultList);
                    mSurveyList.set(surveyIndex, bean);
                    isEditSurvey = true;
                    checkPop.dismiss();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    /**
     * 出生日期
     */
    private View getWheelBirthdayView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_birthday_wheel_view, null);
        yearPicker = (WheelPicker) view.findViewById(R.id.pick_year);
        monthPicker = (WheelPicker) view.findViewById(R.id.pick_month);
        dayPicker = (WheelPicker) view.findViewById(R.id.pick_day);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePop.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year and month texts come from the lists built in setBirthdayWheelData; the day
                // comes from the picker's own data, which the selection listeners below replace
                // whenever the year or month changes.
                String year = yearList.get(yearPicker.getCurrentItemPosition());
                String month = monthList.get(monthPicker.getCurrentItemPosition());
                String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());
                // The three parts are joined with their suffixes, and saveDocument later converts
                // a value shaped like N年M月D日 into N-M-D.
                birthday = year + month + day;
                if (!TextUtils.isEmpty(birthday)) {
                    isEditDocument = true;
                    mDatas.get(clickIndex).setContent(birthday);
                    mAdapter.notifyDataSetChanged();
                }
                datePop.dismiss();
            }
        });

        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The day list is rebuilt from the newly selected year and the month currently
                // shown, so the day wheel follows the chosen month.
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(position), monthList.get(monthPicker.getCurrentItemPosition())));
            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Same refresh for a month change, using the year currently shown.
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(position)));
            }
        });

        setBirthdayWheelData();
        return view;
    }

    private void setBirthdayWheelData() {
        //年
        yearList = new ArrayList<>();
        // Years run from 1900 through the current year inclusive. The wheel starts on the middle
        // entry, index (size - 1) / 2, so a list of 125 entries opens on index 62.
        String yearStr = DateUtil.yyyy.format(new Date());
        int year = Integer.parseInt(yearStr);
        for (int i = 1900; i < year + 1; i++) {
            yearList.add(i + "年");
        }
        yearPicker.setData(yearList);
        yearPicker.setSelectedItemPosition((yearList.size() - 1) / 2);
        //月
        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        // The day wheel is filled once here from the initial year and month positions; later
        // changes go through the selection listeners.
        monthPicker.setData(monthList);
        //日
        dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(monthPicker.getCurrentItemPosition())));
    }


    @Override
    protected void initData() {
        // initRecycler must run first because it creates the lists that loadData's callback clears
        // and fills.
        initRecycler();
        loadData();
    }

    private List<BasicSurveyBean.DataBean.CategorsBean> mDirList;  //问卷数据分类
    private List<BasicSurveyBean.DataBean.QuestionsBean> mSurveyList;  //问卷数据

    private List<BasicSurveyBean.DataBean.QuestionsBean> mBasicList;  //基本信息
    private List<BasicSurveyBean.DataBean.QuestionsBean> mContactList;  //联系信息
    private List<BasicSurveyBean.DataBean.QuestionsBean> mDiseaseList;  //既往疾病史
    private List<BasicSurveyBean.DataBean.QuestionsBean> mSurgeryList;  //既往手术史
    private List<BasicSurveyBean.DataBean.QuestionsBean> mTraumaList;  //既往外伤史
    private List<BasicSurveyBean.DataBean.QuestionsBean> mBloodList;  //既往输血史
    private List<BasicSurveyBean.DataBean.QuestionsBean> mFamilyList;  //家族史
    private List<BasicSurveyBean.DataBean.QuestionsBean> mOtherList;  //其他
    private List<BasicSurveyBean.DataBean.QuestionsBean> mLifeList;  //生活环境

    private void initRecycler() {
        mDirList = new ArrayList<>();
        mSurveyList = new ArrayList<>();

        mBasicList = new ArrayList<>();
        mContactList = new ArrayList<>();
        mDiseaseList = new ArrayList<>();
        mSurgeryList = new ArrayList<>();
        mTraumaList = new ArrayList<>();
        mBloodList = new ArrayList<>();
        mFamilyList = new ArrayList<>();
        mOtherList = new ArrayList<>();
        mLifeList = new ArrayList<>();

        mDatas = new ArrayList<>();
        mAdapter = new BasicInformationAdapter(this, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Module clicks open BasicSurveyActivity for a whole history section, while single clicks
        // edit one row in place through the popups.
        mAdapter.setOnEditClickListener(new BasicInformationAdapter.OnEditClickListener() {
            @Override
            public void onEditModuleClickListener(int position) {
                // The section is read from the row before the clicked position. Tag types 3 to 7
                // pick the matching per-category list; any other tag leaves the title empty and
                // the bean's list unset.
                int tagType = mDatas.get(position - 1).getTagType();
                String moduleTitle = "";
                BasicSurveyModelBean bean = new BasicSurveyModelBean();
                if (3 == tagType) {
                    moduleTitle = "既往疾病史";
                    bean.setList(mDiseaseList);
                } else if (4 == tagType) {
                    moduleTitle = "既往手术史";
                    bean.setList(mSurgeryList);
                } else if (5 == tagType) {
                    moduleTitle = "既往外伤史";
                    bean.setList(mTraumaList);
                } else if (6 == tagType) {
                    moduleTitle = "既往输血史";
                    bean.setList(mBloodList);
                } else if (7 == tagType) {
                    moduleTitle = "家族史";
                    bean.setList(mFamilyList);
                }
                LogUtil.d("点击的模块内容->" + moduleTitle);

                Bundle bundle = new Bundle();
                bundle.putString("title", moduleTitle);
                // The section's questions travel in the bundle inside a Serializable
                // BasicSurveyModelBean, together with the section title.
                bundle.putSerializable("data", bean);
                ActivitySkipUtil.skip(BasicInformationActivity.this, BasicSurveyActivity.class, bundle);
            }

            @Override
            public void onEditSingleClickListener(int position) {
                LogUtil.d("点击的单条内容->" + mDatas.get(position).getName());
                String title = mDatas.get(position).getName();
                clickIndex = position;
                setEditData(title);
            }
        });


    }

    private void setEditData(String title) {
        // checkList is created on first use and emptied on every tap, so options from a previously
        // tapped row never remain in the wheel.
        if (checkList == null) {
            checkList = new ArrayList<>();
        }
        if (!checkList.isEmpty()) {
            checkList.clear();
        }

        // The input popup's hint shows the tapped row's title, and its text starts empty for every
        // row, including survey fill-ins.
        popEdit.setHintTxt(title);
        popEdit.setText("");

        //基本信息
        if ("*姓名".equals(title)) {
            inputPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            KeyBoardUtils.openKeybord(popEdit, this);
        } else if ("*性别".equals(title)) {
            checkList.add("男");
            checkList.add("女");
            checkPicker.setData(checkList);
            checkPicker.setSelectedItemPosition(0);
            checkPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if ("*出生日期".equals(title)) {
            datePop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if ("*身份证号".equals(title)) {
            // When the stored user state is 20, the ID number row does not open and only a toast
            // is shown.
            if (AppConfig.getInstance().getUserData().getState() == 20) {
                ToastUtil.showShort("身份证号一经填写，暂时不支持修改哦");
            } else {
                inputPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                KeyBoardUtils.openKeybord(popEdit, this);
            }
        } else if ("本人电话".equals(title)) {
            inputPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            KeyBoardUtils.openKeybord(popEdit, this);
        } else {
            // Remaining titles are survey questions, found by matching question text to the row
            // title; the first match sets surveyIndex and picks the popup by answer type.
            for (int i = 0; i < mSurveyList.size(); i++) {
                BasicSurveyBean.DataBean.QuestionsBean bean = mSurveyList.get(i);
                if (bean.getQuestion().equals(title)) {
                    surveyIndex = i;
                    // Single and multiple choice both fill the one-column wheel with option texts
                    // and start on the first option.
                    if (bean.getAnswerType() == 1 || bean.getAnswerType() == 2) {
                        for (int j = 0; j < bean.getSubjectBeanList().size(); j++) {
                            checkList.add(bean.getSubjectBeanList().get(j).getText());
                        }
                        checkPicker.setData(checkList);
                        checkPicker.setSelectedItemPosition(0);
                        checkPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        break;
                    } else {
                        // Integer ranges become wheel items from low through height inclusive with
                        // the unit appended. With low 1, height 3 and unit "cm", the items are
                        // 1cm, 2cm and 3cm, and index 3 / 2 = 1 is preselected. Other range types
                        // fall back to free text.
                        if ("int".equals(bean.getRangeBean().getDtype())) {
                            int low = Integer.parseInt(bean.getRangeBean().getLow());
                            int height = Integer.parseInt(bean.getRangeBean().getHeight());
                            for (int k = low; k < height + 1; k++) {
                                checkList.add(k + bean.getRangeBean().getUnit());
                            }
                            checkPicker.setData(checkList);
                            checkPicker.setSelectedItemPosition(checkList.size() / 2);
                            checkPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            break;
                        } else {
                            inputPop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            KeyBoardUtils.openKeybord(popEdit, this);
                            break;
                        }
                    }
                }
            }
        }

    }

    private void loadData() {
        // The request is built from the person id in the stored user data and the category id held
        // by PApplication.
        String uid = AppConfig.getInstance().getUserData().getPeopleId();
        String params = "?apikey=YOUR_API_KEY&catePid=" + PApplication.getArchivesCategoryId();
        OKHttpUtil.get(String.format("https://api.survey-service.example:9000/surveyapi/v2.0.3/peoples/%s/questions", uid) + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException ex) {
                // A network failure puts the base frame into state 1, the same state every failed
                // or empty response below uses; onAnewLoadListener calls loadData again.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String encryptStr) {
                try {
                    // The body is first read with org.json only to check the code; the typed
                    // fastjson parse happens only for code 200.
                    JSONObject jsontObj = new JSONObject(encryptStr);
                    int code = jsontObj.optInt("code");
                    if (code == 200) {
                        BasicSurveyBean bean = JSON.parseObject(encryptStr, BasicSurveyBean.class);
                        if (bean == null || bean.getData() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            // parsing can throw JSONException on a malformed value field, and the
                            // catch below turns that into the same failure state.
                            parsing(bean.getData());
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    baseFrameLayout.setState(1);
                }
            }
        });
    }


    private void setData() {
        // Rebuilds every row from scratch: identity rows from the stored user data, then nine
        // sections in fixed order. The first BasicBean argument is 1 for section headers, 2 for
        // two-column caption rows and 3 for value rows; the second is the section's tag type,
        // which the module click handler reads.
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        //基本信息
        BasicBean basicBean = new BasicBean(1, 1, "基本信息", "");
        mDatas.add(basicBean);
        //-------------基本信息start-------------
        String name = AppConfig.getInstance().getUserData().getName();
        String sex = AppConfig.getInstance().getUserData().getSex();
        String birthday = AppConfig.getInstance().getUserData().getBirthday();
        String idCard = AppConfig.getInstance().getUserData().getIdcardno();
        for (int i = 0; i < 4; i++) {
            BasicBean bean = null;
            switch (i) {
                case 0:  //姓名
                    bean = new BasicBean(3, 1, "*姓名", name);
                    break;
                case 1:  //性别
                    // A stored sex of "0" shows 男 and any other number shows 女; an empty value
                    // shows nothing.
                    bean = new BasicBean(3, 1, "*性别", TextUtils.isEmpty(sex) ? "" : (Integer.parseInt(sex) == 0 ? "男" : "女"));
                    break;
                case 2:  //出生日期
                    bean = new BasicBean(3, 1, "*出生日期", birthday);
                    break;
                case 3:  //身份证
                    bean = new BasicBean(3, 1, "*身份证号", idCard);
                    break;
            }
            mDatas.add(bean);
        }
        // Loop index i maps to tag type i + 1. Each case appends its section header, plus a
        // caption row for the history and family sections, before that section's question rows are
        // added.
        for (int i = 0; i < 9; i++) {
            int tagTpype = 0;
            List<BasicSurveyBean.DataBean.QuestionsBean> datas = null;

            switch (i) {
                case 0:
                    tagTpype = 1;
                    datas = mBasicList;
                    break;
                case 1:
                    tagTpype = 2;
                    datas = mContactList;
                    BasicBean basicBean1 = new BasicBean(1, 2, "联系信息", "");
                    mDatas.add(basicBean1);
                    // The phone row comes from the stored user data and sits in the contact
                    // section ahead of the contact questions.
                    BasicBean basicBean2 = new BasicBean(3, 2, "本人电话", AppConfig.getInstance().getUserData().getMobile());
                    mDatas.add(basicBean2);
                    break;
                case 2:
                    tagTpype = 3;
                    datas = mDiseaseList;
                    BasicBean basicBean3 = new BasicBean(1, 3, "既往疾病史", "");
                    mDatas.add(basicBean3);
                    BasicBean basicBean4 = new BasicBean(2, 3, "疾病名称", "确诊时间");
                    mDatas.add(basicBean4);
                    break;
                case 3:
                    tagTpype = 4;
                    datas = mSurgeryList;
                    BasicBean basicBean5 = new BasicBean(1, 4, "既往手术史", "");
                    mDatas.add(basicBean5);
                    BasicBean basicBean6 = new BasicBean(2, 4, "手术名称", "时间");
                    mDatas.add(basicBean6);
                    break;
                case 4:
                    tagTpype = 5;
                    datas = mTraumaList;
                    BasicBean basicBean7 = new BasicBean(1, 5, "既往外伤史", "");
                    mDatas.add(basicBean7);
                    BasicBean basicBean8 = new BasicBean(2, 5, "外伤名称", "时间");
                    mDatas.add(basicBean8);
                    break;
                case 5:
                    tagTpype = 6;
                    datas = mBloodList;
                    BasicBean basicBean9 = new BasicBean(1, 6, "既往输血史", "");
                    mDatas.add(basicBean9);
                    BasicBean basicBean10 = new BasicBean(2, 6, "输血原因", "时间");
                    mDatas.add(basicBean10);
                    break;
                case 6:
                    tagTpype = 7;
                    datas = mFamilyList;
                    BasicBean basicBean11 = new BasicBean(1, 7, "家族史", "");
                    mDatas.add(basicBean11);
                    BasicBean basicBean12 = new BasicBean(2, 7, "关系", "疾病名称");
                    mDatas.add(basicBean12);
                    break;
                case 7:
                    tagTpype = 8;
                    datas = mOtherList;
                    BasicBean basicBean13 = new BasicBean(1, 8, "其他", "");
                    mDatas.add(basicBean13);
                    break;
                case 8:
                    tagTpype = 9;
                    datas = mLifeList;
                    BasicBean basicBean14 = new BasicBean(1, 9, "生活环境", "");
                    mDatas.add(basicBean14);
                    break;
            }
            // Questions are sorted in place by their order field, which also decides which
            // question datas.get(0) returns below.
            Collections.sort(datas, new SortComparator());  //排序
            if (tagTpype == 3 || tagTpype == 4 || tagTpype == 5 || tagTpype == 6) {
                // In the four history sections, the first question after sorting holds the
                // selected options. Each selected value is matched to its option, and an option
                // with follow-up questions points, through the first id in getShowQuestions, to
                // another question in the same section.
                BasicSurveyBean.DataBean.QuestionsBean bean = datas.get(0);  //既往史 直接在第一个元素中取值
                List<String> valueList = bean.getResultList();
                if (valueList != null && !valueList.isEmpty()) {
                    LogUtil.d("答案选项->" + valueList.size());
                    for (int v = 0; v < valueList.size(); v++) {
                        for (int z = 0; z < bean.getSubjectBeanList().size(); z++) {
                            if (valueList.get(v).equals(bean.getSubjectBeanList().get(z).getValue())) {
                                if (bean.getSubjectBeanList().get(z).getShowQuestions() != null && !bean.getSubjectBeanList().get(z).getShowQuestions().isEmpty()) {
                                    for (int x = 0; x < datas.size(); x++) {
                                        if (bean.getSubjectBeanList().get(z).getShowQuestions().get(0).equals(datas.get(x).getQuestionId())) {
                                            // If the follow-up is not type 3, each of its answers
                                            // is matched to an option. An option with its own
                                            // follow-up becomes a row titled with that option's
                                            // text, whose content is the first answer of the
                                            // second follow-up; otherwise the row has null
                                            // content.
                                            if (datas.get(x).getAnswerType() != 3) {
                                                for (int b = 0; b < datas.get(x).getResultList().size(); b++) {
                                                    for (int w = 0; w < datas.get(x).getSubjectBeanList().size(); w++) {
                                                        if (datas.get(x).getResultList().get(b).equals(datas.get(x).getSubjectBeanList().get(w).getValue())) {
                                                            if (datas.get(x).getSubjectBeanList().get(w).getShowQuestions() != null && !datas.get(x).getSubjectBeanList().get(w).getShowQuestions().isEmpty()) {
                                                                for (int n = 0; n < datas.size(); n++) {
                                                                    if (datas.get(x).getSubjectBeanList().get(w).getShowQuestions().get(0).equals(datas.get(n).getQuestionId())) {
                                                                        BasicBean bb = new BasicBean(3, tagTpype, datas.get(x).getSubjectBeanList().get(w).getText(), datas.get(n).getResultList().get(0));
                                                                        mDatas.add(bb);
                                                                        break;
                                                                    }
                                                                }
                                                            } else {
                                                                BasicBean bb = new BasicBean(3, tagTpype, datas.get(x).getSubjectBeanList().get(w).getText(), null);
                                                                mDatas.add(bb);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A type 3 follow-up gives a single row titled with
                                                // the first question's option text, with the
                                                // follow-up's first answer as content.
                                                BasicBean bb = new BasicBean(3, tagTpype, bean.getSubjectBeanList().get(z).getText(), datas.get(x).getResultList().get(0));
                                                mDatas.add(bb);
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    // An option with no follow-up becomes a row holding only its
                                    // text, with null content.
                                    BasicBean bb = new BasicBean(3, tagTpype, bean.getSubjectBeanList().get(z).getText(), null);
                                    mDatas.add(bb);
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                // Other sections show one row per question: choice answers are mapped back from
                // values to option texts and joined with no separator, and other answers are
                // joined as stored.
                for (int q = 0; q < datas.size(); q++) {
                    StringBuilder content = new StringBuilder();

                    if (datas.get(q).getResultList() != null && !datas.get(q).getResultList().isEmpty()) {
                        if (datas.get(q).getAnswerType() == 1 || datas.get(q).getAnswerType() == 2) {
                            for (int z = 0; z < datas.get(q).getResultList().size(); z++) {
                                for (int w = 0; w < datas.get(q).getSubjectBeanList().size(); w++) {
                                    if (datas.get(q).getResultList().get(z).equals(datas.get(q).getSubjectBeanList().get(w).getValue())) {
                                        content.append(datas.get(q).getSubjectBeanList().get(w).getText());
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (int z = 0; z < datas.get(q).getResultList().size(); z++) {
                                content.append(datas.get(q).getResultList().get(z));
                            }
                        }
                    }

                    String title = datas.get(q).getQuestion();
                    // Height, weight and waist get the range unit appended, so a stored "170" with
                    // unit "cm" shows as "170cm".
                    if ("身高".equals(title) || "体重".equals(title) || "腰围".equals(title)) {
                        if (datas.get(q).getRangeBean() != null) {
                            content.append(datas.get(q).getRangeBean().getUnit());
                        }
                    }
                    BasicBean bean = new BasicBean(3, tagTpype, title, content.toString());
                    mDatas.add(bean);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // State 3 is set only here, after every row has been added and the adapter notified.
        baseFrameLayout.setState(3);
    }

    /**
     * Sorts questions in ascending order of getOrder by subtracting the two order values.
     */
    public class SortComparator implements Comparator<BasicSurveyBean.DataBean.QuestionsBean> {

        @Override
        public int compare(BasicSurveyBean.DataBean.QuestionsBean o1, BasicSurveyBean.DataBean.QuestionsBean o2) {
            return o1.getOrder() - o2.getOrder();
        }
    }

    private void parsing(BasicSurveyBean.DataBean dataBean) throws JSONException {
        // Both categories and questions are required; if either is missing, the screen enters the
        // failure state and the current lists are left as they were.
        if (dataBean.getCategors() == null || dataBean.getQuestions() == null) {
            baseFrameLayout.setState(1);
        } else {
            if (!mDirList.isEmpty()) {
                mDirList.clear();
            }
            mDirList.addAll(dataBean.getCategors());

            if (!mSurveyList.isEmpty()) {
                mSurveyList.clear();
            }
            for (int d = 0; d < dataBean.getQuestions().size(); d++) {
                BasicSurveyBean.DataBean.QuestionsBean questionsBean = dataBean.getQuestions().get(d);
                String answer = questionsBean.getAnswer();  //数据选项
                String value = questionsBean.getValue();  //数据
                if (!TextUtils.isEmpty(value)) {
                    // value is a JSON object with an "answer" array, e.g. {"answer":["1","2"]}.
                    // The string is parsed as is. The array becomes the bean's
                    // result list, the same shape buildAnswer writes back.
                    JSONObject jsonObject = new JSONObject(value);
                    JSONArray jsonArray = jsonObject.optJSONArray("answer");
                    // A value without an answer array sets the result list to null, which setData
                    // and saveSurvey treat as unanswered.
                    List<String> valueList = jsonArray == null ? null : JSON.parseArray(jsonArray.toString(), String.class);
                    questionsBean.setResultList(valueList);
                }

                if (questionsBean.getAnswerType() == 1 || questionsBean.getAnswerType() == 2) {  //单选题、多选题
                    // Choice questions carry their options as a JSON array in answer, and range
                    // questions carry a JSON object; newlines and backslashes are stripped before
                    // fastjson parses them.
                    List<BasicSurveyBean.DataBean.QuestionsBean.SubjectBean> subjectBeanList = JSON.parseArray(answer.replace("\n", "").replace("\\", ""), BasicSurveyBean.DataBean.QuestionsBean.SubjectBean.class);
                    questionsBean.setSubjectBeanList(subjectBeanList);
                } else {
                    BasicSurveyBean.DataBean.QuestionsBean.RangeBean rangeBean = JSON.parseObject(answer.replace("\\", ""), BasicSurveyBean.DataBean.QuestionsBean.RangeBean.class);
                    questionsBean.setRangeBean(rangeBean);
                }
                mSurveyList.add(questionsBean);
            }

            // The category lists are cleared before regrouping, so a reload does not duplicate
            // rows.
            mBasicList.clear();
            mContactList.clear();
            mDiseaseList.clear();
            mSurgeryList.clear();
            mTraumaList.clear();
            mBloodList.clear();
            mFamilyList.clear();
            mOtherList.clear();
            mLifeList.clear();

            // Questions are grouped by matching their category id to each category, and the
            // category name picks the list. A category with any other name is left out of every
            // list, though its questions stay in mSurveyList for saving.
            for (int i = 0; i < mDirList.size(); i++) {
                String name = mDirList.get(i).getName();
                String cId = mDirList.get(i).getId();
                for (int j = 0; j < mSurveyList.size(); j++) {
                    BasicSurveyBean.DataBean.QuestionsBean bean = mSurveyList.get(j);
                    String varId = bean.getCategoryId();
                    if (cId.equals(varId)) {
                        if ("基本信息".equals(name)) {
                            mBasicList.add(bean);
                        } else if ("联系信息".equals(name)) {
                            mContactList.add(bean);
                        } else if ("既往疾病史".equals(name)) {
                            mDiseaseList.add(bean);
                        } else if ("既往手术史".equals(name)) {
                            mSurgeryList.add(bean);
                        } else if ("既往外伤史".equals(name)) {
                            mTraumaList.add(bean);
                        } else if ("既往输血史".equals(name)) {
                            mBloodList.add(bean);
                        } else if ("家族史".equals(name)) {
                            mFamilyList.add(bean);
                        } else if ("其他".equals(name)) {
                            mOtherList.add(bean);
                        } else if ("生活环境".equals(name)) {
                            mLifeList.add(bean);
                        }
                    }
                }
            }

            // setData runs only after all nine lists are filled.
            setData();

        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void initRequestParams() {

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
    public void leftOnClickListener(View v) {
        // Either edit flag means unsaved changes, so the confirmation dialog is shown instead of
        // closing.
        if (isEditDocument || isEditSurvey) {
            hintDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void rightOnClickListener(View v) {
        editBasic();
    }

    private void editBasic() {
        // The first press enters edit mode and relabels the button; the second press saves if
        // anything changed and returns to view mode.
        if (!editFlag) {
            editFlag = true;
            mActionbar.setRightTxt("保存");
        } else {  //执行保存
            if (isEditSurvey || isEditDocument) {
                if (!NetUtils.isConnected(this)) {
                    ToastUtil.showShort("当前无网络连接");
                    return;
                }

                if (isEditDocument) {
                    // Each identity field is required only when the stored user data lacks it and
                    // it was not entered here. Any failed check returns early, which keeps edit
                    // mode on.
                    if (TextUtils.isEmpty(AppConfig.getInstance().getUserData().getName()) && TextUtils.isEmpty(name)) {
                        ToastUtil.showShort("姓名不能为空");
                        return;
                    } else if (TextUtils.isEmpty(AppConfig.getInstance().getUserData().getSex()) && sex == -1) {
                        ToastUtil.showShort("性别不能为空");
                        return;
                    } else if (TextUtils.isEmpty(AppConfig.getInstance().getUserData().getBirthday()) && TextUtils.isEmpty(birthday)) {
                        ToastUtil.showShort("出生日期不能空");
                        return;
                    } else if (TextUtils.isEmpty(AppConfig.getInstance().getUserData().getIdcardno()) && TextUtils.isEmpty(idcard)) {
                        ToastUtil.showShort("身份证号不能为空");
                        return;
                    }
                }

                // count is reset before the requests go out; dismissDialog increments it once per
                // successful request.
                count = 0;
                loadDialog.setMessage("加载中");
                loadDialog.show();
                // Both saves can be in flight at once; dismissDialog compares its success count
                // with the number of flags still set to know when all have finished.
                if (isEditDocument) {
                    saveDocument();
                }
                if (isEditSurvey) {
                    saveSurvey();
                }
            }
            // Edit mode ends as soon as the requests are sent, before their results arrive.
            editFlag = false;
            mActionbar.setRightTxt("编辑");
        }
        // The adapter's editFlag is kept in step with this one on every press.
        mAdapter.editFlag = editFlag;
        mAdapter.notifyDataSetChanged();
    }

    private void saveDocument() {
        // Only values entered on this screen overwrite fields of the bean from getUserData; the
        // whole bean is then sent as JSON to the user endpoint along with the stored token.
        UserDataBean bean = AppConfig.getInstance().getUserData();
        if (!TextUtils.isEmpty(name)) {
            bean.setName(name);
        }
        if (sex != -1) {
            bean.setSex("" + sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            // Converts a value shaped like N年M月D日 into N-M-D.
            bean.setBirthday(birthday.replace("年", "-").replace("月", "-").replace("日", ""));
        }
        if (!TextUtils.isEmpty(idcard)) {
            bean.setIdcardno(idcard);
        }
        if (!TextUtils.isEmpty(phone)) {
            bean.setMobile(phone);
        }
        String params = "?apikey=YOUR_API_KEY&token=" + AppConfig.getInstance().getUserData().getToken();
        OKHttpUtil.post(String.format("https://api.survey-service.example:9000/userapi/v1/user/%s", AppConfig.getInstance().getUserData().getUid()) + params, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException ex) {
                dismissDialog(false);
            }

            @Override
            public void onSuccess(String encryptStr) {
                dismissDialog(true);
            }
        });
    }

    private void saveSurvey() {
        // Builds one request entry for each category that has at least one answered question; each
        // answer carries the question's data id, its question id and the result list encoded by
        // buildAnswer.
        List<RequestPostBaseSurveyBean> postList = new ArrayList<>();
        for (int i = 0; i < mDirList.size(); i++) {
            RequestPostBaseSurveyBean postBaseSurveyBean = new RequestPostBaseSurveyBean();
            List<RequestPostBaseSurveyBean.AnswersBean> beanList = new ArrayList<>();
            for (int k = 0; k < mSurveyList.size(); k++) {
                if (mDirList.get(i).getId().equals(mSurveyList.get(k).getCategoryId())) {
                    if (mSurveyList.get(k).getResultList() != null && !mSurveyList.get(k).getResultList().isEmpty()) {
                        RequestPostBaseSurveyBean.AnswersBean answersBean = new RequestPostBaseSurveyBean.AnswersBean();
                        answersBean.setId(mSurveyList.get(k).getDataId());
                        answersBean.setQuestionId(mSurveyList.get(k).getQuestionId());
                        answersBean.setValue(buildAnswer(mSurveyList.get(k).getResultList()));
                        beanList.add(answersBean);
                    }
                }
            }
            if (!beanList.isEmpty()) {
                postBaseSurveyBean.setAnswers(beanList);
                postBaseSurveyBean.setCatetoryId(mDirList.get(i).getId());
                postBaseSurveyBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                postList.add(postBaseSurveyBean);
            }
        }
        if (!postList.isEmpty()) {
            OKHttpUtil.put("https://api.survey-service.example:9000/surveyapi/v2.0.3/answers?apikey=YOUR_API_KEY", gson.toJson(postList), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException ex) {
                    dismissDialog(false);
                }

                @Override
                public void onSuccess(String encryptStr) {
                    dismissDialog(true);
                }
            });
        } else {
            // With nothing to send, the survey part counts as a success right away, so the
            // progress dialog can still close.
            dismissDialog(true);
        }
    }

    /**
     * Serializes the values into the same {"answer":[...]} shape that parsing reads: ["1","2"]
     * becomes {"answer":["1","2"]}.
     */
    private String buildAnswer(List<String> stringList) {
        String answer = "{\"answer\":[";
        for (int k = 0; k < stringList.size(); k++) {
            // each value is written as an escaped JSON string
            answer += JSON.toJSONString(stringList.get(k));
            if (k < stringList.size() - 1) {
                answer += ",";
            }
        }
        answer += "]}";
        return answer;
    }

    /**
     * Number of successful save callbacks since the last save press.
     */
    int count = 0;

    /**
     * Any failure shows the error right away. Once every sent request has succeeded, both edit
     * flags are cleared.
     */
    private void dismissDialog(boolean isSuccess) {
        if (!isSuccess) {
            loadDialog.dismissWithFailure("提交失败，请重试");
        } else {
            count++;
            // The expected count is one per flag still set, so both edits need 2 successes and one
            // edit needs 1. After a failure the flags stay set, so the next save sends the same
            // parts again.
            if (count == (isEditDocument ? 1 : 0) + (isEditSurvey ? 1 : 0)) {
                loadDialog.dismiss();
                // Posts EventAlterDocument on the default bus so subscribers learn that the record
                // changed.
                EventBus.getDefault().post(new EventAlterDocument());
                isEditDocument = false;
                isEditSurvey = false;
            }
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Reloads from the server, which replaces the category lists and rebuilds every row.
        loadData();
    }

    @Subscriber
    public void onEventDocument(EventBasic basicBean) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView.
        EventBus.getDefault().unregister(this);
    }
}
