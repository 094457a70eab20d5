/*
 * Fills needFilterTools, goodsId and ticker of a TraceInfoFragment from its arguments. The target
 * must be that fragment, or the cast throws ClassCastException.
 */
package com.calnetor.iia.news.trace.stock.pages.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies needFilterTools, goodsId and ticker from the fragment arguments; a missing key keeps the
 * current value.
 */
class `TraceInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TraceInfoFragment
        // Without arguments, all three fields keep their current values.
        val arguments = substitute.arguments ?: return
        // Each read defaults to the field's own value, so only keys that are present overwrite.
        substitute.needFilterTools = arguments.getBoolean("needFilterTools", substitute.needFilterTools)
        substitute.goodsId = arguments.getString("goodsId", substitute.goodsId)
        substitute.ticker = arguments.getString("ticker", substitute.ticker)
    }
}
