package com.calnetor.iia.report.search

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the search page's showResult from the extra its route declares.
 */
class `ReportSearchMainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val target = `object` as ReportSearchMainActivity
        target.showResult = target.intent.getBooleanExtra("showResult", target.showResult)
    }
}
