/*
 * Paints a two-level grid: thin minor lines first, then thicker major lines over them. It is sized
 * at each draw from the view width and the wave time shown across it. onDraw derives the major
 * cell size and divides it by five for the minor cells. The setters only store values that the
 * next onDraw reads.
 */
package com.tordania.health.widget.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HeartGridView extends View {

    public int backgroundColor;
    public int lineColor;
    public int smallLineColor;
    public Paint paint;
    public float cellSize;
    public float smallCellSize;
    public float viewWidth;
    public float viewHeight;
    public int gridColumns;
    public int gridRows;
    public int smallGridRows;
    public int smallGridColumns;
    public float screenWaveLineTime;
    public float smallLineWidth;
    public float lineWidth;

    public HeartGridView(Context context) {
        this(context, null);
    }

    public HeartGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeartGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineColor = Color.parseColor("#efefef");
        smallLineColor = Color.parseColor("#efefef");
        backgroundColor = Color.parseColor("#ffffff");
        cellSize = 100f;
        smallCellSize = 20f;
        screenWaveLineTime = 3f;
        smallLineWidth = 1f;
        lineWidth = 3f;
        setBackgroundColor(backgroundColor);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Stroke style and anti-aliasing persist across draws because onDraw only changes color
        // and stroke width.
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // one large cell per 0.2 s of the visible wave time
        float timeFactor = screenWaveLineTime / 0.2f;
        // Example: 3 s gives 15 major cells, so a 1080 px wide view gets ceil(1080 / 15) = 72 px
        // cells, always a whole number of pixels.
        float cellWidth = (float) Math.ceil(viewWidth / timeFactor);

        // gridColumns counts horizontal lines down the height and gridRows counts vertical lines
        // across; a 400 px height with 72 px cells gives ceil(5.56) = 6 horizontal and 15 vertical
        // lines.
        float columnCount = (float) Math.ceil(viewHeight / cellWidth);
        gridColumns = (int) columnCount;
        gridRows = (int) timeFactor;
        cellSize = cellWidth;

        // Five minor cells per major cell: in the example, 30 horizontal and 75 vertical minor
        // lines, 14.4 px apart.
        smallGridColumns = (int) (columnCount * 5);
        smallGridRows = (int) (timeFactor * 5);
        smallCellSize = cellWidth / 5;

        // Minor lines go first so major lines paint over them where they coincide.
        paint.setColor(smallLineColor);
        paint.setStrokeWidth(smallLineWidth);

        for (int i = 0; i < smallGridColumns; i++) {
            canvas.drawLine(0, i * smallCellSize, viewWidth, i * smallCellSize, paint);
        }
        for (int i = 0; i < smallGridRows; i++) {
            canvas.drawLine(i * smallCellSize, 0, i * smallCellSize, viewHeight, paint);
        }

        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);

        for (int i = 0; i < gridColumns; i++) {
            canvas.drawLine(0, i * cellSize, viewWidth, i * cellSize, paint);
        }
        for (int i = 0; i < gridRows; i++) {
            canvas.drawLine(i * cellSize, 0, i * cellSize, viewHeight, paint);
        }
    }
    /**
     * Stores the value only; no redraw is requested, so the change appears at the next onDraw.
     */
    public void setScreenWaveLineTime(float time) {
        this.screenWaveLineTime = time;
    }
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
    public void setSmallLineWidth(float smallLineWidth) {
        this.smallLineWidth = smallLineWidth;
    }
}
