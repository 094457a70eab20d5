package com.calnetor.irr.gongyong.modules.stock.view.compare.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * The server's reply listing the report periods that the stock comparison can show.
 */
public class ReportTypeBean extends BaseNetBean {
    private StockComparisonReportDateInfoBean stockComparisonReportDateInfo;

    public StockComparisonReportDateInfoBean getStockComparisonReportDateInfo() {
        return stockComparisonReportDateInfo;
    }

    /** The list of report periods. */
    public static class StockComparisonReportDateInfoBean {
        private List<DateListBean> dateList;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        /** One report period: its type, year and date. */
        public static class DateListBean {
            private String reportPeriodType;
            private String reportYear;
            private String reportDate;

            public String getReportPeriodType() {
                return reportPeriodType;
            }

            public String getReportYear() {
                return reportYear;
            }

            public String getReportDate() {
                return reportDate;
            }
        }
    }
}
