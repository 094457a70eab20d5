package com.calnetor.iia.news.selfclue.group

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService

/**
 * Hands the self-stock provider to mSelfStockService; it stays null when no provider is found.
 */
class `StockGroupPopupWindow$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as StockGroupPopupWindow
        substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService::class.java)
    }
}
