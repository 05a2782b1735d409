/*
 * An animated ripple: a list of ring radii grows by a fixed step on each draw, and each ring fades
 * as it widens. Two loops run while running is true: the handler appends a new ring every 500 ms,
 * and onDraw re-posts itself every 10 ms. Rings are dropped once they pass maxRadius. Attaching to
 * the window restarts the ring loop and detaching cancels it.
 */
package com.tordania.device.widget;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DKWavesView extends View {

    public float initialRadius=1f;//初始波纹半径
    /**
     * Zero until the first draw sets it to three quarters of the width; for example, 400 px gives
     * 300.
     */
    public float maxRadius;//波纹最大半径
    public static final float waveStep=6;//每帧波纹半径增量

    public List<Float> radii;
    public int[] gradientColors;
    public float[] gradientPositions;

    public Paint paint;
    /**
     * stop() only clears this flag. A tick that is already queued still adds one ring, and the
     * frame loop ends after the next draw.
     */
    public boolean running;
    public static final int refreshDelay = 10;

    public DKWavesView(Context context) {
        this(context, null);
    }

    public DKWavesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKWavesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        radii = new ArrayList<>();
        radii.add(initialRadius);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#94d5f6"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);

        gradientColors = new int[]{Color.parseColor("#f5f8fd"),
                Color.parseColor("#f4f3fc"), Color.parseColor("#d9eaf5")};
        gradientPositions = new float[]{0.2f, 0.8f, 1f};
    }

    /**
     * 开始动画
     */
    public void start() {
        if (running)
            return;
        running = true;
        // Removing first leaves at most one pending tick. The first new ring comes 500 ms later,
        // and invalidate() starts the frame loop.
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 500);
        invalidate();
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 500);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops queued ticks so none fire for a detached view. running stays set, so reattaching
        // resumes the animation.
        handler.removeMessages(6);
        super.onDetachedFromWindow();
    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            radii.add(initialRadius);
            if (running) {
                handler.sendEmptyMessageDelayed(6, 500);
            } else {
                handler.removeMessages(6);
            }

        }

    };

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxRadius <= 0)
            maxRadius = getWidth() / 4f * 3f;
        // Alpha falls linearly with radius. A maxRadius of 300 gives 0.85 per pixel, so a ring at
        // 150 draws at about 127 and one past 300 draws at 0.
        float alphaScale = 255f / maxRadius;

        Iterator<Float> iterator = radii.iterator();
        while (iterator.hasNext()) {
            float r = iterator.next();

            //设置假阴影
            float alpha = 255 - r * alphaScale;
            if (alpha >= 255) {
                alpha = 255;
            } else if (alpha <= 0) {
                alpha = 0;
            }
            paint.setAlpha((int) alpha);
            //设置波纹的渐变色
            Shader shader = new RadialGradient(getWidth() / 2f, getHeight() / 2f, r,
                    gradientColors,
                    gradientPositions,Shader.TileMode.CLAMP);
            paint.setShader(shader);

            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            // A ring past the limit is drawn once more, at alpha 0, before it is removed through
            // the iterator.
            if (r > maxRadius) {
                iterator.remove();
            }
        }

        // Growth happens after drawing, so a ring first appears at initialRadius.
        for (int i = 0; i < radii.size(); i++) {
            radii.set(i, radii.get(i) + waveStep);
        }
        if (running) {
            postInvalidateDelayed(refreshDelay);
        }
    }



}
