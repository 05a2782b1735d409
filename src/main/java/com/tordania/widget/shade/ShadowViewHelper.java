/*
 * Replaces a view's background with a solid-color rectangle drawn with a paint shadow layer. The
 * rectangle is inset by the shadow radius on each side chosen in ShadowProperty so the blur has
 * room to show, and the same amounts are added to the view's padding so the content stays over the
 * rectangle. ShadowDrawable keeps that inset and redraws the rectangle within its current bounds.
 */
package com.tordania.widget.shade;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 给view加阴影：背景换成带阴影的纯色块，阴影一侧留出内边距
 */
public class ShadowViewHelper {

    /**
     * @param color 背景颜色
     */
    public static void bindShadowHelper(ShadowProperty property, View view, int color) {
        int radius = property.getShadowRadius();
        int side = property.getShadowSide();
        // Radius 8 with sides LEFT | BOTTOM gives an inset and extra padding of 8 on the left and
        // bottom and 0 on top and right.
        int left = (side & ShadowProperty.LEFT) != 0 ? radius : 0;
        int top = (side & ShadowProperty.TOP) != 0 ? radius : 0;
        int right = (side & ShadowProperty.RIGHT) != 0 ? radius : 0;
        int bottom = (side & ShadowProperty.BOTTOM) != 0 ? radius : 0;
        // Renders the view in software so the shadow layer on the rectangle is drawn.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(property, color, new Rect(left, top, right, bottom)));
        // Adds to the existing padding, so binding the same view twice adds the radius twice.
        view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top,
                view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect inset;
        private final RectF rect = new RectF();

        ShadowDrawable(ShadowProperty property, int color, Rect inset) {
            this.inset = inset;
            paint.setColor(color);
            // Vertical offset is fixed at 0; only the horizontal shift comes from the property.
            paint.setShadowLayer(property.getShadowRadius(), property.getShadowDx(), 0, property.getShadowColor());
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Shrinks the bounds by the inset, leaving the shadowed sides' margins for the blur.
            rect.set(bounds.left + inset.left, bounds.top + inset.top, bounds.right - inset.right, bounds.bottom - inset.bottom);
            canvas.drawRect(rect, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The area outside the rectangle and the blurred shadow are partly transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
