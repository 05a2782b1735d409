/*
 * Binds each report in the shared list to a recycled row, filling in the name, the formatted date
 * and a type label. It keeps the row's text views in a holder stored as the row's tag.
 */
package com.tordania.ui.document.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.DateUtil;

import java.util.List;

public class MedicalReportAdapter extends BaseAdapter<ReportBean.ReportListBean> {

    /**
     * This is the same list object handed to the superclass. MedicalReportFragment clears and
     * refills it in place, then calls notifyDataSetChanged, so rows always read its current
     * contents.
     */
    private List<ReportBean.ReportListBean> list;

    public MedicalReportAdapter(Context context, List<ReportBean.ReportListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and the findViewById lookups happen only when no recycled row is supplied.
        // Recycled rows get their cached views back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_report_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name_tv);
            viewHolder.dateTv = (TextView) convertView.findViewById(R.id.item_date_tv);
            viewHolder.stateTv = (TextView) convertView.findViewById(R.id.item_state_tv);
            viewHolder.typeTv = (TextView) convertView.findViewById(R.id.item_type_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty name is shown as "--".
        viewHolder.nameTv.setText(TextUtils.isEmpty(list.get(position).getName()) ? "--" : list.get(position).getName());
        // The date string goes through Long.valueOf, so a null or non-numeric date throws
        // NumberFormatException while the row is being bound.
        viewHolder.dateTv.setText(DateUtil.yyyyMMdd.format(Long.valueOf(list.get(position).getDate())));
        // A peisInfoType of 1 gets the first label; any other value, including 0, gets the second.
        if (list.get(position).getPeisInfoType() == 1) {
            viewHolder.typeTv.setText("(录入报告)");
        } else {
            viewHolder.typeTv.setText("(关联报告)");
        }
        return convertView;
    }

    /**
     * Per-row cache of looked-up text views, kept as the row view's tag.
     */
    class ViewHolder {
        TextView nameTv;
        TextView dateTv;
        TextView stateTv;
        TextView typeTv;
    }
}
