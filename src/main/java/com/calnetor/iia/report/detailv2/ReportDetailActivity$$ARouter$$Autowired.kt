package com.calnetor.iia.report.detailv2

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's id extra (a long, as the outreport route table types it) into reportId; a
 * missing extra keeps the current value.
 */
class `ReportDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReportDetailActivity
        substitute.reportId = substitute.intent.getLongExtra("id", substitute.reportId)
    }
}
