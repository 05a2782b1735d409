/*
 * Video view that the user can drag around the screen while draggable is set. A gesture detector
 * turns scroll events into changes of the view's RelativeLayout margins, clamped to the screen
 * size read at construction. On a draggable view, a confirmed single tap is passed on as a click.
 * The touch listener feeds every event to the detector and always consumes it.
 */
package com.tordania.chat.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tordania.base.utils.DpConverter;


public class ZmtVideoView extends TXCloudVideoView {

    /**
     * Raw screen coordinates of the last processed touch. onScroll measures each move from here
     * and then updates them.
     */
    public float lastTouchX;
    public float lastTouchY;
    public GestureDetector mGestureDetector;

    /**
     * Screen size from DpConverter, read once in the constructor and used as the drag bounds.
     */
    public float parentWidth;
    public float parentHeight;
    public boolean draggable;
    /** Whether the picture is shown mirrored (the local camera's preview is). */
    public boolean mirror;

    public ZmtVideoView(Context context) {
        this(context, null);
    }

    public ZmtVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, since the screen size is read from it.
        final Activity activity = (Activity) context;
        parentWidth = DpConverter.getScreenWidth(activity);
        parentHeight = DpConverter.getScreenHeight(activity);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                // Records the starting point of a drag.
                if (draggable) {
                    lastTouchX = e.getRawX();
                    lastTouchY = e.getRawY();
                    return true;
                }
                return false;
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
                if (!draggable) {
                    return false;
                }
                // The parent must lay this view out with RelativeLayout params, or this cast
                // fails.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // Example: with margin 100 and last raw x 300, a move to 340 gives dx 40 and left
                // 140. With parentWidth 1080 and width 300, left is capped at 780.
                float dx = e2.getRawX() - lastTouchX;
                float dy = e2.getRawY() - lastTouchY;

                float left = params.leftMargin + dx;
                float top = params.topMargin + dy;

                // Keep the view inside the screen bounds.
                if (left < 0) {
                    left = 0;
                } else if (left > parentWidth - getWidth()) {
                    left = parentWidth - getWidth();
                }

                if (top < 0) {
                    top = 0;
                } else if (top > parentHeight - getHeight()) {
                    top = parentHeight - getHeight();
                }

                // Margins are truncated to int. lastTouch takes the finger's raw position, not the
                // clamped one, so pushing past an edge builds up no offset.
                params.leftMargin = (int) left;
                params.topMargin = (int) top;
                setLayoutParams(params);
                lastTouchX = e2.getRawX();
                lastTouchY = e2.getRawY();
                return true;
            }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (draggable) {
                    // Raised through performClick so that click listeners and accessibility see
                    // the tap.
                    performClick();
                }
                return false;
            }
        });

        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouch(View v,
                MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Consumes the event whether or not the detector handled it.
                return true;
            }
        });
    }
}
