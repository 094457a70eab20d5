/*
 * A skin-aware text view that scrolls text too long for it as a marquee; a repeat limit of -1
 * makes the scrolling repeat forever.
 */
package com.calnetor.common_view.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

/**
 * MarqueeTextView whose colours follow the skin.
 */
public class SkinMarqueeTextView extends SkinCompatTextView {

    public SkinMarqueeTextView(Context context) {
        this(context, null);
    }

    public SkinMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // A marquee only runs on a focused or selected view, so reporting focus here keeps it
        // running without the view taking real focus.
        return true;
    }
}
