/*
 * Draws y-axis labels for an MPAndroidChart chart in one of two modes, picked by the stock flag.
 * The stock mode draws only the minimum and maximum entries, colored green and red, plus an
 * optional base-value label at mid-height. The normal mode draws every entry except the bottom
 * one. Both modes compute a padded box around each label, which drawBackGround fills in
 * translucent white only when label backgrounds are on. Every call shares mAxisLabelPaint, so each
 * text draw first resets its color and alpha. Units are added to the text by getLabelWithUnit.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.calnetor.common_chart.ChartConstant;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 底层Y轴渲染类
 */

public class BaseYAxisRenderer extends YAxisRenderer {

    /**
     * Colors come from ChartConstant. Grey is also the default label color set on the paint below.
     */
    private final int red;
    private final int green;
    private final int grey;
    private final int white;
    /**
     * Both are in pixels: margin shifts labels away from their grid position, and padding enlarges
     * the background box on each side.
     */
    private final float margin = 10;
    private final float padding = 5;
    /**
     * Defaults to the stock mode, so normal drawing needs setForStock(false).
     */
    private boolean mForStock = true;
    /**
     * When false, the stock mode draws its minimum and maximum labels in grey instead of green and
     * red.
     */
    private boolean mForStockColor = true;
    /**
     * When non-null, the stock mode draws this exact text at half the chart height, whatever the
     * axis range is.
     */
    private String mBaseValue = null;
    private final YAxis mYAxis;
    /**
     * "%" is added to every label; any other unit appears only on the top label, as " (单位：unit)".
     */
    private String mUnit = null;
    private boolean mBackground = false;

    public BaseYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;

        green = ChartConstant.COLOR_GREEN;
        red = ChartConstant.COLOR_RED;
        grey = ChartConstant.COLOR_FONT_GREY;
        white = ChartConstant.COLOR_WHITE;
        mAxisLabelPaint.setColor(grey);
    }

    /**
     * 是否是股票图
     */
    public void setForStock(boolean forStock) {
        this.mForStock = forStock;
    }

    /**
     * 设置股票图是否彩色显示
     */
    public void setForStockColor(boolean forStockColor) {
        this.mForStockColor = forStockColor;
    }

    /**
     * 获取股票图是否彩色显示
     */
    private boolean isForStockColor() {
        return mForStockColor;
    }

    /**
     * 设置基准值，居中显示
     *
     * @param baseValue
     */
    public void setBaseValue(String baseValue) {
        this.mBaseValue = baseValue;
    }

    /**
     * 设置刻度单位
     *
     * @param unit
     */
    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    /**
     * 设置标签背景
     *
     * @param background
     */
    public void setLabelBackground(boolean background) {
        this.mBackground = background;
    }

    /**
     * 绘制标签
     *
     * @param c
     * @param fixedPosition
     * @param positions
     * @param offset
     */
    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        if (mForStock) {
            drawForStock(c, fixedPosition, positions, offset);
        } else {
            drawForNormal(c, fixedPosition, positions, offset);
        }
    }

    /**
     * 绘制普通图的刻度
     *
     * @param c
     * @param fixedPosition
     * @param positions
     * @param offset
     */
    private void drawForNormal(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Label y positions are read from positions at odd indices, two floats per entry.
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            int left = 0, top = 0, right = 0, bottom = 0;
            String text = mYAxis.getFormattedLabel(i);

            int labelHeight = Utils.calcTextHeight(mAxisLabelPaint, text);
            int labelWidth = Utils.calcTextWidth(mAxisLabelPaint, text);

            // When the top label is disabled, the method returns at the last entry, so it is never
            // drawn.
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1) {
                return;
            }

            boolean isMaxValue = false;
            // The bottom entry (index 0) always draws as empty text with no box. With a single
            // entry, it is the only one and nothing visible appears.
            if (i == 0) {
                text = "";
            } else if (i == mYAxis.mEntryCount - 1) {
                isMaxValue = true;
            }

            // Middle entries only get a "%" unit. The box runs from fixedPosition in the direction
            // the text extends, and that direction flips between inside and outside label
            // positions for each axis side.
            if (i > 0 && i < mYAxis.mEntryCount - 1) {
                text = getLabelWithUnit(text, false);
                labelWidth = Utils.calcTextWidth(mAxisLabelPaint, text);

                if (mYAxis.getLabelPosition() != YAxisLabelPosition.OUTSIDE_CHART) {
                    if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                        // The box is centred on the grid position plus offset and margin. For
                        // example, with position 300, offset 4 and label height 20, the box runs
                        // from 300+4+10-10-5 = 299 to 329.
                        top = (int) (positions[i * 2 + 1] + offset + margin - labelHeight / 2 - padding);
                        left = (int) (fixedPosition - padding);
                        right = (int) (fixedPosition + labelWidth + padding);
                        bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                    } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                        top = (int) (positions[i * 2 + 1] + offset + margin - labelHeight / 2 - padding);
                        left = (int) (fixedPosition - labelWidth - padding);
                        right = (int) (fixedPosition + padding);
                        bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                    }
                } else {
                    if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                        top = (int) (positions[i * 2 + 1] + offset + margin - labelHeight / 2 - padding);
                        left = (int) (fixedPosition - labelWidth - padding);
                        right = (int) (fixedPosition + padding);
                        bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                    } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                        top = (int) (positions[i * 2 + 1] + offset + margin - labelHeight / 2 - padding);
                        left = (int) (fixedPosition - padding);
                        right = (int) (fixedPosition + labelWidth + padding);
                        bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                    }
                }
            }

            // Only inside-chart top labels get the full unit text and a recomputed box.
            if (isMaxValue && !(mYAxis.getLabelPosition() == YAxisLabelPosition.OUTSIDE_CHART)) {
                text = getLabelWithUnit(text, true);
                labelWidth = Utils.calcTextWidth(mAxisLabelPaint, text);
                if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                    top = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 - labelHeight - padding);
                    left = (int) (fixedPosition - padding);
                    right = (int) (fixedPosition + labelWidth + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                    top = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 - labelHeight - padding);
                    left = (int) (fixedPosition - labelWidth - padding);
                    right = (int) (fixedPosition + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight / 2 + padding);
                }
            }
            float x = fixedPosition;
            // Baseline sits half a label height below the box centre. With the numbers above, that
            // is 300+4+10+10 = 324.
            float y = positions[i * 2 + 1] + offset + margin + labelHeight / 2;

            // 第一个底部刻度只绘制空文字，不绘制背景
            if (i == 0) {
                drawLabel(c, "", x, y);
            } else {
                drawBackGround(c, left, top, right, bottom);
                drawLabel(c, text, x, y);
            }
        }
    }

    /**
     * 画股票图的Y轴标签
     *
     * @param c
     * @param fixedPosition
     * @param positions
     * @param offset
     */
    private void drawForStock(Canvas c, float fixedPosition, float[] positions, float offset) {
        // The box values live outside the loop, so the base-value block below reuses them as well.
        int left = 0, top = 0, right = 0, bottom = 0;
        int count = mYAxis.mEntryCount;
        for (int i = 0; i < count; i++) {
            String text = mYAxis.getFormattedLabel(i);
            int labelHeight = Utils.calcTextHeight(mAxisLabelPaint, text);
            int labelWidth = Utils.calcTextWidth(mAxisLabelPaint, text);

            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= count - 1) {
                return;
            }

            // 第一个数据属于最小值
            if (i == 0) {
                labelWidth = Utils.calcTextWidth(mAxisLabelPaint, getLabelWithUnit(text, false));
                if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                    // The minimum label is lifted above its grid position. For example, with
                    // position 500, offset 4 and height 20, the box runs from 459 to 489 and the
                    // baseline sits at 484.
                    top = (int) (positions[i * 2 + 1] + offset - margin - labelHeight / 2 - labelHeight - padding);
                    left = (int) (fixedPosition - padding);
                    right = (int) (fixedPosition + labelWidth + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset - margin - labelHeight / 2 + padding);
                } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                    top = (int) (positions[i * 2 + 1] + offset - margin - labelHeight / 2 - labelHeight - padding);
                    left = (int) (fixedPosition - labelWidth - padding);
                    right = (int) (fixedPosition + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset - margin - labelHeight / 2 + padding);
                }

                // 1 画标签背景
                drawBackGround(c, left, top, right, bottom);

                // 2 画标签数值
                drawLabel(c, getLabelWithUnit(text, false),
                        isForStockColor() ? green : grey,
                        fixedPosition,
                        positions[i * 2 + 1] + offset - labelHeight / 2 - margin);
            }
            // 最后一个数据属于最大值，需要标注单位
            else if (i == count - 1) {
                labelWidth = Utils.calcTextWidth(mAxisLabelPaint, getLabelWithUnit(text, true));
                if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                    // The maximum label is pushed below its grid position. For example, with
                    // position 50, offset 4 and height 20, the box runs from 59 to 89 and the
                    // baseline sits at 84.
                    top = (int) (positions[i * 2 + 1] + offset + margin - padding);
                    left = (int) (fixedPosition - padding);
                    right = (int) (fixedPosition + labelWidth + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight + padding);
                } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                    top = (int) (positions[i * 2 + 1] + offset + margin - padding);
                    left = (int) (fixedPosition - labelWidth - padding);
                    right = (int) (fixedPosition + padding);
                    bottom = (int) (positions[i * 2 + 1] + offset + margin + labelHeight + padding);
                }

                drawBackGround(c, left, top, right, bottom);

                drawLabel(c, getLabelWithUnit(text, true),
                        isForStockColor() ? red : grey,
                        fixedPosition,
                        positions[i * 2 + 1] + offset + labelHeight / 2 + margin * 2);
            }
        }

        // 气泡定在基准值处
        if (mBaseValue != null) {
            // This block is not reached when the top label is disabled, because the loop has
            // already returned.
            int labelHeight = Utils.calcTextHeight(mAxisLabelPaint, mBaseValue);
            int labelWidth = Utils.calcTextWidth(mAxisLabelPaint, mBaseValue);
            // The label sits at half the full chart height; with a height of 600 that is 300,
            // shifted up by offset.
            int yPosition = (int) (mViewPortHandler.getChartHeight() / 2f);

            if (mYAxis.getAxisDependency() == AxisDependency.LEFT) {
                top = (int) (yPosition - offset - labelHeight - padding);
                left = (int) (fixedPosition - padding);
                right = (int) (fixedPosition + labelWidth + padding);
                bottom = (int) (yPosition - offset + padding);
            } else if (mYAxis.getAxisDependency() == AxisDependency.RIGHT) {
                top = (int) (yPosition - offset - labelHeight - padding);
                left = (int) (fixedPosition - labelWidth - padding);
                right = (int) (fixedPosition + padding);
                bottom = (int) (yPosition - offset + padding);
            }

            drawBackGround(c, left, top, right, bottom);
            // Drawn in grey through the short overload, whatever the stock color setting is.
            drawLabel(c, mBaseValue, fixedPosition, yPosition - offset);
        }
    }

    private void drawLabel(Canvas canvas, String label, float x, float y) {
        // 2 画标签数值
        mAxisLabelPaint.setColor(grey);
        mAxisLabelPaint.setAlpha(255);
        canvas.drawText(label, x, y, mAxisLabelPaint);
    }

    private void drawLabel(Canvas canvas, String label, int color, float x, float y) {
        // 2 画标签数值
        mAxisLabelPaint.setColor(color);
        mAxisLabelPaint.setAlpha(255);
        canvas.drawText(label, x, y, mAxisLabelPaint);
    }

    /**
     * Alpha 153 of 255 is 60% opaque white. A new Rect is created on each call.
     */
    private void drawBackGround(Canvas c, int left, int top, int right, int bottom) {
        if (mBackground) {
            mAxisLabelPaint.setColor(white);
            mAxisLabelPaint.setAlpha(153);
            Rect mBackgroundRect = new Rect(left, top, right, bottom);
            c.drawRect(mBackgroundRect, mAxisLabelPaint);
        }
    }

    /**
     * Empty labels are returned unchanged. For example, "3.2" with unit "%" becomes "3.2%". With
     * unit "万", the top label "12.5" becomes "12.5 (单位：万)" and other labels stay as they are.
     */
    private String getLabelWithUnit(String label, boolean lastLabel) {
        if (!TextUtils.isEmpty(label)) {
            if (!TextUtils.isEmpty(mUnit) && "%".equals(mUnit)) {
                label += mUnit;
            } else {
                if (lastLabel) {
                    if (!TextUtils.isEmpty(mUnit)) {
                        label += " (" + "单位：" + mUnit + ")";
                    }
                }
            }
        }
        return label;
    }
}
