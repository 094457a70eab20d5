package com.calnetor.iia.announce.event.category.performancenotice.stock;

import com.calnetor.iia.announce_api.bean.event.performancenotice.ReportTypeListNetBean;

/**
 * A report period of performance notices, as the period filter shows it ("2024 年报").
 */
class EventPeroidBean {

    private final ReportTypeListNetBean period;

    EventPeroidBean(ReportTypeListNetBean period) {
        this.period = period;
    }

    ReportTypeListNetBean getPeriod() {
        return period;
    }

    String getPeroidString() {
        return period.getYear() + " " + period.getReportTypeName();
    }
}
