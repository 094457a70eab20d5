/*
 * Binds a list cell whose content area and first column both open the financial report detail page
 * for the cell's stock. The shared listener builds the route with the ticker and short name. It
 * adds the year and report type from the cell's time only for published reports. It reports the
 * click to two analytics helpers even when no bean is bound.
 */
package com.calnetor.iia.announce.financialreport.event.stock;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.common.beans.response.FdmtReportPerformanceBean;
import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class CellHolder extends StringHolder<CellBean> {

    CellHolder(Context context, View view) {
        super(context, view, null);
        View.OnClickListener detailClick = clickView -> {
            // Navigation is skipped when the cell or its inner performance bean is missing.
            if (getBean() != null && getBean().getBean() != null) {
                FdmtReportPerformanceBean.PerformancesBean bean = getBean().getBean();
                Postcard p = ARouter.getInstance()
                        .build("/announce_event/financial/report/detail")
                        .withString("ticker", bean.getTicker())
                        .withString("stockName", bean.getSecShortName());
                if (bean.isPublished()) {
                    p.withString("year", getBean().getTime().getYear())
                            .withString("reportType", getBean().getTime().getReportType());
                }
                p.navigation();
            }
            ViewClickHookAop.trackViewOnClick(clickView);
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
        };
        view.findViewById(R.id.ll_content).setOnClickListener(detailClick);
        view.findViewById(R.id.ll_first).setOnClickListener(detailClick);
    }
}
