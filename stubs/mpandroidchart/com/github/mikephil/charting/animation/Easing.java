// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for the chart animations. */
public class Easing {
    /**
     * Only four curves are offered here, while MPAndroidChart's EasingOption also has cubic, sine,
     * elastic, bounce and other curves.
     */
    public enum EasingOption { Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInQuad:
                return t -> t * t;
            case EaseOutQuad:
                return t -> -t * (t - 2f);
            case EaseInOutQuad:
                return t -> {
                    float u = t * 2f;
                    if (u < 1f) return 0.5f * u * u;
                    u -= 1f;
                    return -0.5f * (u * (u - 2f) - 1f);
                };
            case Linear:
            default:
                return t -> t;
        }
    }
}
