/*
 * Copies TraceReportFragment's routed arguments into its ticker and goodsId fields when ARouter's
 * inject runs. Each key falls back to the field's current value when absent. The arguments bundle
 * itself must exist, because both reads assert it is non-null.
 */
package com.calnetor.iia.news.trace.stock.pages.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TraceReportFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TraceReportFragment

        substitute.ticker =
            substitute.getArguments()!!.getString("ticker", substitute.ticker)!!

        substitute.goodsId =
            substitute.getArguments()!!.getString("goodsId", substitute.goodsId)!!

    }
}
