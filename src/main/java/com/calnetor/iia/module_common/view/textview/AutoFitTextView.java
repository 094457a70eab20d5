/*
 * Keeps one line of text within the view's width. It measures the text with a copy of the text
 * paint and steps the size down one pixel at a time. fitText runs on each text change and each
 * size change.
 */
package com.calnetor.iia.module_common.view.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its text size, down to half of the size it was given, until the
 * text fits the view's width.
 */
public class AutoFitTextView extends AppCompatTextView {

    private final float mMaxTextSize;
    /**
     * A separate paint, so measuring never changes the paint the text is drawn with.
     */
    private final Paint mMeasurePaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    private void fitText(int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // The width is 0 before the first layout, including for text set during construction, so
        // the call returns before the size field or the paint is used.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = mMaxTextSize;
        mMeasurePaint.set(getPaint());
        mMeasurePaint.setTextSize(size);
        // Stops at the first size that is not above half. With a 41 px start the smallest size is
        // 20 px, since 21 is still above 20.5.
        while (size > mMaxTextSize / 2 && mMeasurePaint.measureText(text) > available) {
            size -= 1;
            mMeasurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
