/*
 * Adapts MonitorBean items to card views for the shared card RecyclerView wrapper. Each bean's
 * typeEnum ordinal serves as its view type, and createCardView maps that index back into
 * EMonitorCard and builds the card reflectively. When the index is out of range or construction
 * throws, a hidden placeholder card is used instead. setCardContent then passes the bean only to
 * cards that are BaseMonitorCard, and init sets a recycled-view pool size for every card type.
 */
package com.calnetor.irr.selfstock.monitor.main

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard

class RvWrapper constructor(context: Context, rootView: View, viewModel: BasePageViewModel<MonitorBean>?) : BaseCardRvWrapper<MonitorBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: MonitorBean?) {
        if (cardView is BaseMonitorCard && bean != null) {
            cardView.onDataChanged(bean)
        }
    }

    /**
     * A null bean or a null typeEnum gives 9999 instead of an ordinal.
     */
    override fun getCardType(position: Int, bean: MonitorBean?): Int {
        return bean?.run {
            typeEnum?.ordinal
        } ?: 9999
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        val card = EMonitorCard.values()
        // A viewType at or past the enum size, such as the 9999 fallback when the enum is smaller,
        // gets the placeholder card.
        if (card.size <= viewType) {
            return getDefaultCard()
        }
        return try {
            // getConstructor finds only a public constructor taking exactly a Context; a card
            // class without one throws, which the catch below turns into the placeholder.
            val constructor = card[viewType].card.getConstructor(Context::class.java)
            constructor.newInstance(context) as BaseCardView
        } catch (e: Exception) {
            getDefaultCard()
        }
    }

    private fun getDefaultCard(): BaseCardView {
        // The placeholder hides itself in init, so an unknown item takes up no visible space.
        return object : BaseStatusCardView(context) {
            override fun init() {
                visibility = View.GONE
            }

            override fun destroy() {

            }

            override fun getLayout(): Int {
                return -1
            }

            override fun onViewCreated(cardView: View?) {

            }

        }
    }

    init {
        val card = EMonitorCard.values()
        var i = 0
        while (i < card.size) {
            // 默认设置一个正常渲染的卡片
            setRecyclerPool(i, 1)
            i++
        }
        // This call comes after the loop, so the STOCK_WATCH_MSG type ends up with 4 instead of 1.
        setRecyclerPool(EMonitorCard.STOCK_WATCH_MSG.ordinal, 4)
    }
}
