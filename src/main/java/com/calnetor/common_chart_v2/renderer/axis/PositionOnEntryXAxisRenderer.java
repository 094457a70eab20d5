/*
 * Replaces the computed x labels with a list of value and text pairs. setXLabels stores the list,
 * and drawLabels maps each value to pixels through the left axis transformer. It skips labels
 * whose x falls outside the content's x bounds and moves the rest so their text fits between the
 * content edges.
 */
package com.calnetor.common_chart_v2.renderer.axis;

import android.graphics.Canvas;
import android.util.Pair;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * An x axis renderer that draws given labels at given x values (the entries' own x) instead of
 * computed steps; the first and last label that are shown are kept inside the content.
 */
public class PositionOnEntryXAxisRenderer extends BaseXAxisRenderer {

    /**
     * Never null: it starts empty and setXLabels turns null into an empty list, so drawLabels
     * needs no check.
     */
    private List<Pair<Float, String>> mXLabels = new ArrayList<>();

    public PositionOnEntryXAxisRenderer(BarLineChartBase chart) {
        super(chart);
    }

    public void setXLabels(List<Pair<Float, String>> xLabels) {
        mXLabels = xLabels == null ? new ArrayList<Pair<Float, String>>() : xLabels;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        int n = mXLabels.size();
        // Holds x,y pairs as pointValuesToPixel expects; only the even slots are filled, and the y
        // slots are never read.
        float[] positions = new float[n * 2];
        for (int i = 0; i < n; i++) {
            positions[i * 2] = mXLabels.get(i).first;
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < n; i++) {
            float x = positions[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXLabels.get(i).second;
            float half = mAxisLabelPaint.measureText(label == null ? "" : label) / 2f;
            // Example: a 40 px label at x 995 with content right 1000 has a half width of 20, ends
            // at 1015, and moves to 980.
            if (x + half > mViewPortHandler.contentRight()) {
                x = mViewPortHandler.contentRight() - half;
            } else if (x - half < mViewPortHandler.contentLeft()) {
                x = mViewPortHandler.contentLeft() + half;
            }
            drawLabel(c, label, x, pos, anchor, mXAxis.getLabelRotationAngle());
        }
    }
}
