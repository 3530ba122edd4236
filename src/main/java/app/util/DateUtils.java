/*
 * Date helpers built on SimpleDateFormat and Calendar. They parse and normalise yyyy-MM-dd
 * strings, build relative labels for timestamps and format durations. Today, yesterday, week and
 * year checks compare either formatted strings or Calendar fields of a date against the current
 * time, in the default time zone. The static formatters are shared by every call.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 日期时间工具类
 * </pre>
 */
public class DateUtils {

    /**
     * Uses the default locale; parseDate, formatDate, formatDateString, formatDateOnly and
     * toDayOfMonth all share it.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    static {
        new SimpleDateFormat("M-d", Locale.getDefault());
    }

    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * The pattern "d" has no zero padding, so day 5 prints "5".
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());


    /**
     * 将yyyy-MM-dd字符串转为日期
     */
    public static Date parseDate(String date) {
        // Returns null when the text cannot be parsed; the exception is only printed.
        Date result = null;
        try {
            result = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否是今天，昨天,这周,今年
     */
    public static String formatTimestamp(long time) {
        // The checks run in a fixed order, from narrowest to widest. Within the current year:
        // today gives "HH:mm", yesterday gives a yesterday label plus the time, the same week
        // gives a weekday label plus the time, and any other day gives "MM.dd HH:mm". Earlier or
        // later years give "yyyy.MM.dd HH:mm". Example: a timestamp at 14:30 today yields "14:30".
        String result = null;
        Date date = new Date();
        date.setTime(time);
        if (isThisYear(date)) {
            SimpleDateFormat sdfToday = new SimpleDateFormat("HH:mm", Locale.CHINA);
            if (isToday(date)) {
                result = sdfToday.format(date);
            } else if (isYesterday(date)) {
                result = "昨天 " + sdfToday.format(date);
            } else if (isThisWeek(date)) {
                // getDay returns 0 for Sunday through 6 for Saturday, so exactly one line sets the
                // label. Today and yesterday were already handled above.
                result = date.getDay() == 1 ? "周一" : null;
                result = date.getDay() == 2 ? "周二" : result;
                result = date.getDay() == 3 ? "周三" : result;
                result = date.getDay() == 4 ? "周四" : result;
                result = date.getDay() == 5 ? "周五" : result;
                result = date.getDay() == 6 ? "周六" : result;
                result = date.getDay() == 0 ? "周日" : result;
                result += " " + sdfToday.format(date);
            } else {
                SimpleDateFormat sdfWeek = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);
                result = sdfWeek.format(date);
            }
        } else {
            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
            result = sdfYear.format(date);
        }
        return result;
    }

    /**
     * 这周
     */
    public static boolean isThisWeek(Date date) {
        // Week numbers are compared only after the year matches, so the same week number in
        // another year never counts. The first day of the week follows the default Calendar
        // locale.
        boolean result = false;
        if (isThisYear(date)) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int week = c.get(Calendar.WEEK_OF_YEAR);

            Date todayDate = new Date();
            Calendar today = Calendar.getInstance();
            today.setTime(todayDate);
            int todayWeek = today.get(Calendar.WEEK_OF_YEAR);

            result = week == todayWeek;
        }
        return result;
    }

    /**
     * 今年
     */
    public static boolean isThisYear(Date date) {
        // Compares the four-digit year of the date with the current year.
        return isSameFormat(date, "yyyy");
    }

    /**
     * 参数format 转换后 结果相同
     */
    public static boolean isSameFormat(Date date, String format) {
        // How precise the match is depends on the pattern: "yyyy" matches any time in the same
        // year, and "yyyy-MM-dd" matches any time on the same day.
        Date today = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String todayStr = sdf.format(today);
        return sdf.format(date).equals(todayStr);
    }

    /**
     * 判断是否是今天
     */
    public static boolean isToday(Date date) {
        return isSameFormat(date, "yyyy-MM-dd");
    }

    /**
     * 判断是否是昨天
     */
    public static boolean isYesterday(Date date) {
        // Moves the date forward one day instead of moving today back, then reuses isToday.
        Date tomorrow = addDays(date, 1);
        return isToday(tomorrow);
    }


    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * 时长格式化
     *
     * @param startTime 开始时间（毫秒）
     * @param endTime   结束时间（毫秒）
     */
    public static String formatDuration(long startTime, long endTime) {
        // Example: 3,725,000 ms gives 3725 s, so m=62, h=1 and s=5, which yields "01:02:05". 125 s
        // yields "02:05", because the hour part is left out when h is 0. A negative span returns
        // "00:00".
        if ((endTime - startTime) < 0) {
            return "00:00";
        }
        long time = (endTime - startTime) / 1000;
        long h, m, s;
        String hh, mm, ss;

        m = time / 60;
        h = m / 60;
        // This equals the total seconds modulo 60, because full minutes and hours are subtracted.
        s = time - ((m - (h * 60)) * 60) - (h * 60 * 60);

        hh = h + "";
        // This is the minute count within the hour; padding uses the same expression.
        mm = m - (h * 60) + "";
        ss = s + "";

        if (h < 10) {
            hh = 0 + hh;
        }

        if (m - (h * 60) < 10) {
            mm = 0 + mm;
        }

        if (s < 10) {
            ss = 0 + ss;
        }

        return ((h > 0 ? hh + ":" : "") + mm + ":" + ss);
    }

    /**
     * Date转String yyyy-MM-dd
     */
    public static String formatDate(Long snOrderId) {
        // The Long is formatted as a millisecond count, since DateFormat.format accepts any
        // Number.
        return dateFormat.format(snOrderId);
    }

    /**
     * String yyyy-MM-dd 格式化
     */
    public static String formatDateString(String date) {
        // Parses and then reformats to normalise the text, so a one-digit month or day gains a
        // leading zero. Empty, null or unparseable input returns "".
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date result = null;
        try {
            result = dateFormat.parse(date);
            if (result == null) {
                return "";
            }
            return dateFormat.format(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化   yyyy-MM-dd
     */
    public static String formatDateOnly(Date date) {
        return dateFormat.format(date);
    }

    /**
     * 比较两个时间是否是同一天
     *
     * @return true同一天，false不同一天
     */
    public static boolean isSameDay(Date a, Date b) {
        // Compares the calendar fields year, month and day in the default time zone and locale.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(a);
        c2.setTime(b);
        if ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
                && (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH))
                && (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH))) {
            return true;
        }
        return false;
    }

    /**
     * 按 yyyy-MM-dd 格式比较两个时间是否相同
     */
    public static boolean isSameDate(Date a, Date b) {
        return isSameFormatted(a, b, "yyyy-MM-dd");
    }

    public static boolean isSameFormatted(Date a, Date b, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String aStr = sdf.format(a);
        String bStr = sdf.format(b);
        // The dates match when their text under the given pattern is equal.
        return bStr.equals(aStr);
    }

    public static String formatDateTime(long millis) {
        // Formats the millisecond count as "yyyy-MM-dd HH:mm:ss".
        return dateTimeFormat.format(millis);
    }

    /**
     * yyyy-mm-dd 格式化为 dd
     */
    public static String toDayOfMonth(String dateString) {
        // Returns the unpadded day of the month, so a day of "05" becomes "5". Empty or
        // unparseable input returns "".
        if (TextUtils.isEmpty(dateString)){
            return "";
        }
        Date result = null;
        try {
            result = dateFormat.parse(dateString);
            if (result == null) {
                return "";
            }
            return dayFormat.format(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
