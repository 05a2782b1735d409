// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for the date and time fields the type array switches on (year, month, day, hour,
 * minute, second). Confirm reports the picked moment, kept inside the range.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar picked;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
            Calendar startDate, Calendar endDate, Calendar date) {
        super(context);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        // With no range given, the stub spans a hundred years either side of now. The library's
        // own default range is the years 1900 to 2100.
        start = startDate != null ? (Calendar) startDate.clone() : yearsFrom(now, -100);
        end = endDate != null ? (Calendar) endDate.clone() : yearsFrom(now, 100);
        picked = clamp(date != null ? (Calendar) date.clone() : now);
        boolean[] t = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < 6; i++) {
            if (t[i]) {
                wheels[i] = addWheel();
                final int field = i;
                wheels[i].setOnItemSelectedListener(index -> {
                    picked.set(FIELDS[field], firstValue[field] + index);
                    refreshDays();
                });
            }
        }
        fill();
    }

    private static Calendar yearsFrom(Calendar c, int years) {
        Calendar r = (Calendar) c.clone();
        r.add(Calendar.YEAR, years);
        return r;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private void fill() {
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), "");
        setRange(1, 0, 11, "month");
        setRange(2, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), "");
        setRange(3, 0, 23, "");
        setRange(4, 0, 59, "");
        setRange(5, 0, 59, "");
    }

    private void refreshDays() {
        if (picked.get(Calendar.DAY_OF_MONTH) > picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            picked.set(Calendar.DAY_OF_MONTH, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        setRange(2, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), "");
    }

    private void setRange(int i, int from, int to, String kind) {
        firstValue[i] = from;
        if (wheels[i] == null) return;
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            int shown = kind.equals("month") ? v + 1 : v;
            // Only the numbers are shown. The library also draws year, month, day and time unit
            // labels beside its wheels by default.
            items.add(i == 0 ? String.valueOf(shown) : String.format("%02d", shown));
        }
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setCurrentItem(picked.get(FIELDS[i]) - from);
    }

    public void setDate(Calendar date) {
        picked.setTimeInMillis(clamp((Calendar) date.clone()).getTimeInMillis());
        fill();
    }

    @Override
    protected void onConfirm(View clickView) {
        Calendar result = clamp((Calendar) picked.clone());
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null && i >= 3) result.set(FIELDS[i], 0);
        }
        result.set(Calendar.MILLISECOND, 0);
        if (listener != null) listener.onTimeSelect(result.getTime(), clickView);
    }
}
