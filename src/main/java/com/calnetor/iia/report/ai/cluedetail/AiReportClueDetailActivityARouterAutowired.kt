package com.calnetor.iia.report.ai.cluedetail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the clue detail's fields from the extras its route declares: "id" into mClueId, and
 * symbol, domain, isOuter.
 */
class `AiReportClueDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val target = `object` as AiReportClueDetailActivity
        val extras = target.intent.extras ?: return
        target.mClueId = extras.getLong("id", target.mClueId)
        target.symbol = extras.getString("symbol", target.symbol)
        target.domain = extras.getString("domain", target.domain)
        target.isOuter = extras.getString("isOuter", target.isOuter)
    }
}
