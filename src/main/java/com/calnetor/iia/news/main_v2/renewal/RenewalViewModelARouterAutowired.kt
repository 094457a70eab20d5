package com.calnetor.iia.news.main_v2.renewal

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.balance_api.IBalanceService

// ARouter looks this class up by name when injecting RenewalViewModel
class `RenewalViewModel$$ARouter$$Autowired` : ISyringe {
    /**
     * mBalanceService stays null when no IBalanceService provider is registered.
     */
    override fun inject(target: Any) {
        (target as RenewalViewModel).mBalanceService = ARouter.getInstance().navigation(IBalanceService::class.java)
    }
}
