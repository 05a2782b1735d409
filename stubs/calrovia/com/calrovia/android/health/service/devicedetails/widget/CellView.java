package com.calrovia.android.health.service.devicedetails.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class CellView extends LinearLayout {

    private final TextView title;
    private final TextView value;
    private final Switch checkbox;

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        title = new TextView(context);
        title.setText(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        value = new TextView(context);
        addView(value);
        checkbox = new Switch(context);
        checkbox.setVisibility(GONE);
        addView(checkbox);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    public void setChecked(boolean checked) {
        checkbox.setVisibility(VISIBLE);
        checkbox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkbox.setVisibility(VISIBLE);
        checkbox.setOnCheckedChangeListener(listener);
    }
}
