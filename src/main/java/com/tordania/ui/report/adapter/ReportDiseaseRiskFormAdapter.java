/*
 * Fills the indicator table inside a disease card. Each row shows an indicator's name, its current
 * value, up to two earlier values from its history list and its range text, with "--" standing in
 * for a missing earlier value or range.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;

import java.util.List;

public class ReportDiseaseRiskFormAdapter extends BaseAdapter<HealthReportDetailBean.DiseasesBean.IndexsBeans> {

    private List<HealthReportDetailBean.DiseasesBean.IndexsBeans> list;

    public ReportDiseaseRiskFormAdapter(Context context, List<HealthReportDetailBean.DiseasesBean.IndexsBeans> mDataList) {
        super(context, mDataList);
        this.list = mDataList;

    }

    /**
     * Rows are read from this field, so replacing it changes what createView shows once
     * notifyDataSetChanged redraws the list.
     */
    public void setList(List<HealthReportDetailBean.DiseasesBean.IndexsBeans> mDataList) {
        this.list = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_disease_risk_form_item_2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.name_tv);
            viewHolder.currentTv = convertView.findViewById(R.id.current_value_tv);
            viewHolder.upOneTv = convertView.findViewById(R.id.up_one_value_tv);
            viewHolder.upTwoTv = convertView.findViewById(R.id.up_two_value_tv);
            viewHolder.remindTv = convertView.findViewById(R.id.remind_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(list.get(position).getName());
        // The current value is shown as given, with no placeholder when it is null or empty.
        viewHolder.currentTv.setText(list.get(position).getValue());

        // Both earlier-value cells default to "--". History entry 0 fills the first and entry 1
        // the second, and further entries are ignored. For example, a history with one entry of
        // value "5.6" gives "5.6" and "--"; a null or empty history leaves both as "--".
        String oneTxt = "--", twoTxt = "--";
        if (list.get(position).getHistorys() != null && !list.get(position).getHistorys().isEmpty()) {
            if (list.get(position).getHistorys().size() >= 1) {
                oneTxt = list.get(position)
                        .getHistorys().get(0).getValue();
            }
            if (list.get(position).getHistorys().size() >= 2) {
                twoTxt = list.get(position)
                        .getHistorys().get(1).getValue();
            }
        }

        // A history entry whose value is null or empty also falls back to "--".
        viewHolder.upOneTv.setText(TextUtils.isEmpty(oneTxt) ? "--" : oneTxt);
        viewHolder.upTwoTv.setText(TextUtils.isEmpty(twoTxt) ? "--" : twoTxt);

        // A null or empty range is shown as "--" as well.
        String rang = list.get(position).getRange();
        viewHolder.remindTv.setText(TextUtils.isEmpty(rang) ? "--" : rang);

        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView currentTv;
        TextView upOneTv;
        TextView upTwoTv;
        TextView remindTv;
    }

}
