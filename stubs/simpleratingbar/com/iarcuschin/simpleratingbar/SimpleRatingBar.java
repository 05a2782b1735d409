// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), written from the callers in this tree.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of stars, filled from the left in the fill colour up to the rating (fractions fill part
 * of a star), outlined in the border colour.
 */
public class SimpleRatingBar extends View {
    private int mNumberOfStars = 5;
    private float mRating;
    private int mFillColor = Color.parseColor("#FFC107");
    private int mBorderColor = Color.parseColor("#FFC107");
    private int mEmptyColor = Color.TRANSPARENT;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRatingBar(Context context) {
        super(context);
    }

    /**
     * Attributes set in a layout are never read here, unlike the library, which reads its srb_
     * attributes such as the number of stars, the rating and the colours from the layout.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRating() {
        return mRating;
    }

    /**
     * The rating changes only through this setter, because the stub handles no touches; the
     * library lets the user set the rating by tapping or dragging unless the bar is an indicator.
     */
    public void setRating(float rating) {
        mRating = Math.max(0f, Math.min(rating, mNumberOfStars));
        invalidate();
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setNumberOfStars(int numberOfStars) {
        mNumberOfStars = Math.max(1, numberOfStars);
        mRating = Math.min(mRating, mNumberOfStars);
        requestLayout();
        invalidate();
    }

    public int getNumberOfStars() {
        return mNumberOfStars;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        int gap = star / 4;
        int w = getPaddingLeft() + getPaddingRight() + mNumberOfStars * star + (mNumberOfStars - 1) * gap;
        int h = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float size = Math.min(height, width / (mNumberOfStars + (mNumberOfStars - 1) / 4f));
        float gap = size / 4f;
        for (int i = 0; i < mNumberOfStars; i++) {
            float x = left + i * (size + gap);
            Path star = star(x, top, size);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mEmptyColor);
            canvas.drawPath(star, mPaint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(x, top, x + size * fill, top + size);
                mPaint.setColor(mFillColor);
                canvas.drawPath(star, mPaint);
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, size / 20f));
            mPaint.setColor(mBorderColor);
            canvas.drawPath(star, mPaint);
        }
    }

    /** A five-pointed star inside the square (x, y, size). */
    private static Path star(float x, float y, float size) {
        Path p = new Path();
        float cx = x + size / 2f, cy = y + size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(a)), py = cy + (float) (r * Math.sin(a));
            if (k == 0) p.moveTo(px, py);
            else p.lineTo(px, py);
        }
        p.close();
        return p;
    }
}
