/*
 * Draws a sample list as a single line, with a fixed number of samples across the width and
 * optional second labels along the bottom. When dragScroll is on, touch moves accumulate a
 * horizontal delta that onDraw folds into a clamped scroll offset. From that offset it finds the
 * first visible sample and draws up to maxX + 1 samples. setData replaces the list and resets the
 * scroll state; the other setters store values that the next onDraw reads.
 */
package com.tordania.health.widget.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class HeartView extends View {

    /**
     * When true, touches are consumed and horizontal drags scroll the line; otherwise touches go
     * to the default handling and the offset stays at 0.
     */
    public boolean dragScroll = false;
    public boolean drawText = true;

    public Paint paint;
    public Path path;
    /**
     * Stored by reference, so changes to the caller's list show at the next redraw.
     */
    public List<Float> data;
    public int lineColor;
    public int lineWidth;
    /**
     * Horizontal pixel shift applied to every sample; onDraw keeps it at or below 0 while
     * dragging.
     */
    public float scrollOffset;
    public int textColor;
    public float textSize;
    public float lastTouchX;
    /**
     * Drag distance collected by onTouchEvent since the last draw; onDraw adds it to scrollOffset
     * and zeroes it.
     */
    public float dragDelta;
    public CornerPathEffect pathEffect;
    public float viewWidth;
    public float viewHeight;
    public float maxValue;
    public float minValue;
    /**
     * Samples spread across the view width; the default 1536 covers three labelled seconds at 512
     * samples each.
     */
    public float maxX;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        lineColor = Color.parseColor("#e32a31");
        lineWidth = 3;

        paint = new Paint();
        path = new Path();

        maxValue = 8000f;
        minValue = -8000f;
        maxX = 1536f;
        pathEffect = new CornerPathEffect(90f);

        textSize = dpToPx(getContext(), 16);
        textColor = Color.parseColor("#000000");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) return;

        // The size is read again whenever the view's dimensions change.
        if (viewWidth != getWidth()) {
            viewWidth = getWidth();
        }
        if (viewHeight != getHeight()) {
            viewHeight = getHeight();
        }

        float scaleY;
        if (drawText) {
            float textHeight = textTopOffset(paint, textSize, "1S");
            // With labels, the wave fits into the height minus twice the label glyph height,
            // leaving room at the bottom for the text.
            scaleY = (maxValue - minValue) / (viewHeight - 2 * textHeight);
        } else {
            scaleY = (maxValue - minValue) / viewHeight;
        }

        // samples per pixel
        float scaleX = maxX / viewWidth;

        if (dragScroll) {
            scrollOffset += dragDelta;
            dragDelta = 0;
            // Never scroll past the start; with at least maxX samples, never past where the last
            // sample reaches the right edge. Example: 3072 samples at scaleX 1.42 span 2160 px, so
            // on a 1080 px view the offset stays between -1080 and 0.
            if (scrollOffset > 0) {
                scrollOffset = 0;
            } else if (data.size() >= maxX && scrollOffset < viewWidth - data.size() / scaleX) {
                scrollOffset = viewWidth - data.size() / scaleX;
            }
        }

        // first sample that is visible after scrolling
        int startIndex = 0;
        // Example: an offset of -360 px with scaleX 1.42 makes sample 512 the first at x >= 0. If
        // no sample qualifies, drawing starts at 0.
        for (int i = 0; i < data.size(); i++) {
            float xPos = i / scaleX + scrollOffset;
            if (xPos >= 0) {
                startIndex = i;
                break;
            }
        }

        path.reset();
        int count = 0;
        // count <= maxX allows maxX + 1 points, which span the full width from the start sample.
        for (int i = startIndex; i < data.size() && count <= maxX; i++) {
            count++;
            // Negated so larger values plot higher on the downward y axis, then clamped into the
            // range.
            float value = data.get(i) * -1f;

            if (value > maxValue) value = maxValue;
            if (value < minValue) value = minValue;

            float yPos = (value - minValue) / scaleY;
            float xPos = i / scaleX + scrollOffset;

            // moveTo for the first visible sample starts the path without a line from the origin.
            if (i == startIndex) {
                path.moveTo(xPos, yPos);
            } else {
                path.lineTo(xPos, yPos);
            }
        }

        // The paint is reset before each use because textTopOffset and the label pass change its
        // size and other settings.
        paint.reset();
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setColor(lineColor);
        paint.setPathEffect(pathEffect);

        canvas.drawPath(path, paint);

        if (drawText) {
            paint.reset();
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            count = 0;
            // Labels cover the same window of samples as the line.
            for (int i = startIndex; i < data.size(); i++) {
                if (count > maxX) break;
                count++;

                // a second label every 512 samples
                if (i % 512 == 0) {
                    String text = (i / 512) + "s";
                    float xPos = i / scaleX + scrollOffset;
                    float textWidth = textWidth(paint, textSize, text);

                    // The 0s label is not shifted left, so at offset 0 it stays inside the view;
                    // other labels are centered on their sample.
                    if (i != 0) {
                        xPos -= textWidth / 2;
                    }

                    // Baseline sits 4 px above the bottom, inside the space left by scaleY.
                    canvas.drawText(text, xPos, viewHeight - 4, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragScroll) {
            return super.onTouchEvent(event);
        }

        // Truncated to whole pixels for lastTouchX, while the delta below uses the unrounded
        // position.
        int currentX = (int) event.getRawX();

        // Only moves add to dragDelta; a down event just records its position, so the first move
        // is measured from the touch point. A finger moving right raises the offset and reveals
        // earlier samples.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dragDelta += event.getRawX() - lastTouchX;
            invalidate();
        }

        lastTouchX = currentX;
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    public void setData(List<Float> data) {
        this.data = data;
        // A new list starts from its first sample and drops any pending drag.
        scrollOffset = 0;
        lastTouchX = 0;
        dragDelta = 0;
        invalidate();
    }

    public void setTextSize(float textSize) {
        // Takes dp and stores pixels; like the other setters it does not trigger a redraw.
        this.textSize = dpToPx(this.getContext(), textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDragScroll(boolean dragScroll) {
        this.dragScroll = dragScroll;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public final float textAscent(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return 0 - fontMetrics.ascent;
    }

    public final float textHeight(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    public final float textTopOffset(Paint paint, float textSize, String text) {
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return Math.abs(bounds.top);
    }

    public final float textWidth(Paint paint, float textSize, String text) {
        paint.setTextSize(textSize);
        return paint.measureText(text, 0, text.length());
    }

    public static int dpToPx(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
