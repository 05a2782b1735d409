/*
 * Shows each disease as one row with its name and a risk label, mapping the string grade "1", "2"
 * or "3" to the low, medium or high risk text.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;

import java.util.List;

public class ReportAssessmentSlowAdapter extends BaseAdapter<HealthReportDetailBean.DiseasesBean> {

    private List<HealthReportDetailBean.DiseasesBean> list;

    public ReportAssessmentSlowAdapter(Context context, List<HealthReportDetailBean.DiseasesBean> mDataList) {
        super(context, mDataList);
        this.list = mDataList;

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The inflater comes from the base class; a recycled row reuses the ViewHolder stored
            // in its tag instead of looking its views up again.
            convertView = inflater.inflate(R.layout.report_assessment_survey_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.valueText = convertView.findViewById(R.id.item_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(list.get(position).getName());
        String level = list.get(position).getEvalGrade();
        // Starts as the low-risk label, so a null or unrecognised grade such as "4" or "" is shown
        // as low risk, the same as "1".
        String levelTxt = "低风险";
        if ("1".equals(level)) {
            levelTxt = "低风险";
        } else if ("2".equals(level)) {
            levelTxt = "中风险";
        } else if ("3".equals(level)) {
            levelTxt = "高风险";
        }
        viewHolder.valueText.setText(levelTxt);
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView valueText;
    }

}
