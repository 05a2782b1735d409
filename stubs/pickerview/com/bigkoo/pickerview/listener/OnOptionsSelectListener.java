// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the selected index of each wheel when the options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
