/*
 * Makes a text view's glyphs look heavier without a bold font: the one-argument constructor passes
 * a null AttributeSet to the two-argument one, which sets up the paint.
 */
package com.calnetor.common_view.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn half bold: filled and stroked with a thin stroke.
 */
public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The width is in pixels, so the added weight does not grow with the text size.
        getPaint().setStrokeWidth(0.8f);
    }
}
