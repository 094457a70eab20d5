/*
 * ChartShowPopWindow is a position-fixed popup whose body holds three things: a bean describing
 * the chart choice for one data item, a click handler that only passes the clicked view to the two
 * tracking helpers, and a callback interface that receives a list of those beans.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.view.View;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChartShowPopWindow extends PositionFixPopupWindow implements View.OnClickListener {

    /**
     * Fields start with non-null values and type 1. The setters store whatever they are given,
     * null included, except setChartType, which filters its input.
     */
    public static class ChartShowPopBean {
        private String dataId = "";
        private String dataName = "";
        private int chartType = 1;
        /**
         * Unlike chartType, defaultType accepts any int without a check.
         */
        private int defaultType = 1;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public int getChartType() {
            return chartType;
        }

        // 只接受折线图(1)、面积图(3)、柱状图(4)，其他类型忽略
        public void setChartType(int chartType) {
            // A rejected value such as 5 or 6 leaves the field unchanged, so a new bean keeps 1.
            if (chartType == 1 || chartType == 3 || chartType == 4) {
                this.chartType = chartType;
            }
        }

        public int getDefaultType() {
            return defaultType;
        }

        public void setDefaultType(int defaultType) {
            this.defaultType = defaultType;
        }

    }


    /**
     * Clicks trigger no popup action here; the view is only reported to the tracking helpers.
     */
    @Override
    public void onClick(View v) {
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implementers receive the whole list of beans in a single call.
     */
    public interface DataChartShowCall {
        void chartClickCall(List<ChartShowPopBean> showBeans);
    }

}
