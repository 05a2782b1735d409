/*
 * Runs one shared countdown on a TextView, such as a resend-code button. init binds the view,
 * makes it unclickable and builds the timer once, and start runs it. Each tick writes the seconds
 * left through hint and informs the optional listener, and finishing restores finishHint and
 * clickability. The timer, view, texts and listener all live in the instance from getInstance, so
 * init must come before start or finish.
 */
package com.tordania.util;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil {

    private static CountDownTimerUtil instance;
    private CountDownTimer timer;
    private TextView tv;
    private String hint = "%d秒";
    private String finishHint = "发送验证码";
    private OnCountDownTimerListener listener;

    public static CountDownTimerUtil getInstance() {
        if (instance == null) {
            instance = new CountDownTimerUtil();
        }
        return instance;
    }

    public CountDownTimerUtil init(final long millisInFuture, final long countDownInterval, final TextView textView) {
        tv = textView;
        tv.setClickable(false);
        if (timer == null) {
            // The extra second pairs with the minus one in onTick: for 60000 ms the timer runs
            // 61000 ms, and its first tick shows 60.
            timer = new CountDownTimer(millisInFuture + 1000, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The view's context must be an Activity. Once that Activity is finishing, or
                    // destroyed on API 17 and later, the timer is cancelled instead of updating
                    // the view.
                    if (tv != null && tv.getContext() != null && !((Activity) tv.getContext()).isFinishing() &&
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) tv.getContext()).isDestroyed())) {
                        // Adding 500 rounds to the nearest second, since ticks arrive a few
                        // milliseconds early: 59987 gives 60, which is shown as 59.
                        int second = (int) (millisUntilFinished + 500) / 1000;
                        tv.setText(String.format(hint, second - 1));
                        if (listener != null) {
                            listener.onTick(millisUntilFinished);
                        }
                    } else {
                        // This is CountDownTimer's own cancel, so onFinish does not run and the
                        // view stays unclickable.
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    tv.setClickable(true);
                    tv.setText(finishHint);
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };
        }
        return instance;
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Runs the finish handling at once without stopping the countdown itself, and it needs init to
     * have built the timer.
     */
    public void finish() {
        timer.onFinish();
    }

    /**
     * The hint must hold one %d, which is filled with the seconds left.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFinishHint(String finishHint) {
        this.finishHint = finishHint;
    }

    public void setListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public interface OnCountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
