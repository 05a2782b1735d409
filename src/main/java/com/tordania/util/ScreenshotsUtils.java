/*
 * Renders every adapter row of a ListView, including rows not on screen, into one tall white
 * bitmap. The adapter creates each row fresh; the row is measured at the list width with unbounded
 * height, laid out, and drawn below the previous one.
 */
package com.tordania.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：截图：把列表的全部内容（含屏幕外的项）画成一张图</p>
 */
public class ScreenshotsUtils {

    //	ListView的头部和每一项依次量出高度，画在一张白底长图上
    public static Bitmap screenShotBitmapOfListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // A list that has not been laid out yet has width 0, so the screen width is used instead.
        int width = listView.getWidth() > 0 ? listView.getWidth() : listView.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        List<View> views = new ArrayList<>();
        int height = 0;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, listView);
            child.measure(widthSpec, heightSpec);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            views.add(child);
            height += child.getMeasuredHeight();
        }
        // createBitmap rejects a height of 0, so an empty or missing adapter yields a bitmap one
        // pixel high.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View child : views) {
            child.draw(canvas);
            // Each row draws at the origin, so the canvas moves down by that row's height; for
            // example, rows of 100 and 150 px are drawn at y 0 and y 100 in a 250 px bitmap.
            canvas.translate(0, child.getMeasuredHeight());
        }
        return bitmap;
    }
}
