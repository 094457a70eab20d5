/*
 * Turns one company's performance record into a four-column row: name, publish date, revenue
 * growth and net profit growth. The record and its report period are kept so the list can reach
 * them from the row.
 */
package com.calnetor.iia.announce.financialreport.event.stock;

import com.calnetor.iia.announce.common.beans.response.FdmtReportPerformanceBean;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;

/**
 * A company's row: its name, publish date, revenue and net profit growth, for the period time.
 */
class CellBean extends HolderStringBean {

    private final FdmtReportPerformanceBean.PerformancesBean bean;
    private final FdmtReportPerformanceBean.ReportTimeBean time;

    CellBean(FdmtReportPerformanceBean.PerformancesBean bean, FdmtReportPerformanceBean.ReportTimeBean time) {
        this.bean = bean;
        this.time = time;
        setFirstStr(bean.getSecShortName());
        // A company that has not published shows the fixed text "未披露" in place of a date.
        setSecondStr(bean.isPublished() ? bean.getPublishDate() : "未披露");
        setThirdStr(percent(bean.getRevenueGrowth()));
        setFourThStr(percent(bean.getNetProfitGrowth()));
    }

    private static String percent(Double value) {
        // Growth arrives as a fraction, so 0.1234 becomes "12.34%". A missing value shows "--".
        return value == null ? "--" : String.format(java.util.Locale.CHINA, "%.2f%%", value * 100);
    }

    FdmtReportPerformanceBean.PerformancesBean getBean() {
        return bean;
    }

    FdmtReportPerformanceBean.ReportTimeBean getTime() {
        return time;
    }
}
