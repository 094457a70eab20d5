/*
 * Fixes one look for every candle chart, so callers pass only the entries and a label.
 */
package com.calnetor.common_chart_v2.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import java.util.List;

/**
 * The project's candle data set: rising candles red and filled, falling green, no values drawn.
 */
public class BaseCandleDataSet extends CandleDataSet {

    public BaseCandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
        setIncreasingColor(Color.parseColor("#FF4439"));
        setIncreasingPaintStyle(Paint.Style.FILL);
        setDecreasingColor(Color.parseColor("#1AAE52"));
        setDecreasingPaintStyle(Paint.Style.FILL);
        // The wick takes the body's colour instead of a separate shadow colour, so each rising or
        // falling candle is one colour.
        setShadowColorSameAsCandle(true);
        setDrawValues(false);
        setHighLightColor(Color.parseColor("#999999"));
    }
}
