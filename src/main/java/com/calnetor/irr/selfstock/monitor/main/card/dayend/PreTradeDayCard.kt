/*
 * Turns the whole card into a link to the monitor screen for the date in the stored bottomPreTrade
 * bean. onDataChanged only records that bean. The click listener set in onViewCreated reads it at
 * tap time, so data that arrives later is still used.
 */
package com.calnetor.irr.selfstock.monitor.main.card.dayend

import android.content.Context
import android.content.Intent
import android.view.View

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.common.bean.StockMonitorHeadBean
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.SelfStockMonitorMainActivity
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Locale

class PreTradeDayCard(context: Context) : BaseMonitorCard(context) {

    /**
     * Null until onDataChanged runs, and set back to null if the bean has no bottomPreTrade.
     */
    private var bottomBean: StockMonitorHeadBean? = null

    override fun getLayout(): Int {
        return R.layout.selfstock_card_pre_trade_day
    }

    override fun onViewCreated(view: View?) {
        view?.setOnClickListener {
            val bean = bottomBean

            // Without a bean or a positive timestamp the tap is only tracked. Otherwise the
            // timestamp is turned into an eight-digit yyyyMMdd string and passed as the "date"
            // extra.
            if (bean != null && bean.preTimestamp > 0) {
                val s = IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", bean.preTimestamp)
                val context = context
                val intent = Intent(context, SelfStockMonitorMainActivity::class.java)
                intent.putExtra("date", s)
                context.startActivity(intent)
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDataChanged(bean: MonitorBean) {
        bottomBean = bean.bottomPreTrade
    }

    override fun destroy() {

    }
}
