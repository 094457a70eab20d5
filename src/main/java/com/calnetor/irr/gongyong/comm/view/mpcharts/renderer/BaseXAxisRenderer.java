/*
 * Draws x-axis labels and vertical grid lines for an MPAndroidChart chart. When the BaseXAxis
 * holds its own keyed labels, each key is an x value that is turned into a pixel position, and the
 * label is moved back inside the content area if it would overflow an edge. Without such labels,
 * drawing falls back to the library's default. Grid lines are drawn at the axis entries, except at
 * the first and last entry.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BaseXAxisRenderer extends XAxisRenderer {

    public BaseXAxisRenderer(ViewPortHandler viewPortHandler, BaseXAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        // Custom labels replace the default entry labels completely when present.
        if (((BaseXAxis) mXAxis).getLabels() != null) {

            final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
            // Only the first slot matters; the transformer works on x,y pairs, so the second slot
            // only completes the pair.
            float[] positions = new float[2];
            int size = ((BaseXAxis) mXAxis).getLabels().size();
            // Any exception stops the remaining labels for this frame, and the error is only
            // printed.
            try {
                for (int i = 0; i < size; i++) {
                    positions[0] = ((BaseXAxis) mXAxis).getLabels().keyAt(i);
                    // x标签的水平位置
                    mTrans.pointValuesToPixel(positions);
                    // Labels whose x pixel falls outside the visible area are skipped.
                    if (mViewPortHandler.isInBoundsX(positions[0])) {
                        if (i / 2 < mXAxis.mEntryCount) {
                            mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
                        }
                        String label = ((BaseXAxis) mXAxis).getLabels().valueAt(i);
                        int labelWidth = Utils.calcTextWidth(mAxisLabelPaint, label);
                        // 需要避免超出边界的情况
                        if (positions[0] + labelWidth / 2 > mViewPortHandler.contentRight()) {
                            positions[0] = mViewPortHandler.contentRight() - labelWidth / 2 - 5;
                        } else if (positions[0] - labelWidth / 2 < mViewPortHandler.contentLeft()) {
                            positions[0] = mViewPortHandler.contentLeft() + labelWidth / 2 + 5;
                        }
                        drawLabel(c, label, positions[0], pos, anchor, labelRotationAngleDegrees);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.drawLabels(c, pos, anchor);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        // Does nothing when grid lines or the axis are disabled.
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled())
            return;

        // The save count lets the clip below be undone at the end, so later drawing is not
        // clipped.
        int clipRestoreCount = c.save();
        c.clipRect(getGridClippingRect());

        // The buffer holds two floats per entry and is only reallocated when the entry count
        // changes.
        if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
        }

        float[] positions = mRenderGridLinesBuffer;
        for (int i = 0; i < positions.length; i += 2) {
            //将标签位置换成坐标
            positions[i] = mXAxis.mEntries[i / 2];
            positions[i + 1] = mXAxis.mEntries[i / 2];
        }

        mTrans.pointValuesToPixel(positions);
        setupGridPaint();
        Path gridLinePath = mRenderGridLinesPath;
        gridLinePath.reset();

        for (int i = 0; i < positions.length; i += 2) {
            //不绘制边界网格线
            if (i == 0 || i == (positions.length - 2)) {
                continue;
            }
            drawGridLine(c, positions[i], positions[i + 1], gridLinePath);
        }
        c.restoreToCount(clipRestoreCount);
    }
}
