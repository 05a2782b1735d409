/*
 * Shows a patient's basic heart-record summary: name, gender, age, chief-complaint activity and
 * symptom, disease history and triggering factors. The HeartInfoBean.DataBean comes from the
 * fragment arguments under the key "data". initView sets the frame state to 3, and initData
 * switches it to 1 when no bean was passed. Each section is filled only when its part of the bean
 * is present, and every label falls back to a "none" text when its value is empty. Disease history
 * arrives as two JSON strings, an option list and a chosen-answer object, which are matched to
 * build readable text.
 */
package com.tordania.ui.heart.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.heart.bean.HeartInfoBean;
import com.tordania.util.DateUtil;
import com.tordania.util.LogUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeartBasicDataFragment extends BaseFragment {
    private TextView nameTv,sexTv,ageTv,diseaseTv,symptomsTv,factorsTv,activityTv;
    private HeartInfoBean.DataBean dataBean;
    @Override
    protected int setContentView() {
        return R.layout.fragment_heart_basic_data;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        nameTv = view.findViewById(R.id.heart_name_tv);
        sexTv = view.findViewById(R.id.heart_sex_tv);
        ageTv = view.findViewById(R.id.heart_age_tv);
        diseaseTv = view.findViewById(R.id.heart_disease_tv);
        symptomsTv = view.findViewById(R.id.heart_symptoms_tv);
        factorsTv = view.findViewById(R.id.heart_factors_tv);
        activityTv = view.findViewById(R.id.heart_activity_tv);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
       // Requires an arguments bundle to be set before this runs; the bean is read as a
       // Serializable under "data".
       dataBean = (HeartInfoBean.DataBean) getArguments().getSerializable("data");
       if (dataBean == null){
           baseFrameLayout.setState(1);
       }else {
           if (dataBean.getPatientInfo() != null){
               String name = dataBean.getPatientInfo().getName();
               String sex = dataBean.getPatientInfo().getGender();
               String birthday = dataBean.getPatientInfo().getBirthday();
               // Age is derived by parsing the birthday string with Date(String) and passing it to
               // DateUtil.getAge. Any exception is caught and shown as no age, and an empty
               // birthday gives the same label.
               if (!TextUtils.isEmpty(birthday)) {
                   try {
                       int age =  DateUtil.getAge(new Date(birthday));
                       ageTv.setText("年龄:" + age);
                   } catch (Exception e) {
                       ageTv.setText("年龄:" + "无");
                       e.printStackTrace();
                   }
               } else {
                   ageTv.setText("年龄:" + "无");
               }
               nameTv.setText(TextUtils.isEmpty(name)?"姓名:无":"姓名:"+name);
               sexTv.setText(TextUtils.isEmpty(sex)?"性别:无":"性别:"+sex);
           }
           /*
            * 主诉
            * */
           if (dataBean.getChiefComplaint() != null){
               String activity = dataBean.getChiefComplaint().getActivity();
               String symptom = dataBean.getChiefComplaint().getSymptom();
               String diet = dataBean.getChiefComplaint().getDiet();
               String others = dataBean.getChiefComplaint().getOthers();
               activityTv.setText(TextUtils.isEmpty(activity)?"活动:无":"活动:"+activity);
               symptomsTv.setText(TextUtils.isEmpty(symptom)?"症状:无":"症状:"+symptom);
           }
           /*心电疾病史*/
           if (dataBean.getDiseaseHistory() != null){
               // The answer field holds a JSON array of all options, each with a value and a text.
               // The value field holds an object whose "answer" array lists the chosen option
               // values.
               String option = dataBean.getDiseaseHistory().getAnswer();
               String value = dataBean.getDiseaseHistory().getValue();
               String text = "";
               if (option != null && value != null){
                   try {
                       List<BaseSurveyBean.DatasBean.SubjectBean> list;
                       // All backslashes are removed before parsing, so an escaped string such as
                       // {\"answer\":[\"2\"]} becomes plain parseable JSON.
                       list = JSON.parseArray(option.replace("\\",""), BaseSurveyBean.DatasBean.SubjectBean.class);
                       JSONObject object = new JSONObject(value.replace("\\",""));
                       JSONArray array = object.optJSONArray("answer");
                       List<String> listValue;
                       // A missing "answer" array leaves listValue null, so no text is built and
                       // the no-history label shows.
                       listValue = array == null ? null : JSON.parseArray(array.toString(), String.class);
                       if (list != null && listValue != null){
                           // Each chosen value is matched against the options in list order, and
                           // the first match's text is appended with two trailing spaces. For
                           // chosen values ["2","5"], the texts of the options with values 2 and 5
                           // are joined in that order. A chosen value with no matching option adds
                           // nothing.
                           for (int i = 0; i < listValue.size(); i++) {
                               for (int j = 0; j < list.size(); j++) {
                                   if (listValue.get(i).equals(list.get(j).getValue())){
                                       text += list.get(j).getText()+"  ";
                                       break;
                                   }
                               }
                           }
                       }
                   } catch (JSONException e) {
                       // Every parse runs before the matching loop, so an error caught here always
                       // leaves text empty and the no-history label shows.
                       LogUtil.d("解析心电疾病史出错");
                       e.printStackTrace();
                   }
               }
               diseaseTv.setText(TextUtils.isEmpty(text)?"病史:无":"病史:"+text);
           }
           /*诱发因素*/
           String factors = "";
           // Uses the nr of the first zhusu entry named with the triggering-factor label; later
           // entries with that name are ignored, and with no match the label shows "none".
           if (dataBean.getZhusu() != null && !dataBean.getZhusu().isEmpty()){
               for (int i = 0; i < dataBean.getZhusu().size(); i++) {
                   if ("诱发因素".equals(dataBean.getZhusu().get(i).getName())){
                       factors = dataBean.getZhusu().get(i).getNr();
                       break;
                   }
               }
           }
           factorsTv.setText(TextUtils.isEmpty(factors)?"诱发因素:无":"诱发因素:"+factors);
       }
    }
}
