/*
 * A text view raised by 4 dp of elevation, converted to pixels from the screen density (8 px at
 * density 2).
 */
package com.tordania.widget.foating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 浮动在内容上方的文字按钮
 */
public class FloatingTextView extends TextView {

    public FloatingTextView(Context context) {
        this(context, null);
    }

    public FloatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDisplayMetrics().density * 4);
    }
}
