package com.calnetor.common_view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "n new items" tip of a refreshed list: shown for a while with the text, then hidden.
 */
public class UpdateCountTextView extends AppCompatTextView {

    private static final long SHOW_TIME = 2000;
    private final Runnable mHide = () -> setVisibility(View.GONE);

    public UpdateCountTextView(Context context) {
        super(context);
    }

    public UpdateCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateCountTxt(String text) {
        removeCallbacks(mHide);
        setText(text);
        setVisibility(View.VISIBLE);
        postDelayed(mHide, SHOW_TIME);
    }
}
