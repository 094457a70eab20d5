package com.calnetor.iia.announce.event.common.event;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of an event card: a key ("成交价：") and its value side by side. The setters return the
 * row, so a card builds each row in one chain.
 */
public class EventItemView extends LinearLayout {

    private final TextView mKey;
    private final TextView mValue;

    public EventItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mKey = new TextView(context);
        mValue = new TextView(context);
        addView(mKey, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EventItemView setItem(String key, String value) {
        return setKey(key).setValue(value);
    }

    public EventItemView setKey(String key) {
        mKey.setText(key);
        return this;
    }

    public EventItemView setValue(String value) {
        mValue.setText(value);
        return this;
    }

    public EventItemView setKeyColor(int color) {
        mKey.setTextColor(color);
        return this;
    }

    public EventItemView setValueColor(int color) {
        mValue.setTextColor(color);
        return this;
    }

    public EventItemView setKeyBold(boolean bold) {
        mKey.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /** The key alone is the link (the stock's name opens its page). */
    public EventItemView setOnKeyClickListener(View.OnClickListener listener) {
        mKey.setOnClickListener(listener);
        return this;
    }
}
