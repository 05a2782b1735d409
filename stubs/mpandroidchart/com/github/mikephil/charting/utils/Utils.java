// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Unit conversion and text helpers shared by the charts and renderers. */
public abstract class Utils {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        if (context != null) {
            sMetrics = context.getResources().getDisplayMetrics();
        }
    }

    public static float convertDpToPixel(float dp) {
        DisplayMetrics m = sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
        return dp * m.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        String t = text == null || text.isEmpty() ? "0" : text;
        paint.getTextBounds(t, 0, t.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Draws text so that the point (x, y) sits at the anchor fraction of the text box (0.5, 0 =
     * top centre), rotated by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
            float angleDegrees) {
        if (text == null) return;
        Paint.Align saved = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = fm.descent - fm.ascent;
        float dx = -width * anchor.x;
        float dy = -height * anchor.y - fm.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, x + dx, y + dy, paint);
            c.restore();
        } else {
            c.drawText(text, x + dx, y + dy, paint);
        }
        paint.setTextAlign(saved);
    }
}
