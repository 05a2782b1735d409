/*
 * Lists weekdays as rows, each with a fixed text label and a check image. The image is visible
 * only when the row's position is in selList. Row views are reused through a holder stored in the
 * view's tag, so both the label and the visibility are set again on every call.
 */
package com.tordania.ui.device.lx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;
import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmRepeatAdapter extends BaseAdapter<WeekDay> {

    /**
     * Holds row positions, meaning indices into list, not weekday values. Callers edit it directly
     * and must refresh the list to see the change.
     */
    public List<Integer> selList = new ArrayList<>();

    public DeviceAlarmRepeatAdapter(Context context, List<WeekDay> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_alarm_repeat_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty selection hides the image on every row.
        if (selList == null || selList.isEmpty()){
            holder.mDeviceAlarmRepeatImage.setVisibility(View.INVISIBLE);
        }else {
            // The int position is boxed to an Integer, so contains matches by value. For example,
            // a selList of [0, 2] shows the image on rows 0 and 2 only.
            if (selList.contains(position)){
                holder.mDeviceAlarmRepeatImage.setVisibility(View.VISIBLE);
            }else {
                holder.mDeviceAlarmRepeatImage.setVisibility(View.INVISIBLE);
            }
        }
        // The switch maps each of the seven weekday constants to a fixed label. Any other value
        // leaves the text untouched, which on a recycled row keeps the earlier label.
        switch (list.get(position)) {
            case MONDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周一");
                break;
            case TUESDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周二");
                break;
            case WEDNESDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周三");
                break;
            case THURSDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周四");
                break;
            case FRIDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周五");
                break;
            case SATURDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周六");
                break;
            case SUNDAY:
                holder.mDeviceAlarmRepeatNameTv.setText("周日");
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.device_alarm_repeat_image_item)
        ImageView mDeviceAlarmRepeatImage;
        @BindView(R.id.device_alarm_repeat_name_tv_item)
        TextView mDeviceAlarmRepeatNameTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
