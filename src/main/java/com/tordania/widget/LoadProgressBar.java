/*
 * Spinner for loading that shows endless, indeterminate progress.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中转圈
 */
public class LoadProgressBar extends ProgressBar {

    public LoadProgressBar(Context context) {
        super(context);
    }

    public LoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate mode is set only here, so the code-only constructor keeps ProgressBar's
        // own default.
        setIndeterminate(true);
    }
}
