/*
 * Looks up the six views of SleepDayFragment's layout by ID and stores them in its fields, failing
 * at construction if any one is missing or has the wrong type. unbind clears those fields and the
 * stored target.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKSleepDisChart;

public class SleepDayFragment_ViewBinding implements Unbinder {
    private SleepDayFragment target;

    public SleepDayFragment_ViewBinding(SleepDayFragment target, View source) {
        this.target = target;

        // Each lookup checks that the view exists and has the given class; the quoted field name
        // goes into the error when it doesn't.
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mValueHourTv = Utils.findRequiredViewAsType(source, R.id.value_hour_tv, "field 'mValueHourTv'", TextView.class);
        target.mValueMinuteTv = Utils.findRequiredViewAsType(source, R.id.value_minute_tv, "field 'mValueMinuteTv'", TextView.class);
        target.mSleepChart = Utils.findRequiredViewAsType(source, R.id.sleep_chart, "field 'mSleepChart'", DKSleepDisChart.class);
        target.mSleepWeekStartTimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_start_time_tv, "field 'mSleepWeekStartTimeTv'", TextView.class);
        target.mSleepWeekEndTimeTv = Utils.findRequiredViewAsType(source, R.id.sleep_week_end_time_tv, "field 'mSleepWeekEndTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SleepDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind finds null and throws
        // IllegalStateException.
        this.target = null;

        target.mDateTv = null;
        target.mValueHourTv = null;
        target.mValueMinuteTv = null;
        target.mSleepChart = null;
        target.mSleepWeekStartTimeTv = null;
        target.mSleepWeekEndTimeTv = null;
    }
}
