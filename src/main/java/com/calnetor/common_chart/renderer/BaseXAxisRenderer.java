/*
 * Draws x-axis labels from the axis's key-to-text map at the keys' pixel positions, shifting edge
 * labels inward when mAvoidClipping is on, and defers to the library's label drawing when no map
 * is set. Grid lines are drawn, clipped to the grid area, at the axis entry positions except the
 * first.
 */
package com.calnetor.common_chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import android.text.TextUtils;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BaseXAxisRenderer extends XAxisRenderer {

    /**
     * flag that indicates if labels at the edges are shifted inward to avoid clipping
     */
    private boolean mAvoidClipping = true;

    public BaseXAxisRenderer(ViewPortHandler viewPortHandler, BaseXAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);

        this.mXAxis = xAxis;
    }

    public void setAvoidClipping(boolean avoidClipping) {
        this.mAvoidClipping = avoidClipping;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        if (((BaseXAxis) mXAxis).getLabels() == null) {
            super.drawLabels(c, pos, anchor);
        } else {

            int labelCount = ((BaseXAxis) mXAxis).getLabels().size();
            final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();

            // Holds x,y pairs because pointValuesToPixel works on pairs; only the even x slots are
            // filled, and the y slots stay 0 and are never read.
            int len = labelCount * 2;
            float[] positions = new float[len];
            for (int i = 0; i < len; i = i + 2) {
                // only fill x values
                positions[i] = ((BaseXAxis) mXAxis).getLabels().keyAt(i / 2);
            }

            // Converts label keys from chart values to pixel x positions in place, so positions[i]
            // is a screen coordinate from here on.
            mTrans.pointValuesToPixel(positions);

            for (int i = 0; i < len; i = i + 2) {

                float x = positions[i];

                // Labels whose key falls outside the content area horizontally are skipped, so a
                // scrolled or zoomed chart draws only the visible ones.
                if (mViewPortHandler.isInBoundsX(x)) {

                    int key = ((BaseXAxis) mXAxis).getLabels().keyAt(i / 2);
                    String label = ((BaseXAxis) mXAxis).getLabels().get(key);

                    if (labelCount > 0) {
                        mXAxis.getValueFormatter().getFormattedValue(key, mXAxis);
                    }
                    // A missing or empty map entry is drawn as an empty string rather than passed
                    // on as null.
                    if (TextUtils.isEmpty(label)) {
                        label = "";
                    }

                    // Example: half-width 20, contentRight 500 and x 490 give 510 > 500, so x
                    // becomes 500 - 20 - 5 = 475, leaving a 5px gap from the edge.
                    if (mAvoidClipping) {
                        // check if the first or the last labels are clipped off
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label) / 2f;
                        if ((x + width) > mViewPortHandler.contentRight()) {
                            x = mViewPortHandler.contentRight() - width - 5;
                        } else if ((x - width) < mViewPortHandler.contentLeft()) {
                            x = mViewPortHandler.contentLeft() + width + 5;
                        }
                    }

                    drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
                }
            }

        }
    }

    @Override
    public void renderGridLines(Canvas c) {

        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled())
            return;

        // The save count lets restoreToCount undo the grid clip after drawing, so later axis
        // drawing is not clipped.
        int clipRestoreCount = c.save();
        c.clipRect(getGridClippingRect());

        // The buffer is reallocated only when the entry count changes; each entry needs an x and a
        // y slot.
        if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
        }
        float[] positions = mRenderGridLinesBuffer;

        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
            positions[i + 1] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);

        setupGridPaint();

        Path gridLinePath = mRenderGridLinesPath;
        gridLinePath.reset();

        for (int i = 0; i < positions.length; i += 2) {


            // Since i is always even and positions.length - 1 is odd, only the first entry (i ==
            // 0) gets no line.
            if(i != 0 && i != positions.length-1){
                drawGridLine(c, positions[i], positions[i + 1], gridLinePath);
            }
        }

        c.restoreToCount(clipRestoreCount);
    }
}
