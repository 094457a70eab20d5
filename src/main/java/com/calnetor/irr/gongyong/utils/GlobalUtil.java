package com.calnetor.irr.gongyong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.iia.module_common.manager.time.IiaTimeManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Shared helpers: empty checks, number and date formatting, title splitting and a few view tools.
 * Dates without a pattern are "yyyyMMdd" strings; times are epoch milliseconds.
 */
public class GlobalUtil {

    /** SharedPreferences key that is true until the app has been started once. */
    public static final String KEY_APP_FIRST_START = "key_app_first_start";

    private static final String DAY_PATTERN = "yyyyMMdd";
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");
    private static final Pattern ACCOUNT_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{2,16}$");
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");

    private GlobalUtil() {
    }

    public static boolean checkListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean checkStringEmpty(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    /** "--" for an empty string, else the string. */
    public static String formatStrEmpty(String str) {
        return checkStringEmpty(str) ? "--" : str;
    }

    /** The string trimmed, "" for null. */
    public static String formatString(String str) {
        return str == null ? "" : str.trim();
    }

    /** Two decimals. */
    public static String dF(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** Two decimals with 亿 or 万 for large values. */
    public static String yiWan(double value) {
        double abs = Math.abs(value);
        if (abs >= 1e8) {
            return dF(value / 1e8) + "亿";
        } else if (abs >= 1e4) {
            return dF(value / 1e4) + "万";
        }
        return dF(value);
    }

    /** As yiWan, with 元 for values below ten thousand. */
    public static String yiWanMoney(double value) {
        return Math.abs(value) >= 1e4 ? yiWan(value) + "元" : dF(value) + "元";
    }

    /** yiWan without decimals below ten thousand. */
    public static String getChineseDoubleToString0(double value) {
        return Math.abs(value) >= 1e4 ? yiWan(value) : new DecimalFormat("0").format(value);
    }

    public static String getFileSize(long bytes) {
        if (bytes >= 1024L * 1024L) {
            return dF(bytes / 1024d / 1024d) + "MB";
        } else if (bytes >= 1024L) {
            return dF(bytes / 1024d) + "KB";
        }
        return bytes + "B";
    }

    public static String getenBASE64inCodec(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String delHTMLTag(String html) {
        return html == null ? "" : HTML_TAG.matcher(html).replaceAll("").trim();
    }

    /** Nickname rule: 2 to 16 Chinese characters, letters, digits or underscores. */
    public static boolean checkAccountName(String name) {
        return name != null && ACCOUNT_NAME.matcher(name).matches();
    }

    /** The items joined with commas. */
    public static String convertStringListToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static String encodeListLongToString(List<Long> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** Two digits: 3 gives "03". */
    public static String dateAddZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static SimpleDateFormat format(String pattern, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        sdf.setTimeZone(CHINA);
        return sdf;
    }

    private static Calendar today() {
        return Calendar.getInstance(CHINA, Locale.CHINA);
    }

    public static String nowDate() {
        return format(DAY_PATTERN, Locale.CHINA).format(today().getTime());
    }

    /** The date one year ago. */
    public static String beforeDate() {
        return beforeDate(1);
    }

    /** The date the given number of years ago. */
    public static String beforeDate(int years) {
        Calendar c = today();
        c.add(Calendar.YEAR, -years);
        return format(DAY_PATTERN, Locale.CHINA).format(c.getTime());
    }

    /** The year ("yyyy") the given number of years ago. */
    public static String beforeYear(int years) {
        return String.valueOf(today().get(Calendar.YEAR) - years);
    }

    /** The date moved by the given number of months (negative: earlier). */
    public static String beforeMonthDate(int months) {
        Calendar c = today();
        c.add(Calendar.MONTH, months);
        return format(DAY_PATTERN, Locale.CHINA).format(c.getTime());
    }

    /** date ("yyyyMMdd") moved back by the given number of months; date itself when unreadable. */
    public static String getLastMonthDate(String date, int months) {
        try {
            SimpleDateFormat sdf = format(DAY_PATTERN, Locale.CHINA);
            Calendar c = today();
            c.setTime(sdf.parse(date));
            c.add(Calendar.MONTH, -months);
            return sdf.format(c.getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static String formatMillionSecond(long time, String pattern) {
        return format(pattern, Locale.CHINA).format(new Date(time));
    }

    /** The same for a time given as text (a chart's x label); text that is no number stays as it is. */
    public static String formatMillionSecond(String time, String pattern) {
        try {
            return formatMillionSecond(Long.parseLong(time), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** The time of date in pattern, or 0 when it cannot be read. */
    public static long formatDateToMillionSecond(String date, String pattern, Locale locale) {
        try {
            return format(pattern, locale).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** date read in fromPattern and written in toPattern; "" when it cannot be read. */
    public static String formatDateToOtherFormatType(String date, String fromPattern, String toPattern, Locale locale) {
        long time = formatDateToMillionSecond(date, fromPattern, locale);
        return time == 0 ? "" : format(toPattern, locale).format(new Date(time));
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long time) {
        return formatMillionSecond(time, "yyyy-MM-dd HH:mm");
    }

    /** A "yyyyMMdd" date as "yyyy-MM-dd"; with withDash false the reverse. */
    public static String yeartimeString(String date, boolean withDash) {
        if (date == null) {
            return "";
        }
        String digits = date.replace("-", "");
        if (!withDash || digits.length() < 8) {
            return digits;
        }
        return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
    }

    private static long parseAny(String date) {
        if (date == null) {
            return 0;
        }
        String digits = date.replaceAll("[^0-9]", "");
        String[] patterns = {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd", "yyyyMM", "yyyy"};
        for (String p : patterns) {
            if (digits.length() >= p.length()) {
                long t = formatDateToMillionSecond(digits.substring(0, p.length()), p, Locale.CHINA);
                if (t != 0) {
                    return t;
                }
            }
        }
        return 0;
    }

    /** Sign of first minus second, both dates in any of the app's forms. */
    public static int compareTwoDate(String first, String second) {
        return Long.compare(parseAny(first), parseAny(second));
    }

    /** Days from date ("yyyy-MM-dd") to today; positive for a past date. */
    public static long compareCurrentDate(String date) {
        long time = parseAny(date);
        long todayStart = parseAny(nowDate());
        return (todayStart - time) / (24L * 3600L * 1000L);
    }

    /** A "yyyyMMdd" day as the period that frequency names (年, 季, 月, else the day). */
    public static String ySMDateF(int yyyyMMdd, String frequency) {
        String d = String.valueOf(yyyyMMdd);
        if (d.length() < 8) {
            return d;
        }
        String year = d.substring(0, 4);
        int month = Integer.parseInt(d.substring(4, 6));
        if (frequency != null && frequency.contains("年")) {
            return year;
        } else if (frequency != null && frequency.contains("季")) {
            return year + "Q" + ((month - 1) / 3 + 1);
        } else if (frequency != null && frequency.contains("月")) {
            return year + "-" + dateAddZero(month);
        }
        return year + "-" + dateAddZero(month) + "-" + d.substring(6, 8);
    }

    /** Today "HH:mm", yesterday "昨天", this year "MM-dd", else "yyyy-MM-dd"; withTime adds the time. */
    public static String getDayFromTodayString(long time, boolean withTime) {
        Calendar now = today();
        Calendar then = today();
        then.setTimeInMillis(time);
        String clock = formatMillionSecond(time, "HH:mm");
        Calendar yesterday = today();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return withTime ? "昨天 " + clock : "昨天";
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return clock;
            } else if (days == 1) {
                return withTime ? "昨天 " + clock : "昨天";
            }
            String day = formatMillionSecond(time, "MM-dd");
            return withTime ? day + " " + clock : day;
        }
        String day = formatMillionSecond(time, "yyyy-MM-dd");
        return withTime ? day + " " + clock : day;
    }

    public static String getDayFromTodayString(String date, boolean withTime) {
        long time = parseAny(date);
        return time == 0 ? formatString(date) : getDayFromTodayString(time, withTime);
    }

    /** A list cell's date: today "HH:mm", this year "MM-dd", else "yyyy-MM-dd". */
    public static String getNewsCellDate(long time) {
        return getDayFromTodayString(time, false).replace("昨天", formatMillionSecond(time, "MM-dd"));
    }

    public static String getNewsCellDate(String date) {
        long time = parseAny(date);
        return time == 0 ? formatString(date) : getNewsCellDate(time);
    }

    public static String getNewsCellByDate(long time) {
        return getNewsCellDate(time);
    }

    public static String getNewsCellByDate(String date) {
        return getNewsCellDate(date);
    }

    public static String getNotifyDate(long time) {
        return getDayFromTodayString(time, true);
    }

    /** "刚刚", "n分钟前", "n小时前", else the cell date. */
    public static String getTimeElapse(long time) {
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed < 60_000L) {
            return "刚刚";
        } else if (elapsed < 3_600_000L) {
            return elapsed / 60_000L + "分钟前";
        } else if (elapsed < 86_400_000L) {
            return elapsed / 3_600_000L + "小时前";
        }
        return getNewsCellDate(time);
    }

    /** True on weekdays from 9:15 to 11:30 and 13:00 to 15:00 China time, by the server's clock (IiaTimeManager). */
    public static boolean judgeInOPenMarket() {
        Calendar c = today();
        c.setTimeInMillis(IiaTimeManager.INSTANCE.getServerTimeStamp());
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return (minutes >= 9 * 60 + 15 && minutes <= 11 * 60 + 30) || (minutes >= 13 * 60 && minutes <= 15 * 60);
    }

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Splits text where the first line of view ends: [first line, rest]. The rest is "" when the
     * text fits or the view has no width yet.
     */
    public static String[] CurStringToTwoPartByTextPaint(String text, TextView view, TextPaint paint) {
        if (text == null) {
            return new String[]{"", ""};
        }
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return new String[]{text, ""};
        }
        int count = paint.breakText(text, true, width, null);
        return new String[]{text.substring(0, count), text.substring(count)};
    }

    /** Shows title across two lines: as much as fits in first, the rest in second. */
    public static void formatTitle(TextView first, TextView second, String title) {
        String[] parts = CurStringToTwoPartByTextPaint(title, first, first.getPaint());
        first.setText(parts[0]);
        second.setText(parts[1]);
        second.setVisibility(TextUtils.isEmpty(parts[1]) ? View.GONE : View.VISIBLE);
    }

    /** A full-screen layer on the activity's window for views that fly across it. */
    public static ViewGroup getMoveViewGroup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout layer = new LinearLayout(activity);
        layer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.setBackgroundColor(Color.TRANSPARENT);
        decor.addView(layer);
        return layer;
    }

    /** Adds view to group at the window location {x, y} and returns it. */
    public static View getMoveView(ViewGroup group, View view, int[] location) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        view.setLayoutParams(lp);
        group.addView(view);
        return view;
    }

    /** bitmap with logoBitmap added below it. */
    public static Bitmap convertMergeBitmap(Bitmap bitmap, Bitmap logoBitmap) {
        int width = Math.max(bitmap.getWidth(), logoBitmap.getWidth());
        Bitmap merged = Bitmap.createBitmap(width, bitmap.getHeight() + logoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(logoBitmap, 0, bitmap.getHeight(), null);
        return merged;
    }
}
