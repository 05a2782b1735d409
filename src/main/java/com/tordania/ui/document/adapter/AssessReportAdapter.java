/*
 * Renders each report entry as a list row showing its name, formatted date, a status label and a
 * type label. Row views are reused through a holder stored in the view tag. A reference to the
 * list is kept so each row can be read by position.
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

public class AssessReportAdapter extends BaseAdapter<ReportBean.ReportListBean> {
    private List<ReportBean.ReportListBean> list;

    public AssessReportAdapter(Context ctx, List<ReportBean.ReportListBean> list) {
        super(ctx, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // four text views are looked up once and stored in the tag. Recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_report_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name_tv);
            viewHolder.dateTv = convertView.findViewById(R.id.item_date_tv);
            viewHolder.stateTv = convertView.findViewById(R.id.item_state_tv);
            viewHolder.typeTv = convertView.findViewById(R.id.item_type_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null or empty name shows "--" instead of a blank.
        viewHolder.nameTv.setText(TextUtils.isEmpty(list.get(position).getName()) ? "--" : list.get(position).getName());
        // The date value is converted to a Long before it is passed to the shared formatter.
        viewHolder.dateTv.setText(DateUtil.yyyyMMdd.format(Long.valueOf(list.get(position).getDate())));
        // States below 60 show 审核中... whatever the pay state. From 60 up, pay state 2 or -1 shows
        // 查看, and any other pay state shows 提取.
        if (list.get(position).getState() < 60) {
            viewHolder.stateTv.setText("审核中...");
        } else {
            if (list.get(position).getPayState() == 2 || list.get(position).getPayState() == -1) {
                viewHolder.stateTv.setText("查看");
            } else {
                viewHolder.stateTv.setText("提取");
            }
        }
        // Only info type 1 gets 录入报告; every other value, including 0, gets 关联报告.
        if (list.get(position).getPeisInfoType() == 1) {
            viewHolder.typeTv.setText("(录入报告)");
        } else {
            viewHolder.typeTv.setText("(关联报告)");
        }
        return convertView;
    }

    class ViewHolder {
        TextView stateTv, typeTv, nameTv, dateTv;
    }

}
