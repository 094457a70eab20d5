/*
 * Binds one StockInfoNetBean to a list row, showing its name, ticker, first factor value, price,
 * change percentages and industry, and colouring each number by its sign. zhangColor marks values
 * above zero, dieColor values below zero, and normalColor exactly zero. Clicking either the outer
 * container or the inner content opens the "/stock/detail" route through ARouter, passing the
 * bean's ticker symbol. A null bean leaves every view as it was.
 */
package com.calnetor.iia.stockmarket.stockselector.holder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.response.StockInfoNetBean

class ItemHolder(context: Context, rootView: View) :
        BaseHolder<StockInfoNetBean>(context, rootView) {

    /**
     * Each view is looked up lazily, so findViewById runs the first time setContent touches that
     * field rather than when the holder is built.
     */
    private val container: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.container) }
    private val content: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.content) }
    private val tvTickerName: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_ticker_name) }
    private val tvTickerCode: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_ticker_code) }
    private val tvDynamicValue: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_dynamic_value) }
    private val tvPrice: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_price) }
    private val tvPriceChange: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_price_change) }
    private val tvIndustry: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_industry) }
    private val tvLastMonthChange: TextView by lazy { rootView.findViewById<TextView>(R.id.tv_last_month_change) }

    /**
     * The colours are resolved once per holder from the skin, using Utils.getContext() rather than
     * the constructor's context.
     */
    private val zhangColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    private val dieColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    private val normalColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

    override fun setContent(context: Context, bean: StockInfoNetBean?) {
        // With a null bean nothing is rebound, so a recycled holder keeps the text and click
        // listeners from its previous bind.
        bean?.let {
            tvTickerName.text = it.secShortName
            tvTickerCode.text = it.tickerSymbol

            // Only the first entry of factorList is shown. An empty list shows "--" but keeps
            // whatever text colour an earlier bind set.
            if (it.factorList.isNotEmpty()) {
                val factorName = it.factorList[0].factorName ?: ""
                // A null factorValue is treated as 0.0, so it renders as a formatted zero in
                // normalColor.
                val value = it.factorList[0].factorValue ?: 0.0
                // When the factor name contains this marker text, 亿 is appended to the formatted
                // number; for example, a value of 1.5 shows the formatter's output followed by 亿.
                if (factorName.contains("净买入金额")) {
                    tvDynamicValue.text = "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(value)}亿"
                } else {
                    tvDynamicValue.text = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(value)
                }
                when {
                    value > 0 -> tvDynamicValue.setTextColor(zhangColor)
                    value < 0 -> tvDynamicValue.setTextColor(dieColor)
                    else -> tvDynamicValue.setTextColor(normalColor)
                }
            } else {
                tvDynamicValue.text = "--"
            }

            // The CheckNull formatters receive a null price or percentage directly, so null
            // handling for the text is left to NumberFormatUtils.
            tvPrice.text = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.lastPrice)
            tvPriceChange.text = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.changePct)
            tvIndustry.text = it.industry
            tvLastMonthChange.text = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.monthChangePct)

            // The price and the price change are both coloured by the sign of changePct. A null
            // changePct leaves both colours unchanged from the previous bind.
            it.changePct?.let { changePct ->
                when {
                    changePct > 0 -> tvPrice.setTextColor(zhangColor)
                    changePct < 0 -> tvPrice.setTextColor(dieColor)
                    else -> tvPrice.setTextColor(normalColor)
                }

                when {
                    changePct > 0 -> tvPriceChange.setTextColor(zhangColor)
                    changePct < 0 -> tvPriceChange.setTextColor(dieColor)
                    else -> tvPriceChange.setTextColor(normalColor)
                }
            }

            // The month change is coloured by its own sign, independently of the daily change.
            it.monthChangePct?.let { lastMonthChangePct ->
                when {
                    lastMonthChangePct > 0 -> tvLastMonthChange.setTextColor(zhangColor)
                    lastMonthChangePct < 0 -> tvLastMonthChange.setTextColor(dieColor)
                    else -> tvLastMonthChange.setTextColor(normalColor)
                }
            }

            // Each listener captures the current bean, so every rebind replaces the target ticker;
            // both views lead to the same route.
            container.setOnClickListener { _ ->
                ARouter.getInstance().build("/stock/detail").withString("ticker", it.tickerSymbol).navigation()
            }
            content.setOnClickListener { _ ->
                ARouter.getInstance().build("/stock/detail").withString("ticker", it.tickerSymbol).navigation()
            }
        }
    }
}
