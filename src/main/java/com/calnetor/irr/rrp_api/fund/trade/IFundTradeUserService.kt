package com.calnetor.irr.rrp_api.fund.trade

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The user's fund trading account.
 */
interface IFundTradeUserService : IProvider {
    /**
     * Finds the user's trade channel, then runs onNoChannel when the user has none yet.
     */
    fun queryChannel(onNoChannel: () -> Unit)
}
