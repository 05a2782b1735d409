// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Up to three independent wheels of options; confirm reports the index chosen on each (0 where absent). */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /**
     * In this stub, setting the lists builds new wheels that start at index 0, so a selection made
     * with setSelectOptions beforehand is lost; the library keeps the chosen options and applies
     * them to the new lists.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelRow.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] != null) {
                wheels[i] = addWheel();
                wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
            }
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] o = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) wheels[i].setCurrentItem(o[i]);
        }
    }

    @Override
    protected void onConfirm(View clickView) {
        if (listener != null) {
            listener.onOptionsSelect(index(0), index(1), index(2), clickView);
        }
    }

    private int index(int i) {
        return wheels[i] == null ? 0 : wheels[i].getCurrentItem();
    }
}
