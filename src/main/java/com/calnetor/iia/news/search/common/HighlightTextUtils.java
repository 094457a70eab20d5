/*
 * Turns <em> tags in search text into HTML font tags of the given color and parses the result into
 * styled text. Null text yields empty text.
 */
package com.calnetor.iia.news.search.common;

import android.text.Html;

import androidx.annotation.ColorInt;

public class HighlightTextUtils {

    public static CharSequence highlightEmTagText(CharSequence text, @ColorInt int color) {
        // The mask drops alpha, so 0xFF3366CC becomes #3366CC.
        String colorStr = String.format("#%06X", (0xFFFFFF & color));
        String replacePrevious = String.valueOf(text == null ? "" : text).replaceAll("<em>", "<font color=" + colorStr + ">");
        String replaceAfter = replacePrevious.replaceAll("</em>", "</font>");
        return Html.fromHtml(replaceAfter);
    }
}
