/*
 * Builds a toolbar from XML attributes: an optional centred title plus a left and a right square
 * slot, each holding a text label and a 28dp icon button stacked in the same centred container.
 * The constructor reads every styled attribute, fills in fallback sizes, then creates and adds the
 * title, left slot and right slot in that order. Taps on either slot reach the single
 * ActionbarOnClickListener set through setListener, and the setters later switch a slot between
 * its text and its icon by toggling visibility.
 */
package com.tordania.widget.actionbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

public class Actionbar extends RelativeLayout {

    private String titleTxt;
    private float titleTextSize;

    private String rightTxt;
    private float rightTextSize;

    private String leftTxt;
    private float leftTextSize;

    private Drawable leftBackground;
    private Drawable rightBackground;

    private TextView rightText;
    private Button rightBtn;
    private TextView leftText;
    private Button leftBtn;
    private TextView titleText;

    /**
     * These white defaults are overwritten in the constructor by the attribute values, whose own
     * fallback of -1 is also opaque white as an ARGB int.
     */
    private int rightTextColor = getResources().getColor(R.color.white);
    private int leftTextColor = getResources().getColor(R.color.white);
    private int titleTextColor = getResources().getColor(R.color.white);


    /**
     * Read at click time, so it can be set or replaced at any point after construction; while it
     * is null, taps do nothing.
     */
    private ActionbarOnClickListener listener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public Actionbar(Context context, AttributeSet attrs){
        super(context, attrs);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Actionbar);

        // A null title here means no title TextView is created, and titleText stays null.
        titleTxt = a.getString(R.styleable.Actionbar_title_text);
        // -1 marks a size attribute that was not set. The left and right sizes are replaced by a
        // fallback below; an unset title size keeps the TextView's default.
        titleTextSize = a.getDimension(R.styleable.Actionbar_title_text_size, -1f);
        titleTextColor = a.getColor(R.styleable.Actionbar_title_text_color, -1);

        rightTxt = a.getString(R.styleable.Actionbar_right_text);
        rightTextSize = a.getDimension(R.styleable.Actionbar_right_text_size, -1f);
        rightTextColor = a.getColor(R.styleable.Actionbar_right_text_color, -1);

        leftTxt = a.getString(R.styleable.Actionbar_left_text);
        leftTextSize = a.getDimension(R.styleable.Actionbar_left_text_size, -1f);
        leftTextColor = a.getColor(R.styleable.Actionbar_left_text_color, -1);

        // A null drawable, meaning the attribute is absent, makes the matching button start GONE.
        leftBackground = a.getDrawable(R.styleable.Actionbar_left_background);
        rightBackground = a.getDrawable(R.styleable.Actionbar_right_background);

        // Every value has already been copied into fields, so nothing reads the TypedArray after
        // it goes back to the pool.
        a.recycle();

        // Sizes from getDimension are pixels; an unset side falls back to 16sp converted to
        // pixels, so the later px2sp call turns it back into an sp value for setTextSize.
        if(leftTextSize < 0f){ leftTextSize = DisplayUtil.sp2px(context, 16f);}
        if(rightTextSize < 0f){ rightTextSize = DisplayUtil.sp2px(context, 16f);}

        if(titleTxt != null){
            titleText = new TextView(context);
            titleText.setText(titleTxt);
            // TextView.setTextSize(float) takes sp, which is why the pixel size read from the
            // attribute is converted back before use.
            if(titleTextSize >= 0f){ titleText.setTextSize(DisplayUtil.px2sp(context, titleTextSize));}
            titleText.setTextColor(titleTextColor);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centres the title in the whole bar, independent of the two side slots.
            lp.addRule(CENTER_IN_PARENT);
            addView(titleText, lp);
        }
        //初始化左边控件
        leftText = new TextView(context);
        leftText.setTextSize(DisplayUtil.px2sp(context, leftTextSize));
        leftText.setTextColor(leftTextColor);
        RelativeLayout.LayoutParams leftTextLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Visibility is decided once from the attribute: a null text leaves the label GONE so only
        // the button, if any, shows in the slot.
        if(leftTxt != null){
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTxt);
        }else{
            leftText.setVisibility(GONE);
        }

        leftBtn = new Button(context);
        // The icon is a fixed 28dp square whatever the drawable's own size.
        RelativeLayout.LayoutParams leftBtnLp = new RelativeLayout.LayoutParams(
                DisplayUtil.dip2px(context, 28f), DisplayUtil.dip2px(context, 28f));
        if(leftBackground != null){
            leftBtn.setVisibility(VISIBLE);
            leftBtn.setBackground(leftBackground);
        }else{
            leftBtn.setVisibility(GONE);
        }

        RelativeLayout leftLayout = new RelativeLayout(context);
        // The slot is a square whose side is the actionbar_height dimension, giving a touch area
        // larger than the 28dp icon.
        RelativeLayout.LayoutParams llLp = new RelativeLayout.LayoutParams(
                (int)getResources().getDimension(R.dimen.actionbar_height),
                (int)getResources().getDimension(R.dimen.actionbar_height));

        //textview和button的点击事件都由外面这个layout处理
        leftBtn.setClickable(false);
        leftText.setClickable(false);

        leftLayout.addView(leftText, leftTextLp);
        leftLayout.addView(leftBtn, leftBtnLp);
        // The listener receives the slot container as its view, not the label or the button.
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.leftOnClickListener(view);
                }
            }
        });
        llLp.addRule(ALIGN_PARENT_LEFT);
        llLp.addRule(CENTER_VERTICAL);
        // Centres whichever child is visible; if both text and background were set, both children
        // are VISIBLE and sit on top of each other in the middle.
        leftLayout.setGravity(Gravity.CENTER);
        addView(leftLayout, llLp);

        //初始化右边控件
        rightText = new TextView(context);
        rightText.setTextSize(DisplayUtil.px2sp(context, rightTextSize));
        rightText.setTextColor(rightTextColor);
        RelativeLayout.LayoutParams rightTextLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if(rightTxt != null){
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTxt);
        }else{
            rightText.setVisibility(GONE);
        }

        rightBtn = new Button(context);
        RelativeLayout.LayoutParams rightBtnLp = new RelativeLayout.LayoutParams(
                DisplayUtil.dip2px(context, 28f), DisplayUtil.dip2px(context, 28f));
        if(rightBackground != null){
            rightBtn.setVisibility(VISIBLE);
            rightBtn.setBackground(rightBackground);
        }else{
            rightBtn.setVisibility(GONE);
        }

        // Mirrors the left slot, aligned to the parent's right edge, and reports taps through
        // rightOnClickListener.
        RelativeLayout rightLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rrLp = new RelativeLayout.LayoutParams(
                (int)getResources().getDimension(R.dimen.actionbar_height),
                (int)getResources().getDimension(R.dimen.actionbar_height));
        rrLp.addRule(ALIGN_PARENT_RIGHT);
        rrLp.addRule(CENTER_VERTICAL);

        rightText.setClickable(false);
        rightBtn.setClickable(false);

        rightLayout.addView(rightText, rightTextLp);
        rightLayout.addView(rightBtn, rightBtnLp);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.rightOnClickListener(view);
                }
            }
        });
        addView(rightLayout, rrLp);



    }

    public void setListener(ActionbarOnClickListener listener){
        this.listener = listener;
    }

    //设置TitleText
    public void setTitleTxt(String text){
        titleText.setText(text);
    }

    /**
     * Showing text hides the icon so the slot keeps one visible child; the label keeps the size
     * and colour set during construction.
     */
    public void setLeftTxt(String text){
        if(leftBtn != null && leftBtn.getVisibility() == VISIBLE){
            leftBtn.setVisibility(GONE);
        }

        leftText.setVisibility(VISIBLE);
        leftText.setText(text);
    }

    /**
     * Same text-over-icon switch as setLeftTxt, applied to the right slot.
     */
    public void setRightTxt(String text){
        if(rightBtn != null && rightBtn.getVisibility() == VISIBLE){
            rightBtn.setVisibility(GONE);
        }

        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    /**
     * The reverse of setRightTxt: showing an icon hides the label, and the label's text is left in
     * place for a later setRightTxt.
     */
    public void setRightBackground(int resourceId){
        if(rightText != null && rightText.getVisibility() == VISIBLE){
            rightText.setVisibility(GONE);
        }

        rightBtn.setVisibility(VISIBLE);
        rightBtn.setBackgroundResource(resourceId);
    }

    /**
     * Same icon-over-text switch as setRightBackground, applied to the left slot.
     */
    public void setLeftBackground(int resourceId){
        if(leftText != null && leftText.getVisibility() == VISIBLE){
            leftText.setVisibility(GONE);
        }

        leftBtn.setVisibility(VISIBLE);
        leftBtn.setBackgroundResource(resourceId);
    }

    /**
     * Callback for the two slots; each method is handed the tapped slot container.
     */
    public interface ActionbarOnClickListener{
        void leftOnClickListener(View view);
        void rightOnClickListener(View view);
    }
}
