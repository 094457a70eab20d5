/*
 * Binds each StockBean to a list row that shows its name and code, with an add icon whose drawable
 * depends on whether the stock's secid is already in the self-stock list. Clicks on that icon are
 * registered as child clicks, so the hosting screen handles them.
 */
package com.calnetor.iia.stockmarket.foresight.search

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class StockDiagnoseRvAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.stockmarket_item_stock_diagnose_layout) : BaseQuickAdapter<StockBean, BaseViewHolder>(layoutResId) {
    private val selfStockService by lazy { ARouter.getInstance().navigation(ISelfStockService::class.java) }

    override fun convert(helper: BaseViewHolder, item: StockBean) {
        // A null service and a false answer both make hasAdded false, so the row shows the
        // unselected icon.
        val hasAdded = selfStockService?.isContainsSelfStock(item.secid) == true
        val icon = if (hasAdded) R.drawable.common_ic_add_selected else R.drawable.common_ic_add_unselected_2
        helper.setText(R.id.tv_stock_name, item.name)
                .setText(R.id.tv_ticker, item.code)
                .addOnClickListener(R.id.iv_add)
                .setImageResource(R.id.iv_add, icon)
    }
}
