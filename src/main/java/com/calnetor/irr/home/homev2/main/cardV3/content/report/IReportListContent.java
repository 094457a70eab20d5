/*
 * Routes the generic setData(Object) to the typed list setter; the cast is unchecked, so a wrong
 * element type fails only when an element is read.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.report;

import com.calnetor.irr.home.common.bean.ReportNetBean;
import com.calnetor.irr.home.homev2.main.cardV3.content.IContent;

import java.util.List;

/** Content that shows a list of reports. */
public interface IReportListContent extends IContent {
    void setData(List<ReportNetBean.DataBean> list);

    @Override
    @SuppressWarnings("unchecked")
    default void setData(Object data) {
        setData((List<ReportNetBean.DataBean>) data);
    }
}
