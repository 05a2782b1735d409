/*
 * Draws a continuous ECG trace that fits maxX samples across the view's width, with optional
 * second labels and horizontal dragging. setData installs a list, clears the scroll state and asks
 * for a redraw. When dragging is on, onTouchEvent adds finger movement to mOffsetX and redraws.
 * onDraw folds that movement into mOffsetXed, clamps it, and strokes samples from the first
 * visible one across about one screen width. The shared Paint and Path are reset before each use.
 */
package com.tordania.widget.heart;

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

import java.util.List;

/**
 * 心电连续绘制
 */
public class HeartView extends View {
    private Paint paint;
    private List<Float> datas;
    private Path path;
    private float minY,maxY,maxX,width,height;
    private int lineColor, lineWidth;
    private CornerPathEffect pathEffect;
    /**
     * Raw screen x of the previous touch event, used to turn each move into a delta.
     */
    private float mLastX;
    /**
     * Drag distance not yet applied; onDraw adds it to mOffsetXed and sets it back to zero.
     */
    private float mOffsetX;
    /**
     * Horizontal shift of the trace in pixels; at 0 the first sample sits at the left edge, and
     * negative values bring later samples into view.
     */
    private float mOffsetXed;
    private boolean mDragScroll = false;
    private boolean mDrawText = true;//是否绘制刻度文字

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        lineColor = Color.parseColor("#e32a31");
        lineWidth = 3;
        paint = new Paint();
        path = new Path();
        maxY = 8000;
        minY = -8000;
        // One view width holds 1536 samples, which is three seconds at the 512 per second the
        // labels assume.
        maxX = 1536;
        pathEffect = new CornerPathEffect(90);
        textSize =dip2px(getContext(),16);
        textColor =Color.parseColor("#000000");
    }

    private float textSize;
    private int textColor;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(datas == null || datas.isEmpty()){
            return;
        }
        // Size is read again whenever the view's dimensions change.
        if(width != getWidth()){
            width = getWidth();
        }
        if(height != getHeight()){
            height = getHeight();
        }
        float heightGrid ;
        // With labels on, a text height is kept free twice over, so the trace leaves room for
        // them; heightGrid is data units per pixel.
        if(mDrawText){
            float h = calculateTxtHeight(paint, textSize, "1S");
            heightGrid = (maxY - minY) / (height -  2 * h);
        } else {
            heightGrid = (maxY - minY) / height;
        }
        // Samples per pixel; a 1000 px view gives 1.536.
        float widthGrid =   maxX / width ;
        if(mDragScroll){
            mOffsetXed += mOffsetX;
            mOffsetX = 0;
            // The offset may not pass 0, nor go past the point where the last sample meets the
            // right edge. For example, 3072 samples at 1.536 per pixel span 2000 px, so in a 1000
            // px view the offset stays between -1000 and 0. Lists shorter than maxX get only the
            // upper bound.
            if(mOffsetXed > 0){
                mOffsetXed = 0;
            } else if(datas.size() >= maxX &&  mOffsetXed < (width - datas.size()/widthGrid)){
                mOffsetXed = width - datas.size()/widthGrid;
            }
        }
        int a =0;
        // Finds a, the first sample whose x is not left of the view; if no sample qualifies, a
        // stays 0.
        for(int q  =0; q < datas.size();q++ ){
            if((q /widthGrid + mOffsetXed)  >= 0){
                a = q;
                break;
            }
        }
        path.reset();
        int q = 0;
        for(int i = a; i < datas.size() ;i++){
            // Stops after maxX + 1 points, about one view width from a, so later samples are not
            // added to the path.
            if(q > maxX){
                break;
            }
            q ++;
            // Negated because canvas y grows downward; a raw maxY lands at y 0.
            float value = datas.get(i) * -1f;
            if(value > maxY){
                value = maxY;
            }
            if(value < minY){
                value = minY;
            }
            float y = (value - minY)/heightGrid;
            float x = (i )/widthGrid +mOffsetXed;
            if(i == a){
                path.moveTo(x , y) ;
            } else {
                path.lineTo(x , y) ;
            }
        }

        paint.reset();
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);

        paint.setColor(lineColor);
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path, paint);

        if(mDrawText){
            paint.reset();
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            int count = 0;
            for (int i = a; i < datas.size(); i++) {
                if(count > maxX){
                    break;
                }
                count++;
                // A label goes on every 512th sample and shows i/512 seconds. The 0s label starts
                // at its sample so it stays inside the view, while the others are centred; all sit
                // 4 px above the bottom.
                if(i % 512 == 0){
                    float x = (i )/widthGrid +mOffsetXed ;
                    String timeStr = i / 512+"s";
                    float w = calculateTxtWidth(paint, textSize, timeStr);
                    if(i!=0){
                        x = x - w/2;
                    }
                    canvas.drawText(timeStr, x, height - 4,paint);
                }
            }
        }
    }



    public void setData(List<Float> datas) {
        this.datas = datas;
        // Clears the scroll state so a new list starts at its first sample.
        mOffsetXed = 0;
        mLastX = 0;
        mOffsetX = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!mDragScroll){//不支持滑动
            return super.onTouchEvent(event);
        }
        // Compares raw screen x with the previous event. mLastX is updated on every event,
        // including the down event, so the first move is measured from the touch point. Returning
        // true keeps the gesture coming to this view.
        int x = (int) event.getRawX();
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            mOffsetX += event.getRawX() - mLastX;
            invalidate();
        }
        mLastX = x;
        return true;
    }

    /**
     * 是否支持拖拽
     */
    public void setDragScroll(boolean dragScroll) {
        // When false, touches get the default handling and the stored offset stays as it is.
        mDragScroll = dragScroll;
    }

    public void setTextSize(float textSize) {
        // Takes a size in dp and stores it in pixels; it applies at the next draw.
        this.textSize = dip2px(getContext(),textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置是否绘制刻度文字
     */
    public void setDrawText(boolean drawText) {
        mDrawText = drawText;
    }

    /**
     * Sets samples per view width; larger values compress the trace.
     */
    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 获取到文字大小的高度
     */
    private float calculateTxtHeight(Paint paint, float fontSize) {
        // Gives the font's full line height, descent minus the negative ascent.
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    private float calculateTxtHeight(Paint paint, float fontSize, String text) {
        paint.setTextSize(fontSize);
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        // Gives the height of the text's bounds above the baseline.
        return Math.abs(bound.top);
    }
    private float calculateTxtBaseLine(Paint paint, float fontSize) {
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return 0 - fontMetrics.ascent;
    }

    private float calculateTxtWidth(Paint paint, float fontSize, String text) {
        paint.setTextSize(fontSize);
        float textWidth = paint.measureText(text, 0, text.length());
        return textWidth;
    }


    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating.
        return (int) (dipValue * scale + 0.5f);
    }

}
