/*
 * Parses and formats decimal values. It rounds up to two places with BigDecimal and drops a zero
 * fraction, so whole numbers print without decimals.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {


    /**
     * 字符串保留两位小数
     *
     * @param b —— <ul>{@link #parseDoubleRounded(String)}
     * @return <ul>{@link #formatDouble(double)}
     */
    public static String roundDoubleString(String b) {
        // Examples: "3.141" becomes "3.15" and "2.0" becomes "2". RoundingMode.UP rounds away from
        // zero, so "-1.231" becomes "-1.24".
        return formatDouble(parseDoubleRounded(b));
    }

    /**
     * 转为Double 并保留两位小数
     */
    public static double parseDoubleRounded(String string) {
        // Unparseable or null input leaves the value at 0.
        double a = 0;
        try {
            a = Double.parseDouble(string);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        BigDecimal b = BigDecimal.valueOf(a);
        //保留两位小数，多余位数进位
        double c = b.setScale(2, RoundingMode.UP).doubleValue();
        double d = Math.round(c);
        // Equality with the rounded value means the fraction is zero.
        if (d - c == 0) {
            return (long) c;
        } else {
            return c;
        }
    }

    /**
     * double 转为字符串
     */
    public static String formatDouble(double d) {
        BigDecimal b = BigDecimal.valueOf(d);
        //保留两位小数，多余位数进位
        double c = b.setScale(2, RoundingMode.UP).doubleValue();
        // 判断是否有小数位
        double e = Math.round(c);
        // Example: 4.0 becomes "4", while 4.5 stays "4.5".
        if (e - c == 0) {
            return String.valueOf((long) c);
        } else {
            return String.valueOf(c);
        }
    }

    /**
     * int转为字符串
     */
    public static String formatInt(int i) {
        return String.valueOf(i);
    }

    /**
     * 字符串安全转为Int
     */
    public static int parseIntSafe(String str) {
        int a = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so any bad input
            // returns 0.
            a = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return a;
    }
}
