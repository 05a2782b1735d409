/*
 * Fills HrvWeekFragment's date, value and chart fields from the layout by ID, failing if a view is
 * missing or has the wrong type. unbind sets those fields back to null, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class HrvWeekFragment_ViewBinding implements Unbinder {
    private HrvWeekFragment target;

    public HrvWeekFragment_ViewBinding(HrvWeekFragment target, View source) {
        this.target = target;

        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
    }

    @Override
    public void unbind() {
        HrvWeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateTv = null;
        target.mValueTv = null;
        target.mBarChart = null;
    }
}
