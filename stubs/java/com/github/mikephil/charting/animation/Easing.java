// Stand-in for MPAndroidChart's Easing: only the easing curve the app animates with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
