/*
 * Binds each exam entry of a report item as one row showing its name and value, plus its reference
 * range and unit when present. The examination result list uses it to fill the nested list inside
 * each table-type child.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class ReportInfoChildAdapter extends BaseAdapter<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> {
    private List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list;

    public ReportInfoChildAdapter(Context context, List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_info_child_item_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.item_child_type);
            viewHolder.refText = (TextView) convertView.findViewById(R.id.item_child_ref);
            viewHolder.unitText = (TextView) convertView.findViewById(R.id.item_child_unit);
            viewHolder.valueText = (TextView) convertView.findViewById(R.id.item_child_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.typeText.setText(list.get(position).getItemName());
        viewHolder.valueText.setText(list.get(position).getItemValue());
        String ref = list.get(position).getRange();
        // Range and unit are hidden when empty or null and made visible again otherwise, because a
        // recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(ref)) {
            viewHolder.refText.setVisibility(View.GONE);
        } else {
            viewHolder.refText.setVisibility(View.VISIBLE);
            viewHolder.refText.setText(ref);
        }

        String unit = list.get(position).getUnit();
        if (TextUtils.isEmpty(unit)) {
            viewHolder.unitText.setVisibility(View.GONE);
        } else {
            viewHolder.unitText.setVisibility(View.VISIBLE);
            // The unit follows a fixed label prefix.
            viewHolder.unitText.setText("单位: " + unit);
        }
        return convertView;
    }

    class ViewHolder {
        TextView typeText, refText, unitText, valueText;
    }

}
