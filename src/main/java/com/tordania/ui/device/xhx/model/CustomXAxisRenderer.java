/*
 * Draws x-axis labels for an MPAndroidChart chart so that one formatted label can span several
 * lines, by splitting it on newlines and drawing each piece with the library's standard label
 * drawing.
 */
package com.tordania.ui.device.xhx.model;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {
    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    /**
     * draws the x-label of an entry to the screen
     */
    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float
            angleDegrees) {
        // A label without a newline gives one piece drawn at y, while "Mon\n12" draws "Mon" at y
        // and "12" one text size lower.
        String[] labels = formattedLabel.split("\n");
        for (int i = 0; i < labels.length; i++) {
            // 每一行向下偏移一个字号的高度
            float vOffset = i * mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, labels[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
