/*
 * Shows the best-performing index from the shared BlindBoxMainViewModel in a card. onViewCreated
 * sets two click handlers and observes bestIndexData; each non-null emission is stored in data and
 * drawn by refreshUiView. The ticker click reads the stored data, so a tap before the first
 * emission does nothing. The view model comes from the hosting context, which must be both a
 * ViewModelStoreOwner and a LifecycleOwner.
 */
package com.calnetor.irr.balance.blindbox.main.cards.index

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.common.beans.BlindBoxBestIndexBean
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService

class IndexCard(context: Context, attrs: AttributeSet?): BaseStatusCardView(context, attrs) {


    private var viewModel: BlindBoxMainViewModel? = null
    private var data: BlindBoxBestIndexBean? = null

    /**
     * Resolved through ARouter on first use and may be null, in which case the promo click does
     * nothing.
     */
    private val mBalanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.balance_blindbox_main_index_card
    }

    override fun onViewCreated(view: View) {
        //指数ticker
        findViewById<TextView>(R.id.tv_index_stock)?.setOnClickListener {
            // Uses the last bean the observer stored; secId is the ticker with ".ZICN" appended,
            // so ticker X gives "X.ZICN".
            data?.let {
                ARouter.getInstance().build("/stock/index/detail")
                        .withString("secId", it.getStockTicker() + ".ZICN")
                        .navigation()
            }
        }

        findViewById<TextView>(R.id.btn_index_qu_shi)?.apply {
            text = Html.fromHtml("把握趋势，开启 <font color='#3D7DFF'>指数先知></font>")
            setOnClickListener {
                mBalanceService?.goToToolMallPage(EMallToolKit.INDEX_FORESIGHT)
            }
        }


        // Unchecked cast: a context that is not a ViewModelStoreOwner throws ClassCastException
        // here, and the same holds for LifecycleOwner below.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(BlindBoxMainViewModel::class.java)

        // Null emissions are skipped, so the card keeps showing the previous values.
        viewModel?.bestIndexData?.observe(context as LifecycleOwner, Observer {
            if (it != null) {
                data = it
                refreshUiView(it)
            }
        })
    }


    override fun destroy() {

    }

    private fun refreshUiView(data: BlindBoxBestIndexBean) {
        findViewById<TextView>(R.id.tv_index_hint_label)?.apply {
            // periodStr is read at render time, so the label reflects the view model's current
            // period; a null period just leaves that part blank.
            text = "是近一" + (viewModel?.periodStr ?: "") + "最强涨幅指数"
        }

        findViewById<TextView>(R.id.tv_index_stock)?.apply {
            text = data.stockName
        }
        findViewById<TextView>(R.id.tv_index_chgPct)?.apply {
            text = data.totalIncreaseStr
            // A change of exactly zero sets no colour, so the TextView keeps whatever colour it
            // already had.
            if (data.totalIncrease > 0) {
                setTextColor(ContextCompat.getColor(context, R.color.tc_market_zhang_light))
            } else if (data.totalIncrease < 0) {
                setTextColor(ContextCompat.getColor(context, R.color.tc_market_die_light))
            }
        }
    }

}
