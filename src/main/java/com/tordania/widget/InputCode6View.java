/*
 * Draws a row of rounded boxes (six by default) that show the digits entered so far, and owns a
 * popup numeric keypad whose keys feed those digits in. Key presses call setCode or delete, which
 * change codeList and redraw. onDraw lays the boxes out from the view width and colours each one
 * by whether it holds a digit. When the count reaches max, the keypad is dismissed and the joined
 * digits go to the listener. Callers open the keypad with showKeyboardAtView; clearAll empties the
 * input.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框，自带弹出式数字键盘
 */
public class InputCode6View extends View {

    /**
     * Box count and input limit. It is a float, so the width division in onDraw stays in floating
     * point.
     */
    private float max = 6;
    private Paint paint;
    private RectF rectF;
    private float radius;
    private float margin;
    /**
     * Border width in raw pixels, not dip-scaled. Half of it is inset at the outer edges so the
     * centred stroke is not clipped by the view bounds.
     */
    private float storkWidth;
    /**
     * Digits entered so far, in order. setCode stops adding once the size reaches max.
     */
    private List<String> codeList;
    /**
     * Border colour for empty boxes. Filled boxes use noNormalColor for both the digit and the
     * border, because the paint colour carries over from text to stroke.
     */
    private int normalColor;
    private int noNormalColor;
    private OnInputCodeListener maxListener;
    /**
     * Keypad window, created once in the constructor through createPop.
     */
    private PopupWindow popupWindow;


    public InputCode6View(Context context) {
        this(context, null);
    }

    public InputCode6View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCode6View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        rectF = new RectF();
        radius = DisplayUtil.dip2px(getContext(), 4);
        margin = DisplayUtil.dip2px(getContext(), 20);
        storkWidth = 2;
        normalColor = Color.parseColor("#cfcfcf");
        noNormalColor = Color.parseColor("#00C688");
        codeList = new ArrayList<>();
        // Created here so popupWindow is already non-null when setCode or showKeyboardAtView runs.
        createPop();// 创建键盘pop
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Boxes share the width after the max - 1 gaps are taken out. For example, width 600,
        // margin 60 and max 6 give (600 - 300) / 6 = 50 px per box.
        float itemWidth = (getWidth() - margin * (max - 1)) / max;
        float l = 0;
        rectF.top = l + storkWidth / 2;
        rectF.bottom = getHeight() - storkWidth / 2;
        // The paint is cleared each frame because colour and style switch between text and border
        // inside the loop.
        paint.reset();
        for (int i = 0; i < max; i++) {
            // Box i starts after i boxes and i gaps. With the numbers above, box 1 spans 110 to
            // 160.
            rectF.left = ((itemWidth + margin) * i);
            rectF.right = ((itemWidth + margin) * i) + itemWidth;
            // Only the outer edges of the first and last boxes are pulled in by half the stroke
            // width.
            if (i == 0) {
                rectF.left += storkWidth / 2;
            }
            if (i == max - 1) {
                rectF.right = rectF.right - storkWidth / 2;
            }
            //设置内容
            if (codeList.size() >= i + 1) {
                paint.setAntiAlias(true);
                paint.setColor(noNormalColor);
                paint.setTextSize(DisplayUtil.sp2px(getContext(), 24));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(1);
                String textDraw = codeList.get(i);
                if (!TextUtils.isEmpty(textDraw)) {
                    //  测量文字长宽
                    float textWidth = paint.measureText(textDraw, 0, textDraw.length());
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // Half of (|ascent| - descent) is added to the vertical centre to centre the
                    // glyphs. For example, ascent -22 and descent 6 put the baseline 8 px below
                    // the middle.
                    float baseline = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
                    // Horizontally, the text starts at the box centre (right edge minus half a
                    // box) minus half the text width.
                    canvas.drawText(textDraw, rectF.right - itemWidth / 2 - textWidth / 2, getHeight() / 2f + baseline, paint);
                }
            } else {
                // Empty boxes get the grey border. Filled boxes keep the green colour set for the
                // text.
                paint.setColor(normalColor);
            }
            // 画矩形边框
            paint.setAntiAlias(true);
            // The style switches to stroke after the text is drawn, so the rounded rect is an
            // outline only.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(storkWidth);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }


    /**
     * 写入编码
     */
    public void setCode(String number) {
        // Further key presses are ignored once the input is full.
        if (codeList.size() >= max) return;
        codeList.add(number);
        invalidate();
        // Completion fires only on the press that makes the count equal max. Later presses return
        // early above.
        if (codeList.size() == max) {
            // The keypad closes before the listener runs, and the entered digits stay shown.
            popupWindow.dismiss();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < codeList.size(); i++) {
                builder.append(codeList.get(i));
            }
            if (null != maxListener) {
                maxListener.onComplete(builder.toString());
            }
        }
    }

    /**
     * 删除最后输入的值
     */
    public void delete() {
        // Removes the newest digit. On empty input this does nothing and skips the redraw.
        if (!codeList.isEmpty()) {
            codeList.remove(codeList.size() - 1);
            invalidate();
        }
    }

    /**
     * 清除数据
     */
    public void clearAll() {
        if (!codeList.isEmpty()) {
            codeList.clear();
            invalidate();
        }
    }

    /**
     * 设置最大可输入
     *
     * @param max 最大输入位数
     */
    public void setMaxNumber(int max) {
        // Changes only the box count and the input limit. Digits already entered are kept.
        this.max = max;
        invalidate();
    }

    /**
     * 填入输入编码监听
     */
    public void setInputCodeListener(OnInputCodeListener listener) {
        maxListener = listener;
    }

    /**
     * 显示键盘view
     */
    public void showKeyboardAtView(View attachView, int gravity) {
        // Ignored while the keypad is already showing. Offsets are zero, so gravity alone places
        // it against the attach view's window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(attachView, gravity, 0, 0);
        }
    }

    /**
     * 创建输入键盘pop
     */
    private void createPop() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Inflated without a parent, because the popup window supplies the container.
        View popView = LayoutInflater.from(getContext())
                .inflate(R.layout.input_code_pop_view, null);
        // The holder's constructor wires the key clicks. The instance is not stored, and the
        // listeners keep it reachable.
        new ViewHolder(popView);
        // The window below is given a background, is made outside-touchable and focusable, and
        // slides in with the bottom-to-top animation style.
        popupWindow.setContentView(popView);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupBottomToTopAnim);
        // 监听消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置在外面是否可以点击
        popupWindow.setOutsideTouchable(true);
        // 可聚焦
        popupWindow.setFocusable(true);
        // 可以让Touch生效
        popupWindow.setTouchable(true);
    }


    /**
     * ViewHolder绑定自定义的pop布局
     */
    private class ViewHolder {
        /**
         * Key views of the inflated keypad layout. Digit keys map one-to-one to the digits they
         * send.
         */
        TextView key_0, key_1, key_2, key_3;
        TextView key_4, key_5, key_6, key_7;
        TextView key_8, key_9, key_ok, key_11, key_12, key_13;
        ImageView key_x;
        RelativeLayout key_x_layout;

        /**
         * Looks up each key by id and binds each digit key to setCode with its digit string, and
         * the delete area to delete.
         */
        public ViewHolder(View view) {
            key_0 = view.findViewById(R.id.key_0_tv);
            key_1 = view.findViewById(R.id.key_1_tv);
            key_2 = view.findViewById(R.id.key_2_tv);
            key_3 = view.findViewById(R.id.key_3_tv);
            key_4 = view.findViewById(R.id.key_4_tv);
            key_5 = view.findViewById(R.id.key_5_tv);
            key_6 = view.findViewById(R.id.key_6_tv);
            key_7 = view.findViewById(R.id.key_7_tv);
            key_8 = view.findViewById(R.id.key_8_tv);
            key_9 = view.findViewById(R.id.key_9_tv);
            key_x = view.findViewById(R.id.key_x_tv);
            key_x_layout = view.findViewById(R.id.key_x_layout);
            key_ok = view.findViewById(R.id.key_ok_tv);
            key_11 = view.findViewById(R.id.key_11_tv);
            key_12 = view.findViewById(R.id.key_12_tv);
            key_13 = view.findViewById(R.id.key_13_tv);
            // 设置点击响应事件
            key_0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("0");
                }
            });
            key_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("1");
                }
            });
            key_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("2");
                }
            });
            key_3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("3");
                }
            });
            key_4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("4");
                }
            });
            key_5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("5");
                }
            });
            key_6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("6");
                }
            });
            key_7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("7");
                }
            });
            key_8.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("8");
                }
            });
            key_9.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCode("9");
                }
            });
            // Delete is bound to the surrounding layout rather than the icon, so the whole area
            // responds to taps.
            key_x_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete();
                }
            });
            key_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            key_11.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            key_12.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            key_13.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    /**
     * 最后输入回调
     */
    public interface OnInputCodeListener {
        /**
         * Receives the digits joined in entry order, for example "482913" after six presses.
         */
        void onComplete(String code);
    }


}
