/*
 * Two-state switch shown as one image filling the frame, with isOpen choosing the open or closed
 * picture. Taps never change it. Only openSwitch and closeSwitch set the state, each then calling
 * refresh, and the constructor's refresh shows the closed picture from the start.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tordania.R;

/**
 * 开关按钮：点击不会自己切换，由外部调用openSwitch/closeSwitch
 */
public class EaseSwitchButton extends FrameLayout {

    private final ImageView switchImage;
    private boolean isOpen = false;

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchImage = new ImageView(context);
        addView(switchImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void openSwitch() {
        isOpen = true;
        refresh();
    }

    public void closeSwitch() {
        isOpen = false;
        refresh();
    }

    public boolean isSwitchOpen() {
        return isOpen;
    }

    private void refresh() {
        switchImage.setImageResource(isOpen ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
    }
}
