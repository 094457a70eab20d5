/*
 * Vertical nested-scroll container for the morning paper page. It adds no behaviour and only
 * passes each constructor's arguments on to NestedScrollView.
 */
package com.calnetor.iia.paper.morning.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 早报页的纵向滚动容器，装着各张卡片。
 */
public class MorningPaperMainScrollView extends NestedScrollView {

    public MorningPaperMainScrollView(Context context) {
        super(context);
    }

    public MorningPaperMainScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MorningPaperMainScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
