/*
 * Shows each survey entry's name and result in a grid cell. Cell views are reused through a
 * ViewHolder kept on the view's tag, with the same layout and ids that ReportAdapter uses.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 健康评估里的流行病学调查：每格显示名称与结果
 */
public class ReportHealthAssessGridAdapter extends BaseAdapter<ReportDetailsBean.HealthDatasBean.HealthAssessBean.EpidemicSurveyBean> {

    private List<ReportDetailsBean.HealthDatasBean.HealthAssessBean.EpidemicSurveyBean> list;

    public ReportHealthAssessGridAdapter(Context context, List<ReportDetailsBean.HealthDatasBean.HealthAssessBean.EpidemicSurveyBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a missing convertView is inflated and given a holder; a recycled cell is rebound
        // through the holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_assessment_survey_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.valueText = convertView.findViewById(R.id.item_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Name and value are set as given, with no fallback for empty text. The rows come from the
        // list passed to the constructor, so position must be below its size.
        viewHolder.nameText.setText(list.get(position).getName());
        viewHolder.valueText.setText(list.get(position).getValue());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView valueText;
    }
}
