/*
 * Draws a circular progress ring inside a square area. The pass first paints a full background
 * circle. It then paints a two-colour sweep-gradient arc from 12 o'clock covering mProgress /
 * mMaxProgress of a turn, and finally centred text chosen by format. The colour pair is picked
 * from rangeType on each draw. The setters store a field and, except setMaxProgress, request a
 * redraw, so onDraw always reads the latest values. All shapes and text share the single mPaint,
 * which onDraw resets at the start of each pass and reconfigures before each item.
 */
package com.tordania.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.R;

/**
 * 环形进度条，按范围类型使用不同的渐变色
 */
public class CircleProgressView_result extends View {
    private static final String TAG = "CircleProgressBar";

    /**
     * Selects the gradient pair in onDraw; RANGE_TYPE_HEIGHT and any unlisted value both fall to
     * the default branch and use the HEIGHT colours.
     */
    public static final int RANGE_TYPE_LOW = 1;
    public static final int RANGE_TYPE_CENTER = 2;
    public static final int RANGE_TYPE_HEIGHT = 3;

    /**
     * Selects the text layout in onDraw: FORMAT_1 shows the centre text with the two hint lines,
     * FORMAT_2 shows only the two hint lines, FORMAT_3 shows no text, and any other value is
     * handled as FORMAT_1.
     */
    public static final int FORMAT_1 = 1;
    public static final int FORMAT_2 = 2;
    public static final int FORMAT_3 = 3;

    private int format = FORMAT_1;

    private static final int LOW_COLOR_1 = Color.parseColor("#52f292");
    private static final int LOW_COLOR_2 = Color.parseColor("#3ee7f7");

    private static final int CENTER_COLOR_1 = Color.parseColor("#aafd3a");
    private static final int CENTER_COLOR_2 = Color.parseColor("#f8fd37");

    private static final int HEIGHT_COLOR_1 = Color.parseColor("#f1e883");
    private static final int HEIGHT_COLOR_2 = Color.parseColor("#e3491e");


    /**
     * Rebuilt on every draw because its centre depends on the current view size.
     */
    private SweepGradient sweepGradient;

    // 最大进度
    private int mMaxProgress = 100;
    // 当前进度
    private int mProgress;
    // 进度条颜色
    private int mProgressBg = Color.parseColor("#38b4b8");
    // 背景颜色
    private int mBackgroundColor = Color.parseColor("#999999");
    // 圆环宽度
    private final int mCircleLineStrokeWidth = 20;
    // 文字画笔宽度
    private final int mTxtStrokeWidth = 2;
    // 上下文对象
    private final Context mContext;
    // 圆环所在的矩形
    private final RectF mRectF;
    // 画笔
    private final Paint mPaint;

    // 中间字 水印
    private String mTxtHint = "中间字体";
    // 中间字 水印1
    private String mTxtHint1;
    // 中间字 水印2
    private String mTxtHint2;
    // 中间字 水印3
    private String mTxtHint3 = "未完成";
    // 中间字颜色
    private int txtColor = getResources().getColor(R.color.white);

    /**
     * Each pair is spread evenly around the whole circle, since no positions are passed, so the
     * colour at a point of the arc depends on its angle rather than on the progress.
     */
    private final int[] LOW_COLORS = {LOW_COLOR_1, LOW_COLOR_2};
    private final int[] CENTER_COLORS = {CENTER_COLOR_1, CENTER_COLOR_2};
    private final int[] HEIGHT_COLORS = {HEIGHT_COLOR_1, HEIGHT_COLOR_2};

    private int rangeType = RANGE_TYPE_LOW;

    /**
     * The rect and paint are allocated once here and reused on every draw pass; only their
     * settings change.
     */
    public CircleProgressView_result(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();// 控件尺寸
        int height = getHeight();// 控件尺寸

        // Uses the shorter side for both dimensions so the ring stays circular, anchored at the
        // top-left: a 300x200 view draws its ring in the left 200x200 square.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        mPaint.reset();
        mPaint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth); // 设置画笔宽度
        mPaint.setStyle(Paint.Style.STROKE); // 设置样式-空心
        // The stroke is centred on the oval's edge, so insetting by half the stroke keeps the
        // whole ring inside the square: stroke 20 and side 200 give an oval from 10 to 190 and a
        // painted ring from 0 to 200.
        mRectF.left = mCircleLineStrokeWidth / 2;// 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
        mRectF.right = width - mCircleLineStrokeWidth / 2; // 右下角x
        mRectF.bottom = height - mCircleLineStrokeWidth / 2; // 右下角y

        // 绘制整个圆环底色
        mPaint.setColor(mBackgroundColor);
        canvas.drawArc(mRectF, -90, 360, false, mPaint);// 绘制外层圆的
        // A sweep gradient and an arc at 0 degrees both start at 3 o'clock. Turning the canvas -90
        // makes both start at 12 o'clock. The canvas is restored after the arc, so the text drawn
        // later in this pass is upright.
        canvas.save();
        canvas.rotate(-90, width / 2, height / 2); // 顺序 旋转
        // 绘制弧
        switch (rangeType) {
            case RANGE_TYPE_LOW:
                sweepGradient = new SweepGradient(width / 2, height / 2, LOW_COLORS, null);
                break;
            case RANGE_TYPE_CENTER:
                sweepGradient = new SweepGradient(width / 2, height / 2, CENTER_COLORS, null);
                break;
            default:
                sweepGradient = new SweepGradient(width / 2, height / 2, HEIGHT_COLORS, null);
                break;
        }
        mPaint.setShader(sweepGradient);

        // A negative progress keeps mTxtHint3 as the centre text and draws a zero-length arc
        // instead of a percentage.
        String mTxt = mTxtHint3;
        if (mProgress >= 0) {// 进度不小于0
            // Sweep is the progress fraction times 360: progress 45 of a maximum of 100 gives 162
            // degrees, and the text becomes "45%".
            canvas.drawArc(mRectF, 0, (float) mProgress / mMaxProgress * 360, false, mPaint);// 绘制圆弧
            mTxt = mProgress + "%";
        } else {
            canvas.drawArc(mRectF, 0, 0, false, mPaint);
        }
        canvas.restore();
        // Clears the gradient so the text drawn next uses a solid colour.
        mPaint.setShader(null);

        switch (format) {
            case FORMAT_1:
                paintTxtFormat1(canvas, height, width, mTxt);
                break;
            case FORMAT_2:
                paintTxtFormat2(canvas, height, width, mTxtHint);
                break;
            case FORMAT_3:
                break;
            default:
                paintTxtFormat1(canvas, height, width, mTxt);
                break;
        }
    }

    /**
     * 进度
     */
    private void paintTxtFormat1(Canvas canvas, int height, int width, String mTxt) {
        // 绘制中间的字 字的范围就是整个view
        // 设置线的粗细画笔
        mPaint.setStrokeWidth(mTxtStrokeWidth);
        // 设置文字颜色
        mPaint.setColor(txtColor);
        // 设置字体大小
        int fontSize = height / 4;
        // The font is a quarter of the side, and the baseline height/2 + fontSize/2 - 1 roughly
        // centres the text vertically: side 200 gives size 50 and baseline 124, while x subtracts
        // half the measured width.
        mPaint.setTextSize(fontSize);
        // 测量文字宽度
        int txtLength = (int) mPaint.measureText(mTxt, 0, mTxt.length());
        // 设置画笔为填充模式
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(mTxt, (width / 2 - txtLength / 2), height / 2 + fontSize / 2 - 1, mPaint);

        // 画圆中间另外的字
        if (!TextUtils.isEmpty(mTxtHint1) && mProgress >= 0) {
            // 设置线的粗细画笔
            mPaint.setStrokeWidth(mTxtStrokeWidth);
            // 设置字体大小
            fontSize = height / 8;
            // The upper hint uses an eighth of the side, with its baseline near the quarter-height
            // line. It is drawn only for non-negative progress and always in white, whatever
            // txtColor is.
            mPaint.setTextSize(fontSize);
            mPaint.setColor(getResources().getColor(R.color.white));
            // 测量文字宽度
            txtLength = (int) mPaint.measureText(mTxtHint1, 0, mTxtHint1.length());
            // 设置画笔为填充模式
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtHint1, (width / 2 - txtLength / 2), height / 2 / 2 + fontSize / 2, mPaint);
        }

        // 下面画一个字
        if (!TextUtils.isEmpty(mTxtHint2)) {
            // 设置线的粗细画笔
            mPaint.setStrokeWidth(mTxtStrokeWidth);

            // 设置字体大小
            fontSize = height / 8;
            // The lower hint uses the same size with its baseline near three quarters of the
            // height, and it is drawn whenever it is non-empty, even for negative progress.
            mPaint.setTextSize(fontSize);
            mPaint.setColor(getResources().getColor(R.color.white));
            // 测量文字宽度
            txtLength = (int) mPaint.measureText(mTxtHint2, 0, mTxtHint2.length());
            // 设置画笔为填充模式
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtHint2, (width / 2 - txtLength / 2), height * 3 / 4 + fontSize / 2, mPaint);
        }
    }

    /**
     * Draws the same two hint lines at the same positions as paintTxtFormat1, without the large
     * centre line.
     */
    private void paintTxtFormat2(Canvas canvas, int height, int width, String mTxt) {
        // 设置线的粗细画笔
        mPaint.setStrokeWidth(mTxtStrokeWidth);
        // 设置文字颜色
        mPaint.setColor(txtColor);
        // 设置字体大小
        int fontSize = height / 4;
        mPaint.setTextSize(fontSize);
        // 测量文字宽度
        int txtLength = (int) mPaint.measureText(mTxt, 0, mTxt.length());
        // 设置画笔为填充模式
        mPaint.setStyle(Paint.Style.FILL);

        // 画中间的两行字
        if (!TextUtils.isEmpty(mTxtHint1) && mProgress >= 0) {
            // 设置线的粗细画笔
            mPaint.setStrokeWidth(mTxtStrokeWidth);
            // 设置字体大小
            fontSize = height / 8;
            mPaint.setTextSize(fontSize);
            mPaint.setColor(getResources().getColor(R.color.white));
            // 测量文字宽度
            txtLength = (int) mPaint.measureText(mTxtHint1, 0, mTxtHint1.length());
            // 设置画笔为填充模式
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtHint1, (width / 2 - txtLength / 2), height / 2 / 2 + fontSize / 2, mPaint);
        }

        // 下面画一个字
        if (!TextUtils.isEmpty(mTxtHint2)) {
            // 设置线的粗细画笔
            mPaint.setStrokeWidth(mTxtStrokeWidth);

            // 设置字体大小
            fontSize = height / 8;
            mPaint.setTextSize(fontSize);
            mPaint.setColor(getResources().getColor(R.color.white));
            // 测量文字宽度
            txtLength = (int) mPaint.measureText(mTxtHint2, 0, mTxtHint2.length());
            // 设置画笔为填充模式
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mTxtHint2, (width / 2 - txtLength / 2), height * 3 / 4 + fontSize / 2, mPaint);
        }
    }

    public void setFormat(int format) {
        this.format = format;
        invalidate();
    }

    /**
     * 获取最大进度
     *
     * @return mMaxProgress
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // Requests no redraw; the new maximum is applied at the next draw triggered by another
        // setter or by the system.
        mMaxProgress = maxProgress;
    }

    /**
     * 设置当前进度
     */
    public void setProgress(int progress) {
        // invalidate has to run on the UI thread; setProgressNotInUiThread is the variant for
        // other threads.
        mProgress = progress;
        invalidate();
    }

    /**
     * 背景颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method without calling it, so only the ring's track colour changes, not
        // the view's own background.
        mBackgroundColor = color;
        invalidate();
    }

    /**
     * 进度条颜色
     */
    public void setProgressColor(int color) {
        mProgressBg = color;
        invalidate();
    }

    /**
     * 设置当前进度
     */
    public void setProgressNotInUiThread(int progress) {
        // postInvalidate queues the redraw onto the UI thread, so this may be called from a worker
        // thread.
        this.mProgress = progress;
        this.postInvalidate();
    }

    /**
     * 设置 中间的字
     */
    public void setmTxtHint1(String txtHint) {
        // Upper hint line; a null or empty value hides it.
        this.mTxtHint1 = txtHint;
        invalidate();
    }

    public void setmTxtHint(String txtHint) {
        this.mTxtHint = txtHint;
        invalidate();
    }

    /**
     * 设置 中间的字
     */
    public void setmTxtHint2(String txtHint) {
        this.mTxtHint2 = txtHint;
        invalidate();
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
        invalidate();
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
        invalidate();
    }
}
