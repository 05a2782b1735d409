/*
 * Chart marker that shows the touched entry's y value in tvContent and sits centred just above the
 * point.
 */
package com.tordania.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.tordania.R;

/**
 * 折线图上点击数据点显示的气泡：显示该点的数值
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole values print without decimals: 12.0 shows "12", while 12.5 shows "12.5".
        tvContent.setText(y == (int) y ? String.valueOf((int) y) : String.valueOf(y));
        // The superclass call comes after setText so it works with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the marker's bottom centre
        // lands on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
