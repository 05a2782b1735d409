// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date when the time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
