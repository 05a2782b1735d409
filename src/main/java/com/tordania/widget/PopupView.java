/*
 * Wraps a PopupWindow that defaults to full width and content height, is focusable, and is
 * dismissed by a touch outside it. With the mask on, each show method dims the host Activity's
 * window to half alpha. The one dismiss listener set in the constructor restores full alpha, then
 * forwards to onPopDismiss. Set a content view through setCustomLayout before showing. setMask is
 * read both at show and at dismiss, so it should keep its value in between.
 */
package com.tordania.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口：内容为外部布局，可设置动画、背景变暗
 */
public class PopupView {

    private Context context;
    private PopupWindow popupWindow;
    private boolean isMask;
    private OnPopDismiss onPopDismiss;

    public PopupView(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent, so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isMask) {
                    setBackgroundAlpha(1f);
                }
                if (onPopDismiss != null) {
                    onPopDismiss.onPopDismiss();
                }
            }
        });
    }

    //	弹出内容
    public void setCustomLayout(View view) {
        popupWindow.setContentView(view);
    }

    //	弹出内容及弹出窗口的宽高
    public void setCustomLayout(View view, int width, int height) {
        // Width and height replace the full-width and wrap-content defaults. They take pixels or
        // LayoutParams constants.
        popupWindow.setContentView(view);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
    }

    //	弹出动画
    public void setAnimToPop(int animStyle) {
        popupWindow.setAnimationStyle(animStyle);
    }

    //	弹出时背景是否变暗
    public void setMask(boolean isMask) {
        this.isMask = isMask;
    }

    //	弹出时软键盘是否顶起内容
    public void setWindowInputMode(boolean isAdjust) {
        // Passing false changes nothing and leaves any modes set before.
        if (isAdjust) {
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isMask) {
            setBackgroundAlpha(0.5f);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    //	显示在view下方
    public void showAtView(View anchor) {
        if (isMask) {
            setBackgroundAlpha(0.5f);
        }
        // Placed just below the anchor, aligned to its start edge, with no offset.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnPopDismiss(OnPopDismiss onPopDismiss) {
        this.onPopDismiss = onPopDismiss;
    }

    private void setBackgroundAlpha(float alpha) {
        // Dimming needs an Activity window. With any other Context the alpha is left alone.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The changed attributes only reach the window once written back with setAttributes.
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public interface OnPopDismiss {
        void onPopDismiss();
    }
}
