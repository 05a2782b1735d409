/*
 * Renders medication reminder alarms as list rows with a name, schedule text, times and an on/off
 * switch. Switch clicks are forwarded to a listener the caller sets. Rows come from the createView
 * hook of the framework BaseAdapter, using a ViewHolder kept in the row tag. The alarm's state
 * value drives the switch and the colours, and its repeat flags choose how the day text is built.
 */
package com.tordania.adapter.home.tools.pills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.widget.EaseSwitchButton;

import java.util.List;

public class TakePillsRemindAdapter extends BaseAdapter<AlarmBean> {
    private List<AlarmBean> list;
    /**
     * This listener is optional, and while it is null, switch clicks do nothing.
     */
    private OnOpenOrCloseListener onOpenOrCloseListener;

    public TakePillsRemindAdapter(Context context, List<AlarmBean> list) {
        super(context, list);
        this.list = list;
    }

    public void setOnOpenOrCloseListener(OnOpenOrCloseListener onOpenOrCloseListener) {
        this.onOpenOrCloseListener = onOpenOrCloseListener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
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
        // A state value of 1 shows the switch closed with lighter grey text, and any other value
        // shows it open with darker grey. Both branches set the switch, the colours and the day
        // background, so a recycled row never keeps the old state.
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
        viewHolder.nameText.setText(list.get(position).getAlarmName());
        // A repeating alarm shows the every-day label when everyDay is 1 and otherwise shows its
        // listed days joined. A non-repeating alarm shows the today-or-tomorrow text from the
        // bean.
        if (list.get(position).getRepeat() == 1) {
            if (list.get(position).getEveryDay() == 1) {
                viewHolder.dayText.setText("每天");
            } else {
                // Each day is prefixed with one space, so days A and B give " A B", and an empty
                // list gives empty text.
                String days = "";
                for (int i = 0; i < list.get(position).getDaysList().size(); i++) {
                    days += " " + list.get(position).getDaysList().get(i).getDayS();
                }
                viewHolder.dayText.setText(days);
            }
        } else {
            viewHolder.dayText.setText(list.get(position).getIsTodayOrTom());
        }
        // The times are joined the same way, each preceded by one space.
        String times = "";
        for (int i = 0; i < list.get(position).getList().size(); i++) {
            times += " " + list.get(position).getList().get(i).getTimeS();
        }
        viewHolder.timeText.setText(times);
        // This final copy lets the click listener reach the switch. A new listener is set on every
        // bind, so a recycled row reports its current position and not the one it was first built
        // for.
        final ViewHolder holder = viewHolder;
        viewHolder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOpenOrCloseListener != null)
                    onOpenOrCloseListener.onOpenOrCloseListener(position, holder.switchButton);
            }
        });
        return convertView;
    }

    public interface OnOpenOrCloseListener {
        void onOpenOrCloseListener(int position, EaseSwitchButton switchButton);
    }

    class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView dayText;
        EaseSwitchButton switchButton;
    }
}
