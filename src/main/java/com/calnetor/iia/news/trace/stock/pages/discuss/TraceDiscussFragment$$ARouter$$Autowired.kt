/*
 * Copies the "ticker" and "goodsId" arguments into a TraceDiscussFragment's fields when ARouter
 * injects it. A key that is absent leaves the field's current value unchanged.
 */
package com.calnetor.iia.news.trace.stock.pages.discuss

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TraceDiscussFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TraceDiscussFragment
        // This throws if the fragment has no arguments bundle.
        substitute.ticker = substitute.arguments!!.getString("ticker", substitute.ticker)
        substitute.goodsId = substitute.arguments!!.getString("goodsId", substitute.goodsId)
    }
}
