// Stand-in for TextBannerView (com.superluo.textbannerlibrary), written from the callers in this tree.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/** A one-line text banner that shows the given texts in turn, sliding each new one up every few seconds. */
public class TextBannerView extends RelativeLayout {
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 300;
    private final ViewFlipper mFlipper;
    private List<String> mDatas = new ArrayList<>();

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * Only the standard view attributes reach the view here: the 3000 ms interval, the slide time
     * and the text look are fixed, while the library reads them from its own XML attributes.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlipper = new ViewFlipper(context);
        mFlipper.setFlipInterval(INTERVAL_MS);
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the texts and starts cycling through them (a single text just stays). */
    public void setDatas(List<String> datas) {
        mDatas = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
        mFlipper.stopFlipping();
        mFlipper.removeAllViews();
        for (String text : mDatas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            mFlipper.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mDatas.size() > 1) {
            mFlipper.setInAnimation(slide(1f, 0f));
            mFlipper.setOutAnimation(slide(0f, -1f));
            mFlipper.startFlipping();
        }
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public void startViewAnimator() {
        if (mDatas.size() > 1) mFlipper.startFlipping();
    }

    public void stopViewAnimator() {
        mFlipper.stopFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_MS);
        return a;
    }
}
