package com.calnetor.irr.home.homev2.main.cardV3.content.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "read all" mark under a feed text that is cut short. */
public class DotView extends AppCompatTextView {

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("…全文");
    }
}
