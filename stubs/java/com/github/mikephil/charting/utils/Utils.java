// Stand-in for MPAndroidChart's Utils: SDK level and number formatting.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Rounds to digitCount decimals and optionally groups thousands with ','. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number))
                .setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String pattern = (separateThousands ? "#,##0" : "0")
                + (digitCount > 0 ? "." + "0".repeat(digitCount) : "");
        return new java.text.DecimalFormat(pattern).format(value);
    }
}
