/*
 * Shows a card with two lists of individual stocks, one for money-flow inflows and one for
 * outflows. The data comes from stockData in the activity-scoped MarketMoneyFlowViewModel. On each
 * new value, both lists are cleared and rebuilt. Each list is followed by a count hint when it
 * holds fewer than ten entries. Clicking a row opens the stock detail route with the item's code
 * as the ticker.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowViewModel
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.MoneyFlowItemData
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.MoneyFlowKeyValueView
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.NotEnoughView

class StockFlowCard(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs) {
    private var viewModel: MarketMoneyFlowViewModel? = null
    private var inContainer: LinearLayout? = null
    private var outContainer: LinearLayout? = null
    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_money_flow_stock_flow
    }

    private var data: MoneyFlowItemData? = null

    override fun onViewCreated(view: View) {
        inContainer = view.findViewById(R.id.ll_in_container)
        outContainer = view.findViewById(R.id.ll_out_container)
        // The cast throws ClassCastException unless the card is hosted directly in a
        // FragmentActivity context.
        viewModel = ViewModelProvider(context as FragmentActivity)
            .get(MarketMoneyFlowViewModel::class.java)
        viewModel?.stockData?.observe(context as FragmentActivity, Observer {
            // An emission equal to the last one is ignored, so identical data does not rebuild the
            // rows.
            if (data == it) { return@Observer }
            data = it
            inContainer?.removeAllViews()
            it?.inList?.forEach { item  ->
                inContainer?.addView(
                    MoneyFlowKeyValueView(context).also { view ->
                        setKeyValue(view, item)
                    }
                )
            }
            // Fewer than 10 entries: show how many stocks there are in total
            if ((it?.inList?.size ?: 10) < 10) {
                // A null value or null list counts as 10 through the elvis, so no hint appears. An
                // empty list gives "0". For example, 7 inflow items produce 7 rows followed by a
                // hint with 7.
                inContainer?.addView(
                    NotEnoughView(context).also { view ->
                        view.setDesc("今日资金净流入个股${it?.inList?.size}只")
                    }
                )
            }

            outContainer?.removeAllViews()
            it?.outList?.forEach { item  ->
                outContainer?.addView(
                    MoneyFlowKeyValueView(context).also { view ->
                        setKeyValue(view, item)
                    }
                )
            }

            // This is the same threshold for outflows; 10 or more entries add no hint row.
            if ((it?.outList?.size ?: 10) < 10) {
                outContainer?.addView(
                    NotEnoughView(context).also { view ->
                        view.setDesc("今日资金净流出个股${it?.outList?.size}只")
                    }
                )
            }
        })
    }

    private fun setKeyValue(view: MoneyFlowKeyValueView?, item: MoneyFlowItemData.Item) {
        view?.setKey(item.name)
        view?.setValue(NumberFormatUtils.anyNumber2StringWithUnitCheckNull(item.value))
        view?.setValueColor(getTextColor(context, item.value))
        // The item's code is passed unchanged as the "ticker" string, with no parsing or check.
        view?.setOnClickListener {
            ARouter.getInstance()
                .build("/stock/detail")
                .withString("ticker", item.code)
                .navigation()
        }
    }

    override fun destroy() {}
    companion object {
        /**
         * This rule matches SegmentCard: positive, negative, and zero-or-NaN values each map to
         * their own skin colour key.
         */
        private fun getTextColor(context: Context, value: Double): Int {
            return when {
                value > 0.0 -> {
                    SkinColorUtils.getSkinColor(context, "tc_market_zhang")
                }
                value < 0.0 -> {
                    SkinColorUtils.getSkinColor(context, "tc_market_die")
                }
                else -> {
                    SkinColorUtils.getSkinColor(context, "tc_tab_block_unselect")
                }
            }
        }
    }
}
