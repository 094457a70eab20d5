/*
 * Shows a tooltip marker on an MPAndroidChart bar/line chart: a time line, then one text row per
 * data set with a coloured swatch, plus an embedded MarkerMultipleBallV2 drawn first. On each
 * highlight, refreshContent first makes sure a row exists for every line data set and for the bar
 * data sets, then hands the entry to the ball marker and finally to the MarkerView base. The
 * callbacks overridden on the ball marker write the x text into the time view and "label: value"
 * into the row whose tag matches getTvTag. Rows are created once, kept in mContainer and reused,
 * and hiding only sets them GONE. getOffsetForDrawingAtPoint keeps the marker within the chart's
 * width.
 */
package com.calnetor.common_chart_v2.controller_calnetor.commonline;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnetor.common_chart.ChartTool;
import com.calnetor.common_chart.R;
import com.calnetor.common_chart_v2.components.MarkerMultipleBallV2;
import com.calnetor.common_chart_v2.data.BaseBarData;
import com.calnetor.common_chart_v2.data.CommonBarEntry;
import com.calnetor.common_chart_v2.data.CommonLineEntry;
import com.calnetor.common_chart_v2.utils.NumberFormatUtils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * <pre>
 *     desc   : 通用的marker
 *     xml-> common_chart_deault_marker_black.xml
 *
 *       提供一个使用通用布局的MarkerView，可以支持展示XY文本显示和彩色圆点。
 *
 * </pre>
 */
public class CommonLineMarker extends MarkerView {

    // 用于显示各项折线的值的容器
    private final LinearLayout mContainer = findViewById(R.id.ll_common_chart_marker_container);

    /**
     * Host chart; supplies the Context for new rows and the width and height used for placement.
     */
    private final BarLineChartBase mChart;

    /**
     * Shared by line and bar entries; each refresh overwrites it with the entry's x string.
     */
    private final TextView mTvTime;

    // 彩色的折点
    private final MarkerMultipleBallV2 mColorBallMarker;

    /**
     * The base constructor inflates the layout, so findViewById here and in the field initialiser
     * already finds the child views; "--" is shown until an entry arrives.
     */
    public CommonLineMarker(BarLineChartBase chart) {
        super(chart.getContext(), R.layout.common_chart_deault_marker_black);
        mChart = chart;
        mTvTime = findViewById(R.id.tv_time);
        mTvTime.setText("--");
        // 实现彩色折点
        mColorBallMarker = new MarkerMultipleBallV2(mChart) {
            // Collapses every row in the container, including rows from earlier highlights.
            @Override
            public void hideChildren() {
                hideContainerChildren();
            }

            // Handles line rows. Line and bar entries use their preformatted x and y strings; any
            // other entry type gets only a rounded y value and leaves the time text as it was.
            @Override
            public void refreshContent(int transIndex, Entry entry, int idx, String dataSetLabel) {
                String textContent = null;
                try {
                    // Line rows use the "line_" tag, so transIndex must match the index used in
                    // initMarkerContainer.
                    String tag = getTvTag(transIndex, false);
                    if (entry instanceof CommonLineEntry) {
                        CommonLineEntry e = ((CommonLineEntry) entry);
                        // Compares references, so setText is skipped only when getText returns the
                        // very same object.
                        if (mTvTime.getText() != e.getxStr()) {
                            mTvTime.setText(e.getxStr());
                        }
                        mTvTime.setVisibility(VISIBLE);
                        textContent = dataSetLabel + ": " + e.getyStr();
                    } else if (entry instanceof CommonBarEntry) {
                        CommonBarEntry barEntry = (CommonBarEntry) entry;
                        if (mTvTime.getText() != barEntry.getxStr()) {
                            mTvTime.setText(barEntry.getxStr());
                        }
                        mTvTime.setVisibility(VISIBLE);
                        textContent = dataSetLabel + ": " + barEntry.getyStr();
                    } else {
                        textContent = dataSetLabel + ": " + NumberFormatUtils.number2Round(entry.getY());
                    }
                    // No null check here: if no row has this tag, the catch below prints the stack
                    // trace and the row is not updated.
                    TextView tv = findViewWithTag(tag);
                    if (tv.getText() != textContent) {
                        tv.setVisibility(VISIBLE);
                        tv.setText(textContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same as the line version but targets the "bar_" row, and quietly skips when no such
            // row exists.
            @Override
            public void refreshBarContent(int transIndex, Entry entry, int idx, String dataSetLabel) {
                String tag = getTvTag(transIndex, true);
                String textContent;
                if (entry instanceof CommonBarEntry) {
                    CommonBarEntry barEntry = (CommonBarEntry) entry;
                    if (mTvTime.getText() != barEntry.getxStr()) {
                        mTvTime.setText(barEntry.getxStr());
                    }
                    mTvTime.setVisibility(VISIBLE);
                    textContent = dataSetLabel + ": " + barEntry.getyStr();
                } else {
                    String valStr = NumberFormatUtils.number2Round(entry.getY());
                    textContent = dataSetLabel + ": " + valStr;
                }
                TextView tv = findViewWithTag(tag);
                if (tv != null && tv.getText() != textContent) {
                    tv.setVisibility(VISIBLE);
                    tv.setText(textContent);
                }
            }
        };
    }


    /**
     * Rows must exist before the ball marker fills them, and super runs last so the base class
     * measures the marker after its texts have changed.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        initMarkerContainer();
        mColorBallMarker.refreshContent(e, highlight);
        super.refreshContent(e, highlight);
    }

    /**
     * Creates or recolours one row per data set, with bar rows and line rows under separate tag
     * prefixes so index 0 of each does not clash.
     */
    @SuppressLint("SetTextI18n")
    private void initMarkerContainer() {
        if (null == mColorBallMarker) {
            return;
        }
        LineData data = mColorBallMarker.getChartData();
        BarData barData = mColorBallMarker.getChartBarData();
        if (null != barData) {
            int size = barData.getDataSetCount();
            // 分组柱状图时，最多只显示一个柱的tag
            if (size > 1 && barData instanceof BaseBarData) {
                BaseBarData bData = (BaseBarData) barData;
                // Grouped bars share one row: with three grouped bar sets, only
                // "bar_marker_value_0" is created.
                if (bData.isGroupBars()) {
                    size = 1;
                }
            }
            for (int i = 0; i < size; i++) {
                IBarDataSet dataSet = barData.getDataSetByIndex(i);
                if (dataSet != null) {
                    getTextView(dataSet.getColor(), i,  true);
                }
            }
        }
        // Every line data set gets its own row, whether or not bar data is present.
        if (null != data) {
            int size2 = data.getDataSetCount();
            for (int i = 0; i < size2; i++) {
                ILineDataSet dataSet = data.getDataSetByIndex(i);
                if (dataSet != null) {
                    getTextView(dataSet.getColor(), i,false);
                }
            }
        }
    }

    /**
     * Hidden children stay in the container, and getTextView shows them again by tag.
     */
    private void hideContainerChildren() {
        try {
            int cnt = mContainer.getChildCount();
            for (int i = 0; i < cnt; i++) {
                View child = mContainer.getChildAt(i);
                child.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ball marker is drawn before the tooltip, so the tooltip is painted on top of it.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        mColorBallMarker.draw(canvas, posX, posY);
        super.draw(canvas, posX, posY);
    }

    /**
     * Gives the row's swatch a colour and 2 dp rounded corners. Explicit bounds are needed because
     * setCompoundDrawables uses the drawable's own bounds.
     */
    private Drawable getColorDrawable(int color, boolean isBar) {
        GradientDrawable d1 = new GradientDrawable();
        d1.setShape(GradientDrawable.RECTANGLE);
        d1.setColor(color);
        // radius
        d1.setCornerRadius(Utils.convertDpToPixel(2));
        // Bars get a 20x20 px square; lines get a 20x6 px strip.
        if (isBar) {
            // 正方形
            d1.setBounds(0, 0, 20, 20);
        } else {
            // 长方形
            d1.setBounds(0, 0, 20, 6);
        }
        return d1;
    }

    /**
     * The returned point is added to the touch position. Vertically, the marker is centred in the
     * chart and raised by 40 px, whatever posY is.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        float width = mChart.getWidth();
        // 图表水平中点
        float relativePosX = width / 2f;
        // Subtracting posY cancels the touch Y, so the marker's top lands at (chartHeight -
        // markerHeight) / 2 - 40.
        float relativePosY = (mChart.getHeight() - getHeight()) / 2f;
        // 再上移一点吧，不要挡着
        relativePosY = relativePosY - posY - 40;
        // 加个一定距离
        float configDistance = 20;
        // todo 1 MarkView 是常规布局，使用linearLayout 后的做展开收起处理，显示出来后，根据真实的宽高来做位置的调整
        // 超过一半了
        if (posX > relativePosX) {
            // Right half: the marker starts 20 px to the right of the point.
            relativePosX = configDistance;
            if (posX + getWidth() + configDistance > width) {
                // Overflow case: width 1000, marker 300, posX 800 gives 800+300+20 > 1000, so the
                // offset is -100 and the marker spans 700..1000.
                relativePosX = width - getWidth() - posX;
            }
        } else {
            // 还没到一半
            if (posX < (getWidth() + configDistance)) {
                // Left half and too close to the edge (posX 200 < 300 + 20): the offset is -200,
                // so the left edge sits at x = 0.
                relativePosX = -posX;
            } else {
                // Otherwise the marker sits left of the point with a 20 px gap; posX 400 gives
                // -320, spanning 80..380.
                relativePosX = 0 - (getWidth() + configDistance);
            }
        }
        return new MPPointF(relativePosX, relativePosY);
    }

    /**
     * Reuses the row found by tag, or builds and appends a new one styled like the time view. The
     * swatch is replaced on every call, so a changed data set colour shows up on the next refresh.
     */
    private TextView getTextView(int color, int idx, boolean isBar) {
        TextView tv = mContainer.findViewWithTag(getTvTag(idx, isBar));
        try {
            if (null == tv) {
                tv = new AppCompatTextView(mChart.getContext());
                tv.setTag(getTvTag(idx, isBar));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = ChartTool.dp2px(3);
                tv.setLayoutParams(params);
                tv.setText("--");
                tv.setMaxLines(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv.setCompoundDrawablePadding(mTvTime.getCompoundDrawablePadding());
                tv.setTextColor(ContextCompat.getColor(mChart.getContext(), R.color.color_W1));
                mContainer.addView(tv);
            }
            tv.setCompoundDrawables(getColorDrawable(color, isBar), null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tv;
    }

    /**
     * For example, idx 2 of a bar set gives "bar_marker_value_2".
     */
    private String getTvTag(int idx, boolean isBar) {
        return (isBar ? "bar_" : "line_") + "marker_value_" + idx;
    }
}
