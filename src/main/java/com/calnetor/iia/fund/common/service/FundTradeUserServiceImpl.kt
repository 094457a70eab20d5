package com.calnetor.iia.fund.common.service

import android.content.Context
import com.calnetor.iia.fund.DyFund
import com.calnetor.irr.rrp_api.fund.trade.IFundTradeUserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户的基金交易账户：经基金模块的接口向服务端查询交易渠道。
 */
class FundTradeUserServiceImpl : IFundTradeUserService {

    private val api by lazy { createFundsApi() }

    override fun init(context: Context?) {
    }

    /**
     * Runs onNoChannel on the main thread when the server answers that the user has no trade
     * channel; a failed request runs nothing.
     */
    override fun queryChannel(onNoChannel: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val answer = api?.fetchTradeChannel(DyFund.getFundSubUrl()) ?: return@launch
                if (answer.code == 1 && answer.data.isNullOrEmpty()) {
                    onNoChannel()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
