/*
 * Tests IndustryRotationChartController on two IndustryRotationLineDataSet lines built from the
 * same periods, one per LineTypeEnum value. The chart is laid out and drawn onto a bitmap, so the
 * axes compute their ranges and labels before they are read.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.industry.Point;
import com.calnetor.common_chart_v2.controller_calnetor.industry.IndustryRotationChartController;
import com.calnetor.common_chart_v2.controller_calnetor.industry.IndustryRotationLineDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.industry.LineTypeEnum;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Industry rotation: periods become two lines, labelled by period, on a five-step percent axis. */
@RunWith(RobolectricTestRunner.class)
public class IndustryRotationChartControllerTest {

    @Test
    public void periodsBecomeTwoLinesOnAFiveLabelPercentAxis() {
        // Each Point carries a period label and two values. FIRST takes the third value and SECOND
        // the second, so the null in 2023Q2 leaves a gap only in SECOND.
        List<Point> periods = Arrays.asList(
                new Point("2023Q1", 0.1, 0.2),
                new Point("2023Q2", null, 0.4),
                new Point("2023Q3", 0.3, 0.6));
        CombinedData data = new CombinedData();
        data.setData(new LineData(new IndustryRotationLineDataSet(periods, LineTypeEnum.FIRST),
                new IndustryRotationLineDataSet(periods, LineTypeEnum.SECOND)));

        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        // Layout and draw give the chart a size and make it compute axis ranges and labels before
        // the assertions run.
        chart.layout(0, 0, 900, 500);
        IndustryRotationChartController controller = new IndustryRotationChartController(chart);
        controller.setData(data);
        chart.draw(new Canvas(Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888)));

        LineData lines = chart.getLineData();
        // FIRST shows the line values, SECOND the bar values, a missing one as a gap
        assertEquals(0.4f, lines.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertTrue(Float.isNaN(lines.getDataSetByIndex(1).getEntryForIndex(1).getY()));
        assertEquals(Color.parseColor("#F5A623"), lines.getDataSetByIndex(1).getColor());

        // ratios 0.1..0.6 with a tenth of the range either way, five labels evenly spaced
        YAxis left = controller.getAxisLeft(0);
        // The values 0.1..0.6 span 0.5, and a tenth of that, 0.05, each way gives 0.05..0.65.
        assertEquals(0.05f, left.getAxisMinimum(), 1e-4f);
        assertEquals(0.65f, left.getAxisMaximum(), 1e-4f);
        assertEquals(5, left.mEntryCount);
        // Five labels over 0.05..0.65 step by 0.15, so label 1 is 0.20, printed as 20.00%.
        assertEquals("20.00%", left.getFormattedLabel(1));
        assertTrue(chart.getXAxis().isDrawLabels());
    }
}
