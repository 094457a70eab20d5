package com.calnetor.iia.announce.event.stock.preview.historyprediction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class HistoryPredictionViewPager extends ViewPager {

    public HistoryPredictionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
