/*
 * Binds each alarm in a list to a reused row showing its name, repeat days, zero-padded HH:MM time
 * and an on/off switch. createView either inflates a new row and caches its child views in a
 * ViewHolder stored as the row's tag, or reuses the holder from a recycled row. It then restyles
 * and refills every child from the bean at that position. Taps on the switch are only forwarded,
 * with the row position, to the listener given to setOnOpenOrCloseListener; the adapter never
 * changes the beans itself.
 */
package com.tordania.ui.tools.alarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.EaseSwitchButton;

import java.util.List;

/**
 * @ describe 闹钟提醒
 */
public class AlarmAdapter extends BaseAdapter<AlarmBean> {

    /**
     * The same list handed to the base class, read by position on every bind, so edits to it show
     * up the next time a row is bound.
     */
    private List<AlarmBean> list;
    /**
     * Stays null until set; while null, switch taps do nothing.
     */
    private OnOpenOrCloseListener onOpenOrCloseListener;

    public AlarmAdapter(Context context, List<AlarmBean> list) {
        super(context, list);
        this.list = list;
    }

    /**
     * Receives the tapped row's position and that row's switch view.
     */
    public interface OnOpenOrCloseListener {
        void onOpenOrCloseListener(int position, EaseSwitchButton switchButton);
    }

    public void setOnOpenOrCloseListener(OnOpenOrCloseListener onOpenOrCloseListener) {
        this.onOpenOrCloseListener = onOpenOrCloseListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflation and findViewById run only for a fresh row; a recycled row gets its holder back
        // from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_alarm_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.dayTv = (TextView) convertView.findViewById(R.id.item_day);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.switchButton = (EaseSwitchButton) convertView.findViewById(R.id.item_switch_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only 1 counts as on; any other value closes the switch and grays the name and time. Both
        // branches set the switch, both colors and the day background, because a recycled row
        // would otherwise keep the previous alarm's look.
        if (list.get(position).getIsOpenAlarm() != 1) {
            viewHolder.switchButton.closeSwitch();
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.gray_d2d2d2));
            viewHolder.dayTv.setBackgroundResource(R.mipmap.ic_med_time_normal);
            viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.gray_d2d2d2));
        } else {
            viewHolder.switchButton.openSwitch();
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.actionbar_color));
            viewHolder.dayTv.setBackgroundResource(R.mipmap.ic_med_time_no_normal);
            viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
        // A null or empty name shows the placeholder "未命名" (unnamed).
        viewHolder.nameTv.setText(TextUtils.isEmpty(list.get(position).getAlarmName()) ? "未命名" : list.get(position).getAlarmName());

        int h = list.get(position).getAlarmTimeOfH();
        int m = list.get(position).getAlarmTimeOfM();
        // Each part below 10 gets a leading zero: h=7, m=5 gives "07:05", and h=12, m=30 gives
        // "12:30". The values are not range-checked.
        viewHolder.timeTv.setText((h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m));
        // Daily repeat wins over weekday repeat; dayName is shown only when neither flag is 1.
        if (list.get(position).getIsRepeatEveryDay() == 1) {
            viewHolder.dayTv.setText("每天");
        } else {
            if (list.get(position).getIsRepeat() == 1) {
                StringBuilder day = new StringBuilder();
                // Labels are joined by single spaces: [2, 4] gives "每周一 每周三" (Monday, Wednesday).
                // Codes 1..7 run Sunday..Saturday, the same numbering as Calendar.DAY_OF_WEEK; any
                // other code appends no label but still adds its separator.
                for (int i = 0; i < list.get(position).getWeekList().size(); i++) {
                    if (i != 0) {
                        day.append(" ");
                    }
                    switch (list.get(position).getWeekList().get(i)) {
                        case 1:
                            day.append("每周日");
                            break;
                        case 2:
                            day.append("每周一");
                            break;
                        case 3:
                            day.append("每周二");
                            break;
                        case 4:
                            day.append("每周三");
                            break;
                        case 5:
                            day.append("每周四");
                            break;
                        case 6:
                            day.append("每周五");
                            break;
                        case 7:
                            day.append("每周六");
                            break;
                        default:
                            break;
                    }
                }
                LogUtil.d("星期：" + day.toString());
                viewHolder.dayTv.setText(day.toString());
            } else {
                // A one-off alarm shows dayName exactly as stored.
                viewHolder.dayTv.setText(list.get(position).getDayName());
            }
        }
        // A new listener is attached on every bind so that the captured position belongs to the
        // row now shown, not to the row the recycled view held before.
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

    /**
     * Holds the row's child views; kept in the row's tag so they are looked up once per inflated
     * row.
     */
    class ViewHolder {
        TextView nameTv, dayTv, timeTv;
        EaseSwitchButton switchButton;
    }

}
