/*
 * Builds a title bar from XML attributes. It has a tappable left slot and right slot, each a
 * padded RelativeLayout holding a text view and an image view, plus an optional title centred in
 * the bar. Slot taps go to an ActionbarOnClickListener that can be set at any time. The text and
 * image setters keep one of each slot's two children visible and hide the other. The title view
 * exists only when the title attribute was given in XML.
 */
package com.tordania.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

public class Actionbar extends RelativeLayout {
    private Drawable leftBackground;
    private Drawable rightBackground;
    private String leftTxt;
    private String rightTxt;
    private float leftTextSize;
    /**
     * These field initialisers run after the superclass constructor, so getResources() works. The
     * constructor then overwrites all three colours anyway.
     */
    private int leftTextColor = getResources().getColor(R.color.white);

    private float rightTextSize;
    private int rightTextColor = getResources().getColor(R.color.white);

    private String titleTxt;
    private float titleTextSize;
    private int titleTextColor = getResources().getColor(R.color.white);
    private float leftWidth;
    private float leftHeight;
    private float rightWidth;
    private float rightHeight;

    private ImageView leftBtn, rightBtn;
    private TextView rightText, leftText;
    private TextView titleText;

    public Actionbar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index into the R.styleable.Actionbar array rather than by
        // named constants. Each number's meaning therefore depends on that array's order.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.Actionbar);
        titleTxt = mTypedArray.getString(12);
        titleTextSize = mTypedArray.getDimension(14, -1);
        // A missing colour attribute falls back to -1, which as an ARGB int is 0xFFFFFFFF, opaque
        // white.
        titleTextColor = mTypedArray.getColor(13, -1);

        rightTxt = mTypedArray.getString(8);
        rightTextSize = mTypedArray.getDimension(10, -1);
        rightTextColor = mTypedArray.getColor(9, -1);

        leftTxt = mTypedArray.getString(2);
        leftTextSize = mTypedArray.getDimension(4, -1);
        leftTextColor = mTypedArray.getColor(3, -1);

        leftBackground = mTypedArray.getDrawable(0);
        // When no size is set, the left image box is 8 by 14 dp and the right one 20 by 20 dp,
        // converted to pixels.
        leftWidth = mTypedArray.getDimension(5,
                DisplayUtil.dip2px(context, 8));
        leftHeight = mTypedArray.getDimension(1,
                DisplayUtil.dip2px(context, 14));

        rightBackground = mTypedArray.getDrawable(6);
        rightWidth = mTypedArray.getDimension(11,
                DisplayUtil.dip2px(context, 20));
        rightHeight = mTypedArray
                .getDimension(7, DisplayUtil.dip2px(context, 20));
        // The TypedArray is returned to its pool here, so it must not be read after this line.
        mTypedArray.recycle();

        // A size of -1 means the attribute was absent, and 16 sp is used instead. The sizes are
        // kept in pixels and turned back into sp below, because TextView.setTextSize(float) takes
        // sp.
        if (leftTextSize < 0) {
            leftTextSize = DisplayUtil.sp2px(context, 16);
        }
        if (rightTextSize < 0) {
            rightTextSize = DisplayUtil.sp2px(context, 16);
        }

        leftText = new TextView(context);
        leftText.setTextSize(DisplayUtil.px2sp(context, leftTextSize));
        leftText.setTextColor(leftTextColor);
        LayoutParams params_left_text = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A slot's text or image is shown only when its attribute was given. With neither, the
        // slot is an empty padded area that can still be tapped.
        if (leftTxt != null) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTxt);
        } else {
            leftText.setVisibility(GONE);
        }

        leftBtn = new ImageView(context);
        leftBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params_left_img = new LayoutParams((int) leftWidth, (int) leftHeight);
        if (leftBackground != null) {
            leftBtn.setVisibility(VISIBLE);
            leftBtn.setImageDrawable(leftBackground);
        } else {
            leftBtn.setVisibility(GONE);
        }

        RelativeLayout relativeLayout_left = new RelativeLayout(context);
        relativeLayout_left
                .setPadding(DisplayUtil.dip2px(context, 12), 0, DisplayUtil.dip2px(context, 12), 0);
        // Fixed ids 1, 2 and 3 are given to the left slot, the right slot and the title.
        relativeLayout_left.setId(1);
        LayoutParams params_left = new LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) getResources().getDimension(R.dimen.actionbar_height));


        // The children stay non-clickable so that taps reach the slot container's listener.
        leftBtn.setClickable(false);
        leftText.setClickable(false);


        // Neither child has layout rules, so with the CENTER gravity set below both sit at the
        // slot's centre. The setters keep only one of them visible.
        relativeLayout_left.addView(leftText, params_left_text);
        relativeLayout_left.addView(leftBtn, params_left_img);
        relativeLayout_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so a null listener just ignores taps.
                if (listener != null) {
                    listener.leftOnClickListener(v);
                }
            }
        });

        params_left.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params_left.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout_left.setGravity(Gravity.CENTER);
        this.addView(relativeLayout_left, params_left);

        rightText = new TextView(context);
        rightText.setTextSize(DisplayUtil.px2sp(context, rightTextSize));
        rightText.setTextColor(rightTextColor);
        LayoutParams params_right_text = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (rightTxt != null) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTxt);
        } else {
            rightText.setVisibility(GONE);
        }

        rightBtn = new ImageView(context);
        rightBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params_right_img = new LayoutParams((int) rightWidth, (int) rightHeight);
        if (rightBackground != null) {
            rightBtn.setVisibility(VISIBLE);
            rightBtn.setImageDrawable(rightBackground);
        } else {
            rightBtn.setVisibility(GONE);
        }

        RelativeLayout relativeLayout_right = new RelativeLayout(context);
        relativeLayout_right
                .setPadding(DisplayUtil.dip2px(context, 12), 0, DisplayUtil.dip2px(context, 12), 0);
        relativeLayout_right.setId(2);
        LayoutParams params_right = new LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) getResources().getDimension(R.dimen.actionbar_height));

        params_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params_right.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        rightText.setClickable(false);
        rightBtn.setClickable(false);


        relativeLayout_right.addView(rightText, params_right_text);
        relativeLayout_right.addView(rightBtn, params_right_img);

        relativeLayout_right.setGravity(Gravity.CENTER);
        relativeLayout_right.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightOnClickListener(v);
                }
            }
        });
        this.addView(relativeLayout_right, params_right);

        if (titleTxt != null) {
            // 主标题
            titleText = new TextView(context);
            titleText.setText(titleTxt);
            // When the size attribute is absent (-1), the TextView's default size is kept.
            if (titleTextSize >= 0) {
                titleText.setTextSize(DisplayUtil.px2sp(context, titleTextSize));
            }
            titleText.setTextColor(titleTextColor);
            titleText.setMaxLines(1);
            titleText.setId(3);
            // The title is limited to one line with a trailing ellipsis, so a long title cannot
            // push into the side slots.
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.addView(titleText, params);
        }

    }

    public interface ActionbarOnClickListener {
        void leftOnClickListener(View view);

        void rightOnClickListener(View view);
    }

    private ActionbarOnClickListener listener;

    public void setListener(ActionbarOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only works when the title attribute was set in XML, since titleText is never created
     * otherwise and would be null here.
     */
    public void setTitleTxt(String titleTxt) {
        this.titleText.setText(titleTxt);
    }

    /**
     * Turns the left slot into a text slot: the image is hidden and the text is shown even if it
     * was hidden when built.
     */
    public void setLeftTxt(String leftTxt) {
        if (null != leftBtn && leftBtn.getVisibility() == VISIBLE) {
            leftBtn.setVisibility(GONE);
        }
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(leftTxt);
    }

    public void setRightTxt(String rightTxt) {
        if (null != rightBtn && rightBtn.getVisibility() == VISIBLE) {
            rightBtn.setVisibility(GONE);
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTxt);
    }

    /**
     * Turns the right slot into an image slot, hiding its text. The same swap in reverse is done
     * by setRightTxt.
     */
    public void setRightBackground(int rightResource) {
        if (null != rightText && rightText.getVisibility() == VISIBLE) {
            rightText.setVisibility(GONE);
        }
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(rightResource);
    }

    public void setLeftBackground(int leftResource) {
        if (null != leftText && leftText.getVisibility() == VISIBLE) {
            leftText.setVisibility(GONE);
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(leftResource);
    }

    /**
     * The argument is applied as a tint colour value to the fixed back icon. Visibility is not
     * changed, so a slot whose image is GONE stays hidden.
     */
    public void setTintLeftBackground(int leftResource) {
        leftBtn.setImageDrawable(
                tintDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_black_back), leftResource));
    }

    public void setTintRightBackground(int rightResource) {
        rightBtn.setImageDrawable(
                tintDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_black_share), rightResource));
    }

    private Drawable tintDrawable(Drawable drawable, int colors) {
        // Wrapping and then mutating gives this drawable its own state, so the tint does not
        // spread to other users of the same icon resource.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * Same as above, but with a state-dependent tint list instead of one colour.
     */
    private Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }
}
