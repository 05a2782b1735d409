/*
 * Shows one dose amount per grid cell for the add-medication-reminder screen. createView reuses
 * convertView when one is passed, otherwise inflates status_list_item. It then writes the string
 * at that position into item_text, and shows 请选择 when the string is null or empty.
 */
package com.tordania.adapter.home.tools.pills;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 添加用药提醒：每次服药量的格子，未选的显示“请选择”
 */
public class AddTakePillsAdapter extends BaseAdapter<String> {

    /**
     * Kept for createView to read by position; the base class is handed the same list object.
     */
    private List<String> list;

    public AddTakePillsAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.status_list_item, parent, false);
        }
        String pills = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(TextUtils.isEmpty(pills) ? "请选择" : pills);
        return convertView;
    }
}
