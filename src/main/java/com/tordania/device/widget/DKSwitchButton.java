/*
 * A two-state switch drawn as two icons in a FrameLayout. setOpen and setClosed show one icon and
 * hide the other, and isOpen reads the state back from the open icon's visibility, so no separate
 * flag exists. XML attributes may replace either image and start the switch closed.
 */
package com.tordania.device.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tordania.device.R;

public class DKSwitchButton extends FrameLayout {

    public DKSwitchButton(Context context) {
        this(context, null);
    }

    public ImageView openView;//打开图标View
    public ImageView closeView;//关闭图标View

    public DKSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DKSwitchButton);
        Drawable openImage = typedArray.getDrawable(R.styleable.DKSwitchButton_switchOpenImage);
        Drawable closeImage = typedArray.getDrawable(R.styleable.DKSwitchButton_switchCloseImage);
        // 0, the default, leaves the layout's initial visibility. 1 calls setClosed, and any other
        // value is treated like 0.
        int switchStatus =typedArray.getInt(R.styleable.DKSwitchButton_switchStatus,0);
        typedArray.recycle();

        // Passing this as root attaches the layout's children to this FrameLayout and returns this
        // view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dk_widget_switch_button,
                (ViewGroup) this);
        openView = rootView.findViewById(R.id.iv_switch_open);
        closeView = rootView.findViewById(R.id.iv_switch_close);

        // When an attribute is absent, the layout's own image stays.
        if(openImage != null){
            openView.setImageDrawable(openImage);
        }
        if(closeImage != null){
            closeView.setImageDrawable(closeImage);
        }
        if(switchStatus==1){
            setClosed();
        }

    }

    /**
     * defStyleAttr is ignored.
     */
    public DKSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    public void setClosed(){
        openView.setVisibility(INVISIBLE);
        closeView.setVisibility(VISIBLE);
    }

    public boolean isOpen(){
        return openView.getVisibility()==VISIBLE;
    }

    public void setOpen(){
        openView.setVisibility(VISIBLE);
        closeView.setVisibility(INVISIBLE);
    }


}
