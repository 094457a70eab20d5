package com.calnetor.iia.forecast.factor;

import android.content.Context;
import android.view.View;

/**
 * The layer the chart wrapper lays over the factor chart once it has data; it draws nothing and
 * lets touches through to the chart.
 */
public class ChartMaskView extends View {

    public ChartMaskView(Context context) {
        super(context);
    }
}
