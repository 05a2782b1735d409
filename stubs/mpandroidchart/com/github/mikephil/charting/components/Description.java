// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** A short text drawn in the chart's bottom-right corner. */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
