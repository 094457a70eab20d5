/*
 * Reuses SimpleStringListView_0's row building but centres the text; its adapter overrides only
 * styleRow.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Single-select list of SimpleStringListViewBean. Rows of text, centred; the selected row is highlighted.
 */
public class SimpleStringListView_1 extends SimpleStringListView_0 {

    public SimpleStringListView_1(Context context) {
        super(context);
    }

    public SimpleStringListView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStringListView_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleStringListViewAdapter_1 createSingleSelectAdpter() {
        return new SimpleStringListViewAdapter_1();
    }

    public static class SimpleStringListViewAdapter_1 extends SimpleStringListViewAdapter_0 {
        @Override
        protected void styleRow(TextView tv, boolean selected) {
            // Replaces the base styleRow without calling it, so the check from
            // setRightcCircleIconFlag is never drawn here. Gravity is set on every bind and
            // overrides the start alignment given when the row was created.
            tv.setGravity(Gravity.CENTER);
        }
    }
}
