/*
 * Renders a static chart of a whole sample list: a grid of light square cells, every fifth
 * vertical line heavier, second labels under the heavy lines, and the samples drawn as stacked
 * rows. onDraw sizes the cells so the 0.2 s columns fit the width and the row bands fit the height
 * left above the label strip. It centers the grid, draws the lines and labels, then passes the
 * grid offsets to drawData, which scales each segment into its own five-cell band. setData
 * replaces the list, updates the sample count that drives the row count, and requests a redraw.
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
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class HeartPDFView extends View {

    public Paint paint;
    public Path path;
    public CornerPathEffect pathEffect;

    public int lightLineColor;
    public int accentLineColor;
    public int backgroundColor;
    public float cellSize;
    public float screenWaveLineTime;
    public float lineWidth;
    public float bottomMargin;

    /**
     * Number of samples, used by onDraw to decide how many ten-second row bands the grid needs;
     * setData overwrites it with the list size.
     */
    public float sampleCount;

    public int lineColor;
    public float textSize;
    public int textColor;

    public float viewWidth;
    public float viewHeight;

    /**
     * Held by reference from setData; drawData returns early while it is null or empty.
     */
    public List<Float> data;

    public float strokeWidth;

    /**
     * Value range mapped onto the height of one five-cell band; samples beyond it are clamped to
     * the band edge.
     */
    public float maxValue;
    public float minValue;
    public int rowCount;
    public int columnCount;
    /**
     * Samples per row band; at 512 samples per second this is ten seconds, matching the row count
     * formula in onDraw.
     */
    public float samplesPerSegment;

    public HeartPDFView(Context context) {
        this(context, null);
    }

    public HeartPDFView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeartPDFView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lightLineColor = Color.parseColor("#f5a093");
        accentLineColor = Color.parseColor("#ff7361");
        backgroundColor = Color.parseColor("#ffffff");
        cellSize = 100f;
        screenWaveLineTime = 10f;
        lineWidth = 2f;
        bottomMargin = 20f;
        sampleCount = 15360f;
        maxValue = 8000f;
        minValue = -8000f;
        samplesPerSegment = 5120f;
        lineColor = Color.parseColor("#2F2F2F");
        strokeWidth = 3f;
        setBackgroundColor(backgroundColor);

        paint = new Paint();
        path = new Path();
        pathEffect = new CornerPathEffect(90f);
        textSize  = dpToPx(context, 16);
        textColor = Color.parseColor("#000000");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        float timeFactor = screenWaveLineTime / 0.2f;
        // Height of the label glyphs above their baseline, reserved with bottomMargin under the
        // grid; this call also sets the paint's text size before the reset below.
        float labelHeight = textTopOffset(paint, textSize, "10s");
        float adjustedHeight = viewHeight - labelHeight - bottomMargin;

        float widthCellSize = viewWidth / timeFactor;
        // 512 samples per second, 10 seconds per row, rounded up to whole rows
        float rowCountFloat = sampleCount / 512f / 10f;
        // Rounds up to whole rows, then five cells per row: 15360 samples give exactly 3 rows and
        // 15 cells, while 16000 samples give 3.125, rounded to 4 rows and 20 cells.
        rowCountFloat = (int) (rowCountFloat % 1 > 0 ? rowCountFloat + 1f : rowCountFloat);
        rowCountFloat *= 5;
        float heightCellSize = adjustedHeight / rowCountFloat;

        // columnCount holds the number of horizontal cell rows and rowCount the number of 0.2 s
        // columns, 50 for 10 s. Taking the smaller size keeps cells square and lets the grid fit
        // both ways.
        columnCount = (int)rowCountFloat;
        rowCount = (int)timeFactor;
        cellSize = Math.min(heightCellSize, widthCellSize);

        // The dimension that did not set the cell size is centered by splitting the leftover space
        // evenly, so the grid runs from one offset to the opposite offset.
        float horizontalOffset = rowCount * cellSize < viewWidth ? (viewWidth - rowCount * cellSize) / 2f : 0f;
        float verticalOffset = columnCount * cellSize < adjustedHeight ? (adjustedHeight - columnCount * cellSize) / 2f : 0f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(lightLineColor);
        paint.setStrokeWidth(lineWidth);

        // Inclusive bounds draw columnCount + 1 lines so the bottom edge of the grid is closed.
        for (int i = 0; i <= columnCount; i++) {
            canvas.drawLine(horizontalOffset, i * cellSize + verticalOffset, viewWidth - horizontalOffset, i * cellSize + verticalOffset, paint);
        }

        for (int i = 0; i <= rowCount; i++) {
            // Every fifth column boundary marks one second (5 x 0.2 s); these lines are three
            // times as thick and reach bottomMargin below the grid. Color and width are set on
            // each branch because both kinds of line share the paint.
            if (i % 5 == 0) {
                paint.setColor(accentLineColor);
                paint.setStrokeWidth(3 * lineWidth);
                canvas.drawLine(i * cellSize + horizontalOffset, verticalOffset, i * cellSize + horizontalOffset, adjustedHeight - verticalOffset + bottomMargin, paint);
            } else {
                paint.setColor(lightLineColor);
                paint.setStrokeWidth(lineWidth);
                canvas.drawLine(i * cellSize + horizontalOffset, verticalOffset, i * cellSize + horizontalOffset, adjustedHeight - verticalOffset, paint);
            }
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // index counts the heavy lines, so with 50 columns the labels run 0s to 10s, each centered
        // on its line with the baseline at viewHeight - verticalOffset.
        int index = 0;

        for (int i = 0; i <= rowCount; i++) {
            if (i % 5 == 0) {
                String label = index + "s";
                float labelWidth = textWidth(paint, textSize, label);
                canvas.drawText(label, i * cellSize + horizontalOffset - labelWidth / 2f, viewHeight - verticalOffset, paint);
                index++;
            }
        }

        // Passing the grid offsets lines the trace up with the cell corners.
        drawData(horizontalOffset, verticalOffset, adjustedHeight, canvas);
    }

    public void setData(List<Float> data) {
        this.data = data;
        // The new size drives the row count at the next onDraw, so the bands fit the new data.
        sampleCount = data.size();
        invalidate();
    }
    /**
     * FontMetrics.ascent is negative above the baseline, so negating it gives a positive height.
     * Each text helper also sets the text size on the paint it is given.
     */
    public final float textAscent(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return 0 - fontMetrics.ascent;
    }

    /**
     * Descent minus ascent gives the font's full glyph box height, independent of any text.
     */
    public final float textHeight(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Uses the actual glyph bounds of the text rather than font metrics; bounds.top is negative
     * above the baseline, so its absolute value is how far the glyphs rise.
     */
    public final float textTopOffset(Paint paint, float textSize, String text) {
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return Math.abs(bounds.top);
    }

    /**
     * Advance width of the whole string at the given size, used to center labels.
     */
    public final float textWidth(Paint paint, float textSize, String text) {
        paint.setTextSize(textSize);
        return paint.measureText(text, 0, text.length());
    }

    /**
     * Draws one polyline per samplesPerSegment samples, each in its own five-cell band below the
     * previous one; heightSpace is not read.
     */
    public final void drawData(float left, float top, float heightSpace, Canvas canvas) {
        if (data == null || data.isEmpty()) {
            return;
        }

        paint.reset();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setColor(lineColor);
        paint.setPathEffect(pathEffect);

        // yStep is value units per pixel so the full 16000 range spans five cells; xStep is
        // samples per pixel so one segment spans the grid width between the offsets.
        float yStep = (maxValue - minValue) / (cellSize * 5f);
        float xStep = samplesPerSegment / (viewWidth - 2 * left);

        path.reset();
        int segmentIndex = 0;
        int pointCount = 0;

        // each segment of samplesPerSegment points is drawn on its own row band
        for (int i = 0; i < data.size(); i++) {
            // When pointCount reaches a full segment, the finished path is drawn and cleared, and
            // the next point starts a band five cells lower.
            if (pointCount > 0 && pointCount % samplesPerSegment == 0) {
                canvas.drawPath(path, paint);
                path.reset();
                segmentIndex++;
                pointCount = 0;
            }

            pointCount++;

            // Negated so larger values plot higher on the downward canvas y axis, then clamped to
            // the range.
            float value = data.get(i) * -1f;
            float y = value > maxValue ? maxValue : value;
            y = y < minValue ? minValue : y;

            // Example: a sample of 0 sits (0 + 8000) / yStep = 2.5 cells into its band, the
            // middle; index 5121 is the second point of segment 1, so xPos = 1 / xStep.
            float yPos = (y - minValue) / yStep;
            float xPos = (i % samplesPerSegment) / xStep;

            // The first point of each segment moves without drawing, so bands are not joined by a
            // line from the end of the previous row.
            if (pointCount == 1) {
                path.moveTo(xPos + left, yPos + top + segmentIndex * cellSize * 5f);
            } else {
                path.lineTo(xPos + left, yPos + top + segmentIndex * cellSize * 5f);
            }
        }
        // Draws the last, possibly partial, segment, which the loop never flushes.
        canvas.drawPath(path, paint);
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 15 dp at density
     * 1.5 is 22.5, which becomes 23.
     */
    public static int dpToPx(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Inverse of dpToPx with the same rounding.
     */
    public static int pxToDp(Context context, float px) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
    /**
     * Stores the time only; the new column count applies at the next redraw.
     */
    public void setScreenWaveLineTime(float time) {
        this.screenWaveLineTime = time;
    }
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
