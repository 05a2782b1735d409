/*
 * Draws an expanding-ripple animation: a list of ring radii is drawn from the view centre, faded
 * and grown on every frame, while a Handler adds a new ring every 500 ms. start() sets the running
 * flag, schedules the first new ring and triggers drawing. onDraw then reposts itself every 10 ms
 * for as long as the flag stays set. Rings fade linearly with radius and are dropped once past
 * three quarters of the view width. stop() only clears the flag, so the redraw loop and the ring
 * timer each end at their next turn.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DKWavesView extends View {

    /**
     * Radius in pixels that every new ring starts at.
     */
    private float radius = 1;
    private boolean isStart;
    /**
     * Radii of the rings now on screen; the handler appends to it and onDraw grows and prunes it,
     * both on the thread that owns the view.
     */
    private List<Float> radiusList;
    private Paint mPaint;
    private float maxRadius;
    private int[] colors;
    private float[] stops;

    public DKWavesView(Context context) {
        this(context, null);
    }

    public DKWavesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKWavesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static final float RADIUS_FACTOR = 6f;
    private static final int DELAY_TIME = 10;

    private void init() {
        radiusList = new ArrayList<>();
        // Seed ring so the first frame already has something to draw.
        radiusList.add(radius);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#94d5f6"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);

        colors = new int[]{Color.parseColor("#f5f8fd"),
                Color.parseColor("#f4f3fc"),
                Color.parseColor("#d9eaf5"),};

        // Gradient positions as fractions of each ring's radius, one for each entry in colors.
        stops = new float[]{0.2f, 0.8f, 1f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxRadius <= 0) {
            // Set once, from the first draw where the width is nonzero; with a width of 400 it
            // becomes 300.
            maxRadius = getWidth() / 4f * 3f;
        }

        // Alpha drops by this much per pixel of radius, from 255 at the centre to 0 at maxRadius;
        // with maxRadius 300 a ring at r=150 gets 255-127.5, truncated to 127.
        float alphaRelative = 255 / maxRadius;
        Iterator<Float> iterator = radiusList.iterator();
        while (iterator.hasNext()) {
            float r = iterator.next();

            float alphaF = 255 - r * alphaRelative;
            int alpha;
            if (alphaF >= 255) {
                alpha = 255;
            } else if (alphaF <= 0) {
                alpha = 0;
            } else {
                alpha = (int) alphaF;
            }
            mPaint.setAlpha(alpha);

            RadialGradient gradient = new RadialGradient(getWidth() / 2f, getHeight() / 2f,
                    r, colors, stops, Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);

            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
            // Removal comes after drawing, so a ring at 301 is drawn once at alpha 0 before it is
            // dropped; growing by 6 from 1, a ring lasts 51 frames.
            if (r > maxRadius) {
                iterator.remove();
            }
        }
        for (int i = 0; i < radiusList.size(); i++) {
            radiusList.set(i, radiusList.get(i) + RADIUS_FACTOR);
        }
        if (isStart) {
            postInvalidateDelayed(DELAY_TIME);
        }
    }

    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        // Clears any pending ring message so repeated scheduling never leaves two timers running.
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 500);
        invalidate();
    }

    public void stop() {
        isStart = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStart) {
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(6);
        super.onDetachedFromWindow();
    }

    /**
     * Built without a Looper argument, so it runs on the thread that creates the view; each
     * message adds a ring and reschedules itself while the view is running.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            radiusList.add(radius);
            if (isStart) {
                handler.sendEmptyMessageDelayed(6, 500);
            }else {
                handler.removeMessages(6);
            }
        }
    };
}
