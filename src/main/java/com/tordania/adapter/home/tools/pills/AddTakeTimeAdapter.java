/*
 * Shows one dose time per grid cell for the add-medication-reminder screen. Each cell reuses
 * convertView or inflates status_list_item, then shows the interval's getTimeS text in item_text.
 */
package com.tordania.adapter.home.tools.pills;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.tools.AlarmBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 添加用药提醒：服药时间的格子，未选时间的显示“请选择”
 */
public class AddTakeTimeAdapter extends BaseAdapter<AlarmBean.TimeInterval> {

    private List<AlarmBean.TimeInterval> list;

    public AddTakeTimeAdapter(Context context, List<AlarmBean.TimeInterval> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.status_list_item, parent, false);
        }
        // Only the interval's display text is read. An interval whose text is null or empty still
        // gets a cell, labelled 请选择, so an unset time slot stays visible in the grid.
        String time = list.get(position).getTimeS();
        ((TextView) convertView.findViewById(R.id.item_text)).setText(TextUtils.isEmpty(time) ? "请选择" : time);
        return convertView;
    }
}
