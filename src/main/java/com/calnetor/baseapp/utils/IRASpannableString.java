package com.calnetor.baseapp.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Map;
import java.util.HashMap;

/**
 * Turns text with highlight tags such as &lt;em&gt;5&lt;/em&gt; into styled text: the tags are
 * removed and the text between them gets the colour configured for that tag.
 */
public class IRASpannableString {

    private final Map<String, Integer> mTagColors;

    public IRASpannableString(Map<String, Integer> tagColors) {
        mTagColors = tagColors;
    }

    /**
     * A tag without its closing tag is left in the text as it is.
     */
    public SpannableStringBuilder getSpannableText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        int pos = 0;
        while (pos < text.length()) {
            int open = -1;
            String tag = null;
            for (String t : mTagColors.keySet()) {
                int index = text.indexOf("<" + t + ">", pos);
                if (index >= 0 && (open < 0 || index < open)) {
                    open = index;
                    tag = t;
                }
            }
            int close = tag == null ? -1 : text.indexOf("</" + tag + ">", open);
            if (close < 0) {
                builder.append(text.substring(pos));
                break;
            }
            builder.append(text, pos, open);
            int start = builder.length();
            builder.append(text, open + tag.length() + 2, close);
            builder.setSpan(new ForegroundColorSpan(mTagColors.get(tag)), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = close + tag.length() + 3;
        }
        return builder;
    }

    /**
     * Ready-made tag colour sets.
     */
    public static class IRASpannableConfigs {

        /**
         * Search results mark matches with &lt;em&gt;, shown in the given colour.
         */
        public static Map<String, Integer> searchResultSpannableStyles(Context context, @ColorRes int colorResId) {
            Map<String, Integer> styles = new HashMap<>();
            styles.put("em", ContextCompat.getColor(context, colorResId));
            return styles;
        }
    }
}
