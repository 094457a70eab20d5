package com.calnetor.iia.module_common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mLastStart;

    /** Appends a piece; null appends nothing but still starts a new, empty piece. */
    public SpanUtils append(CharSequence text) {
        mLastStart = mBuilder.length();
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SpanUtils setSpans(Object... spans) {
        for (Object span : spans) {
            mBuilder.setSpan(span, mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpans(new ForegroundColorSpan(color));
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
