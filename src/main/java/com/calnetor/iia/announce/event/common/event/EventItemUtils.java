package com.calnetor.iia.announce.event.common.event;

import android.text.TextUtils;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.EThemeColor;

import java.util.Locale;

/**
 * Formats the values of an event card's rows ("--" for a missing one) and picks the colours of an
 * event's direction (gain red, loss green).
 */
public final class EventItemUtils {

    public static final String NO_DATA = "--";

    private EventItemUtils() {
    }

    public static String checkString(String value) {
        return TextUtils.isEmpty(value) ? NO_DATA : value;
    }

    public static String checkNumber(Double value) {
        return checkNumber(value, 1.0);
    }

    /** The value times scale (a count in 10k units times 10000.0 gives the count), two decimals. */
    public static String checkNumber(Double value, double scale) {
        return value == null ? NO_DATA : String.format(Locale.CHINA, "%.2f", value * scale);
    }

    /** The value put into format ("10派%s元"). */
    public static String checkNumber(String format, Double value) {
        return value == null ? NO_DATA : String.format(format, checkNumber(value));
    }

    /** The date part of a "yyyy-MM-dd HH:mm:ss" value. */
    public static String checkDate(String date) {
        return checkDate(date, false);
    }

    /** With noYear, the month and day alone ("01-05"). */
    public static String checkDate(String date, boolean noYear) {
        if (TextUtils.isEmpty(date)) {
            return NO_DATA;
        }
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return noYear && day.length() == 10 ? day.substring(5) : day;
    }

    /** A gain, rise or purchase is red, a loss, fall or sale green, anything else grey. */
    public static int getColorByDesc(String desc) {
        switch (direction(desc)) {
            case 1:
                return R.color.color_R1;
            case -1:
                return R.color.color_G1;
            default:
                return R.color.color_H8;
        }
    }

    public static int getBackgroundByDesc(String desc, EThemeColor themeColor) {
        boolean light = themeColor != EThemeColor.DARK;
        switch (direction(desc)) {
            case 1:
                return light ? R.drawable.announce_rect_solid_r4_corner_4 : R.drawable.announce_rect_solid_cd3b31_corner_4;
            case -1:
                return light ? R.drawable.announce_rect_solid_g4_corner_4 : R.drawable.announce_rect_solid_36884f_corner_4;
            default:
                return light ? R.drawable.announce_rect_solid_transparent_corner_4 : R.drawable.announce_rect_solid_3961b1_corner_4;
        }
    }

    /** The event category (EType's type id) a group of events is shown as. */
    public static int getType(int type) {
        return type;
    }

    private static int direction(String desc) {
        if (desc == null) {
            return 0;
        }
        if (desc.matches(".*(增亏|盈.*(减|降|下跌)|亏.*(增|升|扩大)).*")) {
            return -1;
        }
        if (desc.matches(".*(减亏|扭亏|亏.*(减|降|收窄)).*")) {
            return 1;
        }
        if (desc.matches(".*(增|盈|升|买|上涨|通过).*")) {
            return 1;
        }
        if (desc.matches(".*(减|亏|降|卖|下跌|否决|离职).*")) {
            return -1;
        }
        return 0;
    }
}
