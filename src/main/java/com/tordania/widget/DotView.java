/*
 * Draws one filled circle whose radius and colour come from the dot_radius and dot_color XML
 * attributes, with orange used when no colour is given.
 */
package com.tordania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.R;

public class DotView extends View {
    private Paint mPaint;
    private int color = Color.parseColor("#f59a28");
    private float radius;


    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.DotView);
        radius = typedArray.getDimension(R.styleable.DotView_dot_radius,-1);
        // A result of 0 means the attribute is absent and overwrites the field initializer; the
        // paint then falls back to orange below. The radius defaults to -1, for which drawCircle
        // draws nothing.
        color = typedArray.getColor(R.styleable.DotView_dot_color,0);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color == 0 ? Color.parseColor("#f59a28") : color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        // The centre y uses half the width, so the dot is centred vertically only when the view is
        // square.
        canvas.drawCircle(cx,cx,radius,mPaint);
    }

    /**
     * Unlike the constructor, this does not replace 0 with orange, so passing 0 gives a fully
     * transparent dot.
     */
    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
        invalidate();
    }
}
