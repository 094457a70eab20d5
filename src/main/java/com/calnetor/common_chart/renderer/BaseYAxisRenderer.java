/*
 * Draws y-axis labels in one of three modes chosen in drawYLabels: stock mode labels only the
 * first and last entries, green and red by default, plus an optional base value at mid-height;
 * normal mode labels the entries with a unit added and hides the first unless asked; otherwise the
 * library's own drawing runs. Setters only store colors, alphas, unit, base value and flags, which
 * the draw methods read at render time. Text and background boxes share mAxisLabelPaint, so each
 * draw sets its color first.
 */
package com.calnetor.common_chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BaseYAxisRenderer extends YAxisRenderer {

    /**
     * Vertical shift between an entry's position and its label; mPadding is the extra space around
     * each background box.
     */
    private float mMargin = 10f;
    private float mPadding = 5f;

    private int mGreen;
    private int mRed;
    /**
     * Alpha (0 to 255) for text drawn in a passed color; mBackgroundAlpha, 153, is used for label
     * background boxes.
     */
    private int mAlpha = 200;
    private int mBackgroundAlpha = 153;
    private int mCommonLabelColor;
    private int mBackgroundColor;
    private boolean mForStock = true;
    /**
     * Picks green and red for the stock-mode end labels; when false they use mCommonLabelColor.
     */
    private boolean mForStockColor = true;
    /**
     * When set, stock mode also draws this text at half the chart height.
     */
    private String mBaseValue = null;
    private String mUnit = null;
    private boolean mBackground = false;

    private YAxis mYAxis;

    private boolean mDefaultRenderer = false; // 使用默认绘制

    private boolean mShowFirstLabel = false;

    public BaseYAxisRenderer(ViewPortHandler viewPortHandler,
                             YAxis yAxis,
                             Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.mYAxis = yAxis; // YAxis 私有属性

        // 先给定默认值
        mGreen = ChartConstant.COLOR_GREEN;
        mRed = ChartConstant.COLOR_RED;
        mCommonLabelColor = ChartConstant.COLOR_FONT_GREY;
        mBackgroundColor = ChartConstant.COLOR_WHITE;

        // Only the initial color: each drawLabel call sets the paint color again before drawing.
        mAxisLabelPaint.setColor(mCommonLabelColor);
    }

    // 默认值，注入
    public void setRed(int mRed) {
        this.mRed = mRed;
    }

    // 默认值，注入
    public void setGreen(int mGreen) {
        this.mGreen = mGreen;
    }

    // 默认值，注入
    public void setCommonLabelColor(int mCommonLabelColor) {
        this.mCommonLabelColor = mCommonLabelColor;
    }

    // 背景色
    public void setBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    // 字体透明度
    public void setAlpha(int alpha) {
        this.mAlpha = alpha;
    }

    // 背景透明度
    public void setBackgroundAlpha(int alpha) {
        this.mBackgroundAlpha = alpha;
    }

    public void setDefaultRenderer(boolean mDefaultRenderer) {
        this.mDefaultRenderer = mDefaultRenderer;
    }

    public boolean isDefaultRenderer() {
        return mDefaultRenderer;
    }

    public void setShowFirstLabel(boolean mShowFirstLabel) {
        this.mShowFirstLabel = mShowFirstLabel;
    }

    @Deprecated
    public void setDefaultColor(int color) {
        mAxisLabelPaint.setColor(color);
    }

    private boolean isForStock() {
        return mForStock;
    }

    public void setForStock(boolean mForStock) {
        this.mForStock = mForStock;
    }

    public void setForStockColor(boolean forColor) {
        this.mForStockColor = forColor;
    }

    private boolean isForStockColor() {
        return mForStockColor;
    }

    public void setBaseValue(String baseValue) {
        this.mBaseValue = baseValue;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    // 背景
    public void setLabelBackground(boolean baseBackground) {
        this.mBackground = baseBackground;
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition,
                               float[] positions, float offset) {

        // mDefaultRenderer is consulted only when stock mode is off.
        if (isForStock()) {
            drawForStock(c, fixedPosition, positions, offset);
        } else {
            if (isDefaultRenderer()) {
                super.drawYLabels(c, fixedPosition, positions, offset);
            } else {
                drawForNormal(c, fixedPosition, positions, offset);
            }
        }

    }

    private void drawForNormal(Canvas c, float fixedPosition,
                               float[] positions, float offset) {

        // positions holds x,y pairs from the base renderer, so entry i's pixel y is positions[i *
        // 2 + 1].
        for (int i = 0; i < mYAxis.mEntryCount; i++) {

            String label = mYAxis.getFormattedLabel(i);
            int h = Utils.calcTextHeight(mAxisLabelPaint, label);
            int w = Utils.calcTextWidth(mAxisLabelPaint, label);

            // With the top entry disabled, the loop ends at the last entry, so it is neither boxed
            // nor drawn.
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1)
                return;

            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            // Middle entries get the unit with flag false and a box sized to the text with unit;
            // the first entry falls through with an all-zero box and no background.
            if ((i > 0 && i < mYAxis.mEntryCount - 1)) {

                label = ChartTool.getLabelWithUnit(label, mUnit, false);
                w = Utils.calcTextWidth(mAxisLabelPaint, label);

                // Box sides depend on which way the text extends: LEFT inside the chart with
                // fixedPosition 100, w 40 and mPadding 5 gives left 95, right 145; outside the
                // chart the sides swap.
                if (mYAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        left = (int) (fixedPosition - mPadding);
                        right = (int) (fixedPosition + w + mPadding);
                    } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        left = (int) (fixedPosition - w - mPadding);
                        right = (int) (fixedPosition + mPadding);
                    }
                } else {
                    if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        left = (int) (fixedPosition - w - mPadding);
                        right = (int) (fixedPosition + mPadding);
                    } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        left = (int) (fixedPosition - mPadding);
                        right = (int) (fixedPosition + w + mPadding);
                    }
                }

                // The box spans from h + mPadding above the baseline to mPadding below it: entry y
                // 200, offset 0, mMargin 10 and h 20 give baseline 220, top 195, bottom 225.
                top = (int) (positions[i * 2 + 1] + offset + mMargin - h / 2.0f - mPadding);
                bottom = (int) (positions[i * 2 + 1] + offset + mMargin + h / 2.0f + mPadding);

            } else if (i == mYAxis.mEntryCount - 1 && mYAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {

                // The top entry gets its unit and box only when labels sit inside the chart;
                // outside it keeps the raw label and an all-zero, empty box.
                label = ChartTool.getLabelWithUnit(label, mUnit, true);
                w = Utils.calcTextWidth(mAxisLabelPaint, label);

                if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    left = (int) (fixedPosition - mPadding);
                    right = (int) (fixedPosition + w + mPadding);
                } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    left = (int) (fixedPosition - w - mPadding);
                    right = (int) (fixedPosition + mPadding);
                }

                // Same box as the middle entries, written from the baseline: baseline - h -
                // mPadding to baseline + mPadding.
                top = (int) (positions[i * 2 + 1] + offset + h / 2.0f + mMargin - h - mPadding);
                bottom = (int) (positions[i * 2 + 1] + offset + h / 2.0f + mMargin + mPadding);
            }

            // Baseline sits h/2 plus mMargin below the entry position, matching the boxes above.
            float centerY = positions[i * 2 + 1] + offset + h / 2.0f + mMargin;

            // The first entry never gets a background; with mShowFirstLabel false it is drawn as
            // empty text.
            if (i == 0) {
                if (!mShowFirstLabel) { // 第一个 Label 隐藏
                    label = "";
                }
                drawLabel(c, label, fixedPosition, centerY);
            } else {
                // Background goes first so the text is painted over it.
                drawBackGround(c, left, top, right, bottom);
                drawLabel(c, label, fixedPosition, centerY);
            }
        }
    }

    private void drawForStock(Canvas c, float fixedPosition,
                              float[] positions, float offset) {

        // Declared outside the loop so the base-value block below reuses them.
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        for (int i = 0; i < mYAxis.mEntryCount; i++) {

            String label = mYAxis.getFormattedLabel(i);
            int h = Utils.calcTextHeight(mAxisLabelPaint, label);
            int w = Utils.calcTextWidth(mAxisLabelPaint, label);

            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1)
                return;

            // Only the first and last entries are labelled in stock mode; the others are measured
            // but not drawn.
            if (i == 0) {

                // Width is measured on the text with unit, the same string drawn below, so the box
                // fits it.
                w = Utils.calcTextWidth(mAxisLabelPaint, ChartTool.getLabelWithUnit(label, mUnit, false));
                if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    left = (int) (fixedPosition - mPadding);
                    right = (int) (fixedPosition + w + mPadding);
                } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    left = (int) (fixedPosition - w - mPadding);
                    right = (int) (fixedPosition + mPadding);
                }

                // Label sits above the entry: entry y 400, offset 0, h 20, mMargin 10 and mPadding
                // 5 give baseline 380 and a box from 355 to 385.
                top = (int) (positions[i * 2 + 1] + offset - mMargin - h / 2.0f - h - mPadding);
                bottom = (int) (positions[i * 2 + 1] + offset - mMargin - h / 2.0f + mPadding);

                drawBackGround(c, left, top, right, bottom);

                label = ChartTool.getLabelWithUnit(label, mUnit, false);

                // Green by default, or mCommonLabelColor when stock coloring is off; either is
                // drawn with mAlpha.
                int color = isForStockColor() ? mGreen : mCommonLabelColor;
                drawLabel(c, label, color, fixedPosition, positions[i * 2 + 1] + offset - h / 2.0f - mMargin);

            } else if (i == mYAxis.mEntryCount - 1) {

                w = Utils.calcTextWidth(mAxisLabelPaint, ChartTool.getLabelWithUnit(label, mUnit, true));

                if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    left = (int) (fixedPosition - mPadding);
                    right = (int) (fixedPosition + w + mPadding);
                } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    left = (int) (fixedPosition - w - mPadding);
                    right = (int) (fixedPosition + mPadding);
                }

                // Label sits below the entry: entry y 50, offset 0, h 20, mMargin 10 and mPadding
                // 5 give a box from 55 to 85 and baseline 50 + 10 + 20 = 80.
                top = (int) (positions[i * 2 + 1] + offset + mMargin - mPadding);
                bottom = (int) (positions[i * 2 + 1] + offset + mMargin + h + mPadding);

                drawBackGround(c, left, top, right, bottom);

                label = ChartTool.getLabelWithUnit(label, mUnit, true);

                int color = isForStockColor() ? mRed : mCommonLabelColor;
                drawLabel(c, label, color, fixedPosition, positions[i * 2 + 1] + offset + h / 2.0f + mMargin * 2);
            }
        }

        if (mBaseValue != null) {
            int h = Utils.calcTextHeight(mAxisLabelPaint, mBaseValue);
            int w = Utils.calcTextWidth(mAxisLabelPaint, mBaseValue);

            // Half the full chart height, truncated to a whole pixel; offset is subtracted here,
            // whereas entry labels add it.
            float centerY = (int) (mViewPortHandler.getChartHeight() / 2.0f);

            if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                left = (int) (fixedPosition - mPadding);
                right = (int) (fixedPosition + w + mPadding);
            } else if (mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                left = (int) (fixedPosition - w - mPadding);
                right = (int) (fixedPosition + mPadding);
            }
            // Box runs from h + mPadding above the baseline (centerY - offset) to mPadding below
            // it.
            top = (int) (centerY - offset - h - mPadding);
            bottom = (int) (centerY - offset + mPadding);

            drawBackGround(c, left, top, right, bottom);

            // The base value is drawn in mCommonLabelColor without mAlpha.
            drawLabel(c, mBaseValue, fixedPosition, centerY - offset);
        }
    }

    private void drawLabel(Canvas c, String label, float x, float y) {
        // Resets the shared paint's color, which drawBackGround may have changed, to
        // mCommonLabelColor as set, without mAlpha.
        mAxisLabelPaint.setColor(mCommonLabelColor);
        c.drawText(label, x, y, mAxisLabelPaint);
    }

    // 修改字体透明度
    private void drawLabel(Canvas c, String label, int color, float x, float y) {
        // Keeps the color's RGB but replaces its alpha with mAlpha; mAlpha 200 gives about 78%
        // opacity.
        mAxisLabelPaint.setColor(Color.argb(mAlpha, Color.red(color), Color.green(color), Color.blue(color)));
        c.drawText(label, x, y, mAxisLabelPaint);
    }

    private void drawBackGround(Canvas c, int left, int top, int right, int bottom) {

        // Reuses mAxisLabelPaint and overwrites its color; both drawLabel methods reset the color
        // before each text draw, so text is unaffected.
        if (mBackground) { // 标志位控制背景
            mAxisLabelPaint.setColor(Color.argb(mBackgroundAlpha, Color.red(mBackgroundColor),
                    Color.green(mBackgroundColor),
                    Color.blue(mBackgroundColor)));
            c.drawRect(new Rect(left, top, right, bottom), mAxisLabelPaint);
        }
    }

}
