/*
 * Lists the days of a repeat cycle, one row each. A row reuses convertView or inflates
 * v2_sound_item, writes the day's name into item_name, and shows or hides the tick image from the
 * bean's isChecked flag.
 */
package com.tordania.adapter.home.tools.pills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.home.tools.RepeatBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 重复周期：每行一天，isChecked为1的显示勾选
 */
public class RepeatTimeAdapter extends BaseAdapter<RepeatBean> {

    private List<RepeatBean> list;

    public RepeatTimeAdapter(Context context, List<RepeatBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_sound_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_name)).setText(list.get(position).getDay());
        ImageView checkImage = convertView.findViewById(R.id.item_check_image);
        // Only the value 1 counts as checked, so 0, 2 or any other value hides the tick. INVISIBLE
        // keeps the image's space, so rows with and without a tick line up the same way.
        checkImage.setVisibility(list.get(position).getIsChecked() == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
