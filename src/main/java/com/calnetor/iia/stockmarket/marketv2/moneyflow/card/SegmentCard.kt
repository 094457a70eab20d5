/*
 * Shows a card of segment money-flow rankings, with two tabs and separate inflow and outflow
 * lists. Tab clicks are passed to the activity-scoped MarketMoneyFlowViewModel. The rows are
 * rebuilt only when that view model's segmentData publishes a different value. Each row shows a
 * name and a formatted value, coloured by sign. Clicking a row opens a detail route chosen by the
 * tab that is selected at click time. The views and the observer are wired in onViewCreated; until
 * then the nullable fields stay null and every ?. call does nothing.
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
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import skin.support.flycotablayout.widget.SkinCommonTabLayout

class SegmentCard(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs) {
    /**
     * Scoped to the hosting FragmentActivity, so other cards in the same activity share this
     * instance.
     */
    private var viewModel: MarketMoneyFlowViewModel? = null
    private var tabLayout: SkinCommonTabLayout? = null
    private var inContainer: LinearLayout? = null
    private var outContainer: LinearLayout? = null
    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_money_flow_segment
    }

    private var data: MoneyFlowItemData? = null

    override fun onViewCreated(view: View) {
        tabLayout = view.findViewById(R.id.tl_tab)
        // Tab order matters: position 0 becomes "theme" and any other position becomes "industry"
        // in the type getter below.
        tabLayout?.setTabData(formatTabList("概念板块", "行业板块"))
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The card does not redraw here; the lists change only when segmentData emits
                // again.
                viewModel?.setCurSegmentTab(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        inContainer = view.findViewById(R.id.ll_in_container)
        outContainer = view.findViewById(R.id.ll_out_container)
        // The cast throws ClassCastException unless the card is hosted directly in a
        // FragmentActivity context.
        viewModel = ViewModelProvider(context as FragmentActivity)
            .get(MarketMoneyFlowViewModel::class.java)
        viewModel?.segmentData?.observe(context as FragmentActivity, Observer {
            // This equals check skips tearing down and rebuilding identical rows when the same
            // value is emitted again.
            if (data == it) { return@Observer }
            data = it
            // Old rows are cleared first, so a null value or a null list leaves the container
            // empty.
            inContainer?.removeAllViews()
            it?.inList?.forEach { item  ->
                inContainer?.addView(
                    MoneyFlowKeyValueView(context).also { view ->
                        setKeyValue(view, item)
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
        })
    }

    private fun setKeyValue(view: MoneyFlowKeyValueView?, item: MoneyFlowItemData.Item) {
        view?.setKey(item.name)
        // The raw Double goes to the formatter unchanged; its sign only decides the colour on the
        // next line.
        view?.setValue(NumberFormatUtils.anyNumber2StringWithUnitCheckNull(item.value))
        view?.setValueColor(getTextColor(context, item.value))
        view?.setOnClickListener {
            // type is read when the click happens, not when the row is built, so a row follows
            // whichever tab is selected at that moment.
            if (type == "theme") {
                // A code that does not parse as a Long makes the click do nothing.
                item.code.toLongOrNull()?.let {
                    ARouter.getInstance()
                        .build("/news/theme/detail")
                        .withLong("id", it)
                        .navigation()
                }
            } else {
                // The item's name is sent as the "market" extra, next to the code and the current
                // type.
                ARouter.getInstance()
                    .build("/market/plate/detail")
                    .withString("id", item.code)
                    .withString("type", type)
                    .withString("market", item.name)
                    .navigation()
            }
        }
    }

    // The first tab lists concept (theme) segments, the second one industry segments
    private val type: String
        get() {
            // A null tabLayout gives a null currentTab, which also falls through to "industry".
            val curTab = tabLayout?.currentTab
            return if (curTab == 0) "theme" else "industry"
        }

    override fun destroy() {}
    companion object {
        /**
         * Values exactly 0.0, and NaN (where both comparisons are false), take the neutral colour.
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

        private fun formatTabList(vararg list: String): ArrayList<CustomTabEntity> {
            val customTabs = ArrayList<CustomTabEntity>()
            // This makes one tab entry per title, in argument order, with both icon ids set to 0.
            list.map {
                object : CustomTabEntity {
                    override fun getTabTitle(): String = it

                    override fun getTabSelectedIcon(): Int = 0

                    override fun getTabUnselectedIcon(): Int = 0
                }
            }.let {
                customTabs.addAll(it)
            }
            return customTabs
        }
    }
}
