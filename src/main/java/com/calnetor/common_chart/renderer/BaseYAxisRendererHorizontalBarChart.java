/*
 * Draws the value labels of a horizontal bar chart's axis with its own colours, optional
 * translucent backgrounds and a unit added through ChartTool. drawYLabels loads the axis typeface
 * and text size into the shared label paint and hands off to drawForNormal. drawForNormal walks
 * the axis entries, works out each label's baseline and background box, and calls drawBackGround
 * and then drawLabel. Both helpers recolour the same paint, so the box must be drawn before the
 * text. All setters except setDefaultColor only store fields that are read at the next draw.
 */
package com.calnetor.common_chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BaseYAxisRendererHorizontalBarChart extends YAxisRendererHorizontalBarChart {

    /**
     * Typed reference to the axis, read for the entry count, formatted labels, label position and
     * axis side.
     */
    private YAxis mYAxis;

    /**
     * Every label and box is shifted down by mMargin from its axis position, and each box is grown
     * by mPadding on all four sides.
     */
    private float mMargin = 10;
    private float mPadding = 5;
    private int mRed;
    private int mGreen;
    private int mCommonLabelColor;
    private int mBackgroundColor;
    private int mAlpha = 200;
    /**
     * Alpha on the 0–255 scale for the label background; it replaces whatever alpha
     * mBackgroundColor carries.
     */
    private int mBackgroundAlpha = 153;
    private String mBaseValue = null;
    private String mUnit = null;
    /**
     * Backgrounds start off; while false, drawBackGround returns before touching the paint.
     */
    private boolean mBackground = false;

    public BaseYAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, YAxis yAxis,
            Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;
        mGreen = ChartConstant.COLOR_GREEN;
        mRed = ChartConstant.COLOR_RED;
        mCommonLabelColor = ChartConstant.COLOR_FONT_GREY;
        mBackgroundColor = ChartConstant.COLOR_WHITE;
        mAxisLabelPaint.setColor(mCommonLabelColor);
    }

    public void setRed(int red) {
        this.mRed = red;
    }

    public void setGreen(int green) {
        this.mGreen = green;
    }

    public void setCommonLabelColor(int commonLabelColor) {
        // drawLabel applies this colour to the text of every label on every draw.
        this.mCommonLabelColor = commonLabelColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setAlpha(int alpha) {
        this.mAlpha = alpha;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.mBackgroundAlpha = backgroundAlpha;
    }

    @Deprecated
    public void setDefaultColor(int color) {
        // This colour lasts only until the next draw, because drawYLabels sets the axis text
        // colour and drawLabel then sets mCommonLabelColor.
        mAxisLabelPaint.setColor(color);
    }

    public void setBaseValue(String baseVale) {
        mBaseValue = baseVale;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setLabelBackground(boolean background) {
        this.mBackground = background;
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions,
            float offset) {
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        drawForNormal(c, fixedPosition, positions, offset);

    }

    private void drawForNormal(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            String label = mYAxis.getFormattedLabel(i);

            int tHeight = Utils.calcTextHeight(mAxisLabelPaint, label);
            int tWidth = Utils.calcTextWidth(mAxisLabelPaint, label);

            // If the top entry is disabled, the loop stops at the last entry, so it is neither
            // drawn nor boxed.
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1) {
                break;
            }

            // bounds of the label background; stay empty for labels without one
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            // Entries strictly between the first and the last get the unit with the false flag,
            // plus a background box.
            if (i > 0 && i < mYAxis.mEntryCount - 1) {
                label = ChartTool.getLabelWithUnit(label, mUnit, false);
                // Inside the chart, a LEFT axis box grows rightwards from fixedPosition and a
                // RIGHT axis box grows leftwards; outside the chart the directions swap.
                if (mYAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        left = (int) (fixedPosition - mPadding);
                        right = (int) (fixedPosition + tWidth + mPadding);
                    } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        left = (int) (fixedPosition - tWidth - mPadding);
                        right = (int) (fixedPosition + mPadding);
                    }
                } else {
                    if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        left = (int) (fixedPosition - tWidth - mPadding);
                        right = (int) (fixedPosition + mPadding);
                    } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        left = (int) (fixedPosition - mPadding);
                        right = (int) (fixedPosition + tWidth + mPadding);
                    }
                }
                // With y 100, offset 0, tHeight 20 and the default margin and padding: top = 100 +
                // 10 − 10 − 5 = 95 and bottom = 100 + 10 + 10 + 5 = 125.
                top = (int) (positions[i * 2 + 1] + offset + mMargin - tHeight / 2f - mPadding);
                bottom =
                        (int) (positions[i * 2 + 1] + offset + mMargin + tHeight / 2f + mPadding);
            } else if (i == mYAxis.mEntryCount - 1 && mYAxis.getLabelPosition()
                    != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                // The top entry gets the unit with the true flag and a box only when labels are
                // not OUTSIDE_CHART; otherwise its bounds stay zero.
                label = ChartTool.getLabelWithUnit(label, mUnit, true);
                if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    left = (int) (fixedPosition - mPadding);
                    right = (int) (fixedPosition + tWidth + mPadding);
                } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    left = (int) (fixedPosition - tWidth - mPadding);
                    right = (int) (fixedPosition + mPadding);
                }
                // This works out the same as the middle case. With the same numbers, 100 + 10 + 10
                // − 20 − 5 = 95.
                top = (int) (positions[i * 2 + 1] + offset + tHeight / 2f + mMargin
                        - tHeight - mPadding);
                bottom =
                        (int) (positions[i * 2 + 1] + offset + tHeight / 2f + mMargin + mPadding);
            }

            // The baseline is y + offset + half the text height + margin, which is 120 in the
            // example above. The box therefore spans from the baseline minus height and padding to
            // the baseline plus padding.
            float textY = positions[i * 2 + 1] + offset + tHeight / 2f + mMargin;

            // The first entry is drawn as an empty string with no background, so the lowest axis
            // value never shows.
            if (i == 0) {
                drawLabel(c, "", textY, fixedPosition);
            } else {
                // The background goes first because it leaves the paint in the background colour,
                // and drawLabel then sets the text colour back.
                drawBackGround(c, left, top, right, bottom);
                drawLabel(c, label, textY, fixedPosition);
            }

        }
    }

    private void drawLabel(Canvas c, String label, float textY, float fixedPosition) {
        mAxisLabelPaint.setColor(mCommonLabelColor);
        // drawText takes x before y, so fixedPosition is the horizontal coordinate here and textY
        // the vertical one.
        c.drawText(label, fixedPosition, textY, mAxisLabelPaint);
    }

    private void drawLabel(Canvas c, String label, int color, float textY, float fixedPosition) {
        mAxisLabelPaint.setColor(Color.argb(mAlpha, Color.red(color), Color.green(color),
                Color.blue(color)));
        c.drawText(label, textY, fixedPosition, mAxisLabelPaint);
    }

    private void drawBackGround(Canvas c, int left, int top, int right, int bottom) {
        if (!mBackground) {
            return;
        }
        // Only the RGB channels of mBackgroundColor are kept; the alpha comes from
        // mBackgroundAlpha.
        mAxisLabelPaint.setColor(Color.argb(mBackgroundAlpha, Color.red(mBackgroundColor),
                Color.green(mBackgroundColor),
                Color.blue(mBackgroundColor)));
        Rect rect = new Rect(left, top, right, bottom);
        c.drawRect(rect, mAxisLabelPaint);
    }
}
