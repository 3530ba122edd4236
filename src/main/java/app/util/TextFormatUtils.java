package app.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text checks and small display formats.
 */
public class TextFormatUtils {

    public static final String DASH = "——";

    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Null or empty text shows a dash, so a table cell is never blank.
     */
    public static String emptyToDash(String text) {
        return TextUtils.isEmpty(text) ? DASH : text;
    }

    /**
     * A plain number gets thousands separators and at most two decimals, e.g. "1234567.5" gives
     * "1,234,567.5". Text that is not a plain number (units, "未透露") is returned as is; null
     * gives "".
     */
    public static String formatCurrency(String amount) {
        if (amount == null) {
            return "";
        }
        String trimmed = amount.trim();
        try {
            BigDecimal value = new BigDecimal(trimmed);
            return new DecimalFormat("#,##0.##").format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isWebUrl(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String padZero(int value) {
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * HTML that shows text with every case-sensitive occurrence of keyword in the given colour.
     * The text and the keyword are escaped, so angle brackets and ampersands show as typed.
     */
    public static String highlight(String text, String keyword, String color) {
        String keywordText = "<font color=\"" + color + "\">" + TextUtils.htmlEncode(keyword) + "</font>";
        StringBuilder marked = new StringBuilder();
        int from = 0;
        int at;
        while ((at = text.indexOf(keyword, from)) >= 0) {
            marked.append(TextUtils.htmlEncode(text.substring(from, at))).append(keywordText);
            from = at + keyword.length();
        }
        return marked.append(TextUtils.htmlEncode(text.substring(from))).toString();
    }
}
