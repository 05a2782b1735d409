/*
 * Shows a list of integers as text rows, each number followed by the unit suffix, and reuses row
 * views through a holder kept in the view's tag.
 */
package com.tordania.ui.device.lx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class DeviceAlarmPopAdapter extends BaseAdapter<Integer> {

    /**
     * The suffix is appended as is. For example, 30 with "S" shows "30S". Callers that change it
     * must refresh the list to redraw the visible rows.
     */
    public String unit = "S";

    public DeviceAlarmPopAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, bound and tagged with its holder. A recycled row reads its holder
        // back from the tag, so every row shown has a holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.device_alarm_pop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTimeTv.setText(String.valueOf(list.get(position)) + unit);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.device_alarm_pop_time_tv_item)
        TextView mTimeTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
