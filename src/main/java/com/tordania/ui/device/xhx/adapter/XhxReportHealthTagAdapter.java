/*
 * Shows each string in the list as one tag row, with every tag drawn in the single colour set
 * through setColor; rows reuse convertView when the list recycles them.
 */
package com.tordania.ui.device.xhx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * The health tags of one report indicator, each in the colour of the indicator's tag level.
 */
public class XhxReportHealthTagAdapter extends BaseAdapter<String> {
    /**
     * Defaults to 0 until setColor is called, and createView applies it to every row, so set it
     * before the list is shown or the text gets colour 0, which is fully transparent.
     */
    private int color;
    private int level;

    public XhxReportHealthTagAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a row only when there is no recycled view to reuse.
            convertView = inflater.inflate(R.layout.xhx_report_health_tag_item, parent, false);
        }
        TextView tagTv = convertView.findViewById(R.id.xhx_report_health_tag_tv_item);
        tagTv.setText(list.get(position));
        tagTv.setTextColor(color);
        return convertView;
    }
}
