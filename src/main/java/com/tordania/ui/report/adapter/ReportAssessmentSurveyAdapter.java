/*
 * List adapter that shows each epidemiological survey entry of a health assessment as one row with
 * a name and a value. It reuses recycled row views through a ViewHolder kept in the view's tag. It
 * inflates the same row layout as the abnormal conclusion adapter.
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

/**
 * 流行病学调查：每行显示名称与结果
 */
public class ReportAssessmentSurveyAdapter extends BaseAdapter<HealthReportDetailBean.ConclusionBean.HealthAssessBean.EpidemicSurveyBean> {

    /**
     * This is the same list reference that is passed to the superclass, so rows follow that list
     * without copying it.
     */
    private List<HealthReportDetailBean.ConclusionBean.HealthAssessBean.EpidemicSurveyBean> list;

    public ReportAssessmentSurveyAdapter(Context context, List<HealthReportDetailBean.ConclusionBean.HealthAssessBean.EpidemicSurveyBean> mDataList) {
        super(context, mDataList);
        this.list = mDataList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the row, which is the usual rule for adapter rows.
            convertView = inflater.inflate(R.layout.report_assessment_survey_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.valueText = convertView.findViewById(R.id.item_value);
            convertView.setTag(viewHolder);
        } else {
            // The cast holds only because every row view is built in this method with the holder
            // set as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(list.get(position).getName());
        viewHolder.valueText.setText(list.get(position).getValue());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView valueText;
    }

}
