/*
 * Lists the options of one survey question. Each row has a label and either a radio button or a
 * checkbox, chosen by surveyType. An option is marked selected when its value appears in
 * selectList. Row views are recycled through a ViewHolder kept in the view's tag.
 */
package com.tordania.ui.assessment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;

import java.util.List;

public class BaseDataLvAdapter extends BaseAdapter<BaseSurveyBean.DatasBean.SubjectBean> {
    private List<BaseSurveyBean.DatasBean.SubjectBean> list ;
    /**
     * Any value other than 1 shows checkboxes. The field is read on every bind, so a change takes
     * effect on the next refresh.
     */
    public int surveyType = 1 ; //1 ：单选 2 ：多选
    /**
     * Values of the selected options, compared against each option's getValue; null means nothing
     * is selected.
     */
    private List<String> selectList ;

    public BaseDataLvAdapter(Context context, List<BaseSurveyBean.DatasBean.SubjectBean> list) {
        super(context, list);
        this.list = list ;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.survey_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView)convertView.findViewById(R.id.item_content);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
            viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.radioBtn);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTv.setText(list.get(position).getText());
        // Visibility is set before the checked state below, because that code picks which control
        // to update by reading the checkbox's visibility.
        if (surveyType == 1) {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.radioButton.setVisibility(View.GONE);
        }
        // Both branches set the checked state explicitly, so a recycled row never keeps the tick
        // of the option it showed before. For example, with selectList ["2"] only the option whose
        // value is "2" is ticked.
        if (selectList != null && selectList.contains(list.get(position).getValue())){
            if (viewHolder.checkBox.getVisibility() == View.VISIBLE){
                viewHolder.checkBox.setChecked(true);
            }else {
                viewHolder.radioButton.setChecked(true);
            }
        }else {
            if (viewHolder.checkBox.getVisibility() == View.VISIBLE){
                viewHolder.checkBox.setChecked(false);
            }else {
                viewHolder.radioButton.setChecked(false);
            }
        }
        return convertView;
    }


    class ViewHolder{
        TextView  nameTv ;
        CheckBox checkBox ;
        RadioButton radioButton ;
    }
}
