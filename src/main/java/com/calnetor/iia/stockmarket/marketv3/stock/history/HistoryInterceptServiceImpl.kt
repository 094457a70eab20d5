package com.calnetor.iia.stockmarket.marketv3.stock.history

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.iia.stockmarket.marketv2.MarketMainV3Activity
import com.calnetor.irr.rrp_api.stock.history.IHistoryInterceptService

/**
 * The pages where a return through the stock history ([StockHistoryManager.dropAll]) stops and
 * which it leaves open: the market page that the stock pages were opened from.
 */
@Route(path = "/stockmarket/service/historyintercept")
class HistoryInterceptServiceImpl : IHistoryInterceptService {

    override fun init(context: Context?) {
    }

    override fun getNoBackActivityList(): List<Class<out Activity>> = listOf(MarketMainV3Activity::class.java)
}
