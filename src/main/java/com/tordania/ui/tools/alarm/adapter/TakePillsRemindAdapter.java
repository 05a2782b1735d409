/*
 * Fills each medicine-reminder row with the reminder's name, its days, all of its times and an
 * on/off switch, using com.tordania.bean.home.tools.AlarmBean rather than the alarm bean in this
 * package. Rows are recycled through a ViewHolder kept in the view tag, and every bind rewrites
 * all of the row's content and styling. Switch taps are passed with the row position to the
 * listener set through setOnOpenOrCloseListener.
 */
package com.tordania.ui.tools.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.widget.EaseSwitchButton;

import java.util.List;

/**
 * @ describe 服药提醒
 */

public class TakePillsRemindAdapter extends BaseAdapter<AlarmBean> {
    private List<AlarmBean> list;
    private OnOpenOrCloseListener onOpenOrCloseListener;

    /**
     * Keeps the caller's list to read beans by position while binding.
     */
    public TakePillsRemindAdapter(Context context, List<AlarmBean> list) {
        super(context, list);
        this.list = list;
    }

    public interface OnOpenOrCloseListener {
        void onOpenOrCloseListener(int position, EaseSwitchButton switchButton);
    }

    public void setOnOpenOrCloseListener(OnOpenOrCloseListener onOpenOrCloseListener) {
        this.onOpenOrCloseListener = onOpenOrCloseListener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Fresh rows are inflated and their views cached in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.take_pills_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.pills_name);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.pills_list_time);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.pills_time);
            viewHolder.switchButton = (EaseSwitchButton) convertView.findViewById(R.id.switch_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Here 1 means closed and every other value means open, the reverse of how isOpenAlarm is
        // read in AlarmAdapter.
        if (list.get(position).getCloseOrOpen() == 1) {
            viewHolder.switchButton.closeSwitch();
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray_d2d2d2));
            viewHolder.dayText.setBackgroundResource(R.mipmap.ic_med_time_normal);
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.gray_d2d2d2));
        } else {
            viewHolder.switchButton.openSwitch();
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray_999999));
            viewHolder.dayText.setBackgroundResource(R.mipmap.ic_med_time_no_normal);
            viewHolder.timeText.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // The name is set as stored, with no placeholder for an empty one.
        viewHolder.nameText.setText(list.get(position).getAlarmName());

        // everyDay is checked only when repeat is 1; otherwise the row shows getIsTodayOrTom.
        if (list.get(position).getRepeat() == 1) {
            if (list.get(position).getEveryDay() == 1) {
                viewHolder.dayText.setText("每天");
            } else {
                String days = "";
                // Every label is prefixed with a space, so ["Mon", "Wed"] gives " Mon Wed"; an
                // empty list gives "".
                for (int i = 0; i < list.get(position).getDaysList().size(); i++) {
                    days = days + " " + list.get(position).getDaysList().get(i).getDayS();
                }
                viewHolder.dayText.setText(days);
            }
        } else {
            viewHolder.dayText.setText(list.get(position).getIsTodayOrTom());
        }
        // Times are joined the same way: "08:00" and "20:00" give " 08:00 20:00".
        String times = "";
        for (int i = 0; i < list.get(position).getList().size(); i++) {
            times = times + " " + list.get(position).getList().get(i).getTimeS();
        }
        viewHolder.timeText.setText(times);
        // Rebound on every bind so the captured position matches the current row.
        viewHolder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOpenOrCloseListener != null) {
                    onOpenOrCloseListener.onOpenOrCloseListener(position, viewHolder.switchButton);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView nameText, dayText, timeText;
        EaseSwitchButton switchButton;
    }
}
