/*
 * Reuses SimpleStringListView_0's rows but marks the selection with a background colour instead of
 * the check; its adapter overrides only styleRow.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-select list of SimpleStringListViewBean. Rows of text with a light background on the selected row.
 */
public class SimpleStringListView_2 extends SimpleStringListView_0 {

    public SimpleStringListView_2(Context context) {
        super(context);
    }

    public SimpleStringListView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStringListView_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleStringListViewAdapter_2 createSingleSelectAdpter() {
        return new SimpleStringListViewAdapter_2();
    }

    public static class SimpleStringListViewAdapter_2 extends SimpleStringListViewAdapter_0 {
        @Override
        protected void styleRow(TextView tv, boolean selected) {
            // Set on every bind so that recycled rows lose the highlight. Because super.styleRow
            // is not called, setRightcCircleIconFlag has no effect here.
            tv.setBackgroundColor(selected ? 0xFFF2F4F7 : Color.TRANSPARENT);
        }
    }
}
