/*
 * Lists reports with a checkbox each and lets the user pick up to three of them for comparison.
 * The selection lives in checkList as adapter positions, not in the views. A row click adds or
 * removes its position and calls notifyDataSetChanged. Each bind then sets the checkbox from
 * checkList, so recycled rows show the right state. setCheckList replaces the selection from
 * outside, and getCheckList exposes the live list.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CompareReportAdapter extends BaseAdapter<ReportBean.ReportListBean> {

    private List<ReportBean.ReportListBean> list;

    /**
     * Holds item positions, not report objects, so entries refer to the data order at the time of
     * selection; row clicks add at most three entries.
     */
    private List<Integer> checkList = new ArrayList<>();

    public CompareReportAdapter(Context context, List<ReportBean.ReportListBean> data) {
        super(context, data);
        this.list = data;
    }

    public List<Integer> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<Integer> list) {
        if (null != list) {
            if (!checkList.isEmpty()) {
                checkList.clear();
            }
            // A null argument leaves the current selection untouched.
            checkList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.compare_report_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.healthNameText = (TextView) convertView.findViewById(R.id.item_health_name);
            holder.fromText = (TextView) convertView.findViewById(R.id.item_from);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.compare_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder viewHolder = holder;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state and checkList agree after every bind, so this test decides
                // between add and remove; with three already chosen, a fourth click shows a
                // message and changes nothing.
                if (!viewHolder.checkBox.isChecked() && !checkList.contains(position)) {
                    if (checkList.size() < 3) {
                        checkList.add(position);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showShort("最多选择3组数据");
                    }
                } else if (viewHolder.checkBox.isChecked() && checkList.contains(position)) {
                    // The Integer cast makes remove drop the element equal to position instead of
                    // the element at index position.
                    checkList.remove((Integer) position);
                    notifyDataSetChanged();
                }
            }
        });
        if (checkList.contains(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        LogUtil.d("item data:" + list.get(position).toString());
        holder.nameText.setText(list.get(position).getName());
        holder.timeText.setText(formatTime(list.get(position).getDate()));
        holder.fromText.setText(list.get(position).getPeisCompany());
        return convertView;
    }

    private String formatTime(long time) {
        if (time == 0) {
            return "未知日期";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // The long is taken as epoch milliseconds and formatted in the default time zone; 0 is
        // caught above and shows 未知日期.
        return format.format(time);
    }

    class ViewHolder {
        TextView timeText;
        TextView nameText;
        TextView healthNameText;
        TextView fromText;
        CheckBox checkBox;
        RelativeLayout layout;
    }

}
