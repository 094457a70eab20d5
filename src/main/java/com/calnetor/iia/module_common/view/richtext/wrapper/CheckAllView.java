package com.calnetor.iia.module_common.view.richtext.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "查看全部" link shown under a text that was cut at its max lines.
 */
public class CheckAllView extends AppCompatTextView {

    public CheckAllView(Context context) {
        this(context, null);
    }

    public CheckAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("查看全部");
        }
        setTextColor(Color.rgb(0x1E, 0x6F, 0xE0));
    }

    /** Text size in sp, to match the text it belongs to. */
    public void setFontSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
