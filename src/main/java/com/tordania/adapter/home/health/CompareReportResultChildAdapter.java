/*
 * Fills a plain list with exam items, one row per item. Each row shows the item's name as its
 * title and the item's value followed by its unit in three text columns. Rows are recycled through
 * a ViewHolder kept in the view tag, so the four TextViews are looked up only when a row is first
 * inflated.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.health.ReportDetailsBean;

import java.util.List;

public class CompareReportResultChildAdapter extends BaseAdapter<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> {
    private List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list;

    public CompareReportResultChildAdapter(Context context, List<ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.compare_result_child_child_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.content_1 = (TextView) convertView.findViewById(R.id.item_content_1);
            viewHolder.content_2 = (TextView) convertView.findViewById(R.id.item_content_2);
            viewHolder.content_3 = (TextView) convertView.findViewById(R.id.item_content_3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The item is fetched once and reused for every column. All three columns receive the same
        // concatenation of value and unit.
        ReportDetailsBean.CheckdatasBean.ReportItemsBean.ExamItemsBean bean = list.get(position);
        viewHolder.titleText.setText(bean.getItemName());
        viewHolder.content_1.setText(bean.getItemValue() + bean.getUnit());
        viewHolder.content_2.setText(bean.getItemValue() + bean.getUnit());
        viewHolder.content_3.setText(bean.getItemValue() + bean.getUnit());
        return convertView;
    }

    /**
     * Caches the title and the three value columns so recycled rows skip repeated findViewById
     * calls.
     */
    class ViewHolder {
        TextView titleText;
        TextView content_1;
        TextView content_2;
        TextView content_3;
    }

}
