package com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.overallyield;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class EventOverallYieldCard extends LinearLayout {

    public EventOverallYieldCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
