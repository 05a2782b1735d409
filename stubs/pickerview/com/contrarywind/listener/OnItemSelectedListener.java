// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.contrarywind.listener;

/** Told the index a wheel settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
