/*
 * Fills a nested list with one row per exam item, showing its name and value and, only when
 * present, its reference range and unit. ReportExamineResultAdapter creates one for each text-form
 * report item. Rows are inflated through the inflater inherited from BaseAdapter and reuse cached
 * views through the row tag.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.health.ReportDetailsBean;

import java.util.List;

public class ReportInfoChildAdapter extends BaseAdapter<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> {

    /**
     * Same list that is passed to the superclass constructor; rows are read from it by position.
     */
    private List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list;
    public ReportInfoChildAdapter(Context context, List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> mList) {
        super(context, mList);
        this.list = mList;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.report_info_child_item_list_item,parent,false);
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
        // A null or empty range hides the view; the VISIBLE call in the other branch undoes that
        // on a recycled row.
        if (TextUtils.isEmpty(ref)){
            viewHolder.refText.setVisibility(View.GONE);
        } else {
            viewHolder.refText.setVisibility(View.VISIBLE);
            viewHolder.refText.setText(ref);
        }

        String unit = list.get(position).getUnit();
        if (TextUtils.isEmpty(unit)){
            viewHolder.unitText.setVisibility(View.GONE);
        } else {
            viewHolder.unitText.setVisibility(View.VISIBLE);
            // The unit is shown after the fixed label 单位:, so a unit of mmol/L displays as 单位:
            // mmol/L.
            viewHolder.unitText.setText("单位: " + unit);
        }

        return convertView;
    }

    class ViewHolder{
        TextView typeText;
        TextView refText;
        TextView unitText;
        TextView valueText;
    }
}
