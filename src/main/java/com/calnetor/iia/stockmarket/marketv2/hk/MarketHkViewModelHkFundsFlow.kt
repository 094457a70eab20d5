/*
 * Polls the HK funds-flow snapshot and emits it as a map keyed by market. Polling starts only when
 * run is true and loops while model.visible stays true, fetching with the model's capitalFlowType
 * direction and fundsType. Each bean gets its balance text, flow text and skin colour set before
 * it is stored. A map is emitted every round, empty if the call fails or returns no data. Polling
 * stops after the first emit outside HK trading time.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.lifecycle.LiveDataScope
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HkFundsFlowSnapshotBean
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeEnum
import com.calnetor.iia.stockmarket.utils.HkTimeUtils
import kotlinx.coroutines.delay

internal suspend fun LiveDataScope<Map<String, HkFundsFlowSnapshotBean>>.emitHkFundsFlow(
    run: Boolean?,
    model: MarketHkViewModel
) {

    // A null or false run emits nothing.
    if(run != true){
        return
    }

    // Poll while visible; keeps refreshing every 3 seconds during HK trading time
    while (model.visible) {
        // A fresh map each round means entries from an earlier poll never carry over.
        val ret : MutableMap<String, HkFundsFlowSnapshotBean> = mutableMapOf()
        try {
            val resp =
                model.apiService.fetchHkFundsFlowSnapshot(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    model.capitalFlowType.direction,
                    model.fundsType.paramName
                )
            // Only code 1 with data fills the map; any other response still leads to an empty map
            // being emitted.
            if (resp.code == 1 && !resp.data.isNullOrEmpty()){
                resp.data!!.forEach {
                    it.balance = it.quotaBalance?.let { balance -> NumberFormatUtils.number2StringWithUnit(balance) } ?: "--"
                    // NET_TURNOVER mode uses netTurnover, and any other mode uses usedAmt, for
                    // both the text and the colour.
                    val flow = if(model.fundsType == HkFundsTypeEnum.NET_TURNOVER) it.netTurnover else it.usedAmt
                    it.flowStr = flow?.let { f -> NumberFormatUtils.anyNumber2StringWithUnit(f, true) } ?: "--"

                    // Positive flow picks the rise colour key and negative flow the fall key; zero
                    // or null flow gets the default.
                    val colorId = when {
                        flow == null -> "tc_market_default"
                        flow > 0 -> "tc_market_zhang"
                        flow < 0 -> "tc_market_die"
                        else -> "tc_market_default"
                    }
                    it.color = SkinColorUtils.getSkinColor(Utils.getContext(), colorId)
                    // A later bean with the same market replaces an earlier one.
                    ret[it.market] = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        emit(ret)
        // The trading-time check comes after the emit, so one snapshot is still delivered out of
        // hours before the loop ends.
        if(!HkTimeUtils.checkHkInTradeTime()){
            return
        }
        delay(3000L)
    }
}
