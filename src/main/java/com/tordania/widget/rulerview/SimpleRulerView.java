/*
 * Draws a horizontal ruler and picks the tick under the fixed center line. Ticks sit tickSpace
 * pixels apart and offsetX is the scroll position in pixels; dragging moves offsetX, rounds it to
 * the nearest tick index and reports index changes, and releasing snaps offsetX onto the selected
 * tick and reports once more. onDraw draws only the ticks within the view plus one on each side,
 * labels major ticks, and writes the selected value with extraText.
 */
package com.tordania.widget.rulerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordania.util.DisplayUtil;

/**
 * 横向刻度尺：左右拖动选择刻度，中间的指针为选中值
 * 每个大刻度为10个单位，分为offsetText个小刻度，每个小刻度的值 = 10 / offsetText
 */
public class SimpleRulerView extends View {

    //	刻度个数
    private static final int MAX_INDEX = 2000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between ticks; tick i is drawn at center + i * tickSpace - offsetX.
     */
    private final int tickSpace;

    private int selectedIndex = 0;
    //	一个大刻度分为几个小刻度
    private int offsetText = 1;
    //	每隔几个大刻度绘制刻度值
    private int distanceDrawText = 1;
    //	刻度线是否等长
    private boolean lineNeat = false;
    //	刻度线是否从顶部画
    private boolean top = false;
    //	刻度值后面的单位
    private String extraText = "";

    private float offsetX;
    private float lastX;
    private OnValueChangeListener listener;

    public SimpleRulerView(Context context) {
        this(context, null);
    }

    public SimpleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpace = DisplayUtil.dip2px(context, 10);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(DisplayUtil.sp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(Color.parseColor("#2BB58A"));
        indicatorPaint.setStrokeWidth(DisplayUtil.dip2px(context, 2));
    }

    private float getValue(int index) {
        // With offsetText 5 each tick is worth 2, so index 7 gives 14; with offsetText 1 each
        // index is worth 10.
        return index * 10f / offsetText;
    }

    public void setSelectedIndex(int index) {
        // Clamped to 0..MAX_INDEX, and offsetX is placed so the selected tick sits under the
        // center line.
        selectedIndex = Math.max(0, Math.min(MAX_INDEX, index));
        offsetX = selectedIndex * tickSpace;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOffsetText(int offsetText) {
        this.offsetText = Math.max(1, offsetText);
        invalidate();
    }

    public void setDistanceDrawText(int distanceDrawText) {
        this.distanceDrawText = Math.max(1, distanceDrawText);
        invalidate();
    }

    public void setLineNeat(boolean lineNeat) {
        this.lineNeat = lineNeat;
        invalidate();
    }

    public void setTop(boolean top) {
        this.top = top;
        invalidate();
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the horizontal drag once it starts
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger right lowers offsetX and so selects smaller values; the clamp
                // keeps the center between the first and last tick.
                offsetX = Math.max(0, Math.min(MAX_INDEX * tickSpace, offsetX - (event.getX() - lastX)));
                lastX = event.getX();
                // Nearest tick wins: with tickSpace 30 px, offsetX 44 gives 1.47 and index 1,
                // while 46 gives 2.
                int index = Math.round(offsetX / tickSpace);
                if (index != selectedIndex) {
                    selectedIndex = index;
                    notifyChange();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps onto the selected tick and reports even if the index did not change, so
                // the listener always learns the final value on release.
                offsetX = selectedIndex * tickSpace;
                notifyChange();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onChange(this, selectedIndex, getValue(selectedIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float center = width / 2f;
        float longLine = height * 0.4f;
        float shortLine = lineNeat ? longLine : height * 0.22f;
        // Visible index range: with width 300 (center 150), offsetX 600 and tickSpace 30, first is
        // 450 / 30 - 1 = 14 and last is 750 / 30 + 1 = 26.
        int first = Math.max(0, (int) ((offsetX - center) / tickSpace) - 1);
        int last = Math.min(MAX_INDEX, (int) ((offsetX + center) / tickSpace) + 1);
        for (int i = first; i <= last; i++) {
            float x = center + i * tickSpace - offsetX;
            // Every offsetText-th tick is a major tick and uses the long line.
            boolean isLong = i % offsetText == 0;
            float len = isLong ? longLine : shortLine;
            if (top) {
                canvas.drawLine(x, 0, x, len, linePaint);
            } else {
                canvas.drawLine(x, height - len, x, height, linePaint);
            }
            // Labels every distanceDrawText-th major tick: with offsetText 5 and distanceDrawText
            // 2, labels fall on i = 0, 10, 20, showing 0, 20, 40.
            if (isLong && (i / offsetText) % distanceDrawText == 0) {
                String text = String.valueOf((int) getValue(i));
                float y = top ? len + textPaint.getTextSize() * 1.2f : height - len - textPaint.getTextSize() * 0.4f;
                canvas.drawText(text, x, y, textPaint);
            }
        }
        if (top) {
            canvas.drawLine(center, 0, center, longLine * 1.3f, indicatorPaint);
        } else {
            canvas.drawLine(center, height - longLine * 1.3f, center, height, indicatorPaint);
        }
        // The label paint is switched to the pointer color for the selected value and reset to
        // gray afterwards, because the same paint draws tick labels on the next frame.
        textPaint.setColor(indicatorPaint.getColor());
        // The selected value goes on the edge opposite the ticks.
        float y = top ? height - textPaint.getTextSize() * 0.4f : textPaint.getTextSize();
        canvas.drawText((int) getValue(selectedIndex) + extraText, center, y, textPaint);
        textPaint.setColor(Color.parseColor("#999999"));
    }

    public interface OnValueChangeListener {
        void onChange(SimpleRulerView view, int position, float value);
    }
}
