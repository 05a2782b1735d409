/*
 * Lists health reports with a checkbox per row so the user can pick up to three of them to
 * compare. The chosen rows are kept as positions in checkList. Row clicks edit this list, and
 * every bind reads it to set the checkbox, so the checkbox state comes from the list rather than
 * from the recycled view. Callers read or replace the selection through getCheckList and
 * setCheckList.
 */
package com.tordania.adapter.home.health;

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
     * Positions of the selected reports, in the order they were picked. Row clicks never let it
     * grow past three entries.
     */
    private List<Integer> checkList = new ArrayList<>();

    public CompareReportAdapter(Context context, List<ReportBean.ReportListBean> list) {
        super(context, list);
        this.list = list;
    }

    /**
     * Returns the live list itself, so changes the caller makes show up at the next redraw.
     */
    public List<Integer> getCheckList() {
        return checkList;
    }

    /**
     * A null argument is ignored and keeps the current selection. Otherwise the old positions are
     * replaced by the given ones, and no limit of three is applied here.
     */
    public void setCheckList(List<Integer> list) {
        if (list != null) {
            if (!checkList.isEmpty()) {
                checkList.clear();
            }
            checkList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.compare_report_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.healthNameText = (TextView) convertView.findViewById(R.id.item_health_name);
            viewHolder.fromText = (TextView) convertView.findViewById(R.id.item_from);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.compare_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A final copy lets the anonymous click listener reach this row's checkbox.
        final ViewHolder holder = viewHolder;
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting needs an unchecked box and a position not yet in the list. If three
                // are already picked, a toast is shown instead and nothing changes.
                if (!holder.checkBox.isChecked() && !checkList.contains(position)) {
                    LogUtil.d("-----------" + checkList.size() + "------------");
                    if (checkList.size() < 3) {
                        checkList.add(position);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showShort("最多选择3组数据");
                    }
                    LogUtil.d("============" + checkList.size() + "==============");

                } else if (holder.checkBox.isChecked() && checkList.contains(position)) {
                    // Boxing to Integer makes remove drop the matching value. remove(int) would
                    // delete by index instead; for example, removing position 5 from a three-entry
                    // list would throw.
                    checkList.remove(Integer.valueOf(position));
                    notifyDataSetChanged();
                }
            }
        });
        // This is set on every bind because a recycled row still carries the previous row's
        // checked state.
        if (checkList.contains(position)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        LogUtil.d("item data:" + list.get(position).toString());
        viewHolder.nameText.setText(list.get(position).getName());
        viewHolder.timeText.setText(formatTime(list.get(position).getDate()));
        viewHolder.fromText.setText(list.get(position).getPeisCompany());
        return convertView;
    }

    /**
     * A time of 0 yields a fixed unknown-date text. Any other value is treated as epoch
     * milliseconds and formatted as year, month and day, with the pattern's literal characters
     * between them.
     */
    private String formatTime(long time) {
        String str;
        if (time == 0) {
            str = "未知日期";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            str = formatter.format(time);
        }
        return str;
    }


    class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView healthNameText;
        TextView fromText;
        CheckBox checkBox;
        RelativeLayout layout;
    }

}
