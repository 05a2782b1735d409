// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.contrarywind.adapter;

/** The items of a wheel. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
