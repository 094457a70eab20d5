/*
 * Turns one stock's performance-notice bean into the seven strings of a list row, all computed
 * once in the constructor, and keeps the bean itself so the row can hand it back through getBean.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import com.calnetor.iia.announce_api.bean.event.performancenotice.StockEventNetBean;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;

import java.util.Locale;

/**
 * A stock's performance notice as a row: name, ticker, beyond expectation, change, last year's
 * profit, notice date and the notice's type.
 */
class CellBean extends HolderStringBean {

    private final StockEventNetBean bean;

    CellBean(StockEventNetBean bean) {
        this.bean = bean;
        setFirstStr(bean.getSecShortName());
        setSecondStr(bean.getTicker());
        setThirdStr(percent(bean.getSurprise()));
        setFourThStr(percent(bean.getIncomeChgr()));
        // Last year's income is shown in units of ten thousand: 1234567.0 / 1E4 gives "123.46万";
        // null gives "--".
        setFifthStr(bean.getLastIncome() == null ? "--" : String.format(Locale.CHINA, "%.2f万", bean.getLastIncome() / 1E4));
        setSixthStr(bean.getPublishDate() == null ? "--" : bean.getPublishDate());
        setSeventhStr(bean.getIncomeReportType() == null ? "--" : bean.getIncomeReportType());
    }

    private static String percent(Double value) {
        // Fraction to percent with two decimals: 0.0567 gives "5.67%", null gives "--".
        return value == null ? "--" : String.format(Locale.CHINA, "%.2f%%", value * 100);
    }

    StockEventNetBean getBean() {
        return bean;
    }
}
