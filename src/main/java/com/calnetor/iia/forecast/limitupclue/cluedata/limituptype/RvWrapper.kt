/*
 * Lays out the limit-up type card's stock rows through BaseListLinearLayoutWrapper: each StockBean
 * gets a forecast_item_limit_up_stock view filled by StockHolder. StockHolder is also the row
 * holder of LimitUpRvWrapper's paged list, so any change to its bindings changes both lists.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.limituptype

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils

/** The limit-up type card's stock rows; a row opens its stock. */
class RvWrapper(rootView: View) : BaseListLinearLayoutWrapper<LimitUpStockBean.StockBean>(rootView, 0) {

    override fun getItemLayout(): Int = R.layout.forecast_item_limit_up_stock

    override fun createItemHolder(context: Context, view: View): BaseHolder<LimitUpStockBean.StockBean> =
        StockHolder(context, view)

    class StockHolder(context: Context, view: View) : BaseHolder<LimitUpStockBean.StockBean>(context, view) {
        override fun setContent(context: Context?, bean: LimitUpStockBean.StockBean?) {
            bean ?: return
            layoutView.findViewById<TextView>(R.id.tv_name).text = bean.stockName
            layoutView.findViewById<TextView>(R.id.tv_code).text = bean.stockId
            // chgPct and sealRatio are fractions shown as percent: a sealRatio of 0.356 becomes
            // 35.6, is passed to number2Round with 2, and gets the percent sign.
            layoutView.findViewById<TextView>(R.id.tv_chg).text = NumberFormatUtils.number2Round(bean.chgPct * 100, 2) + "%"
            layoutView.findViewById<TextView>(R.id.tv_seal_ratio).text = NumberFormatUtils.number2Round(bean.sealRatio * 100, 2) + "%"
            // The count takes the suffix 连板, so 3 reads 3连板.
            layoutView.findViewById<TextView>(R.id.tv_limit_num).text = bean.limitNum.toString() + "连板"
            // Each bind sets a new listener, which replaces the one for the row's earlier stock.
            // The listener opens the /stock/detail route with this stockId as ticker.
            layoutView.setOnClickListener {
                ARouter.getInstance().build("/stock/detail").withString("ticker", bean.stockId).navigation()
            }
        }
    }
}
