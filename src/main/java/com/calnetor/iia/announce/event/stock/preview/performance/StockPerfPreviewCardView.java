package com.calnetor.iia.announce.event.stock.preview.performance;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class StockPerfPreviewCardView extends LinearLayout {

    public StockPerfPreviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
