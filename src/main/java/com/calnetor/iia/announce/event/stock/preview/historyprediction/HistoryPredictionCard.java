package com.calnetor.iia.announce.event.stock.preview.historyprediction;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class HistoryPredictionCard extends LinearLayout {

    public HistoryPredictionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
