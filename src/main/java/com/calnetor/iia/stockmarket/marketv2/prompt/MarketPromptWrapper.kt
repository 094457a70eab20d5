/*
 * Drives the market-closed notice banner inside a given root view and opens MarketPromptDialog
 * when the banner is tapped. On construction it finds the views and sets click handlers. It then
 * binds to the activity-scoped HsChartMarketViewModel and shows or hides the banner on each
 * close-notice update. A server timestamp saved when the banner is closed suppresses both fetching
 * and display for the rest of that day. If the root view's context is not a FragmentActivity, no
 * view model is obtained and fetch does nothing.
 */
package com.calnetor.iia.stockmarket.marketv2.prompt

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv2.hs.chart.HsChartMarketViewModel
import com.google.android.material.appbar.AppBarLayout

class MarketPromptWrapper constructor(val rootView: View?, manager: FragmentManager) {

    companion object {
        private const val KEY_MARKET_PROMPT_CLOSE = "KEY_MARKET_PROMPT_CLOSE"
    }

    private var appBar: AppBarLayout? = null
    private var llPrompt: View? = null
    private var tvPrompt: TextView? = null
    private var ivPromptClose: AppCompatImageView? = null
    private var promptDialog: MarketPromptDialog? = null
    private var marketPromptViewModel: HsChartMarketViewModel? = null

    init {
        // The views must be assigned before the observer can run, because the observer writes into
        // them.
        initView(manager)
        initLiveData()
    }

    private fun initLiveData() {
        if (rootView?.context is FragmentActivity) {
            // The view model is scoped to the activity, so ViewModelProvider returns the same
            // instance to other code in that activity.
            marketPromptViewModel = ViewModelProvider(rootView.context as FragmentActivity as ViewModelStoreOwner).get(HsChartMarketViewModel::class.java)
        }

        if (rootView?.context is LifecycleOwner) {
            marketPromptViewModel?.closeNoticeResource?.observe(rootView.context as LifecycleOwner, Observer { result ->
                llPrompt?.apply {
                    // The stored close time defaults to 0 when the banner was never closed, and 0
                    // is not today, so any non-null notice is shown. After a close earlier today,
                    // the banner stays hidden even when new data arrives.
                    if (result != null && !TimeUtils.isSameDay(SPUtils.getInstance().get(Utils.getContext(), KEY_MARKET_PROMPT_CLOSE, 0L, StockMarket) as Long, IiaTimeManager.getServerTimeStamp())) {
                        tvPrompt?.text = result.banner
                        appBar?.setExpanded(true)
                        visibility = View.VISIBLE
                    } else {
                        appBar?.setExpanded(false)
                        visibility = View.GONE
                    }
                }
            })
        }
    }

    fun fetch() {
        // This holds the server timestamp saved by the close button, or 0 if the banner was never
        // closed.
        val isClosed = SPUtils.getInstance().get(Utils.getContext(), KEY_MARKET_PROMPT_CLOSE, 0L, StockMarket) as Long
        val isSameDay = TimeUtils.isSameDay(isClosed, IiaTimeManager.getServerTimeStamp())
        if (!isSameDay) {
            marketPromptViewModel?.fetchMarketCloseNotice()
        }
    }

    private fun initView(manager: FragmentManager) {
        appBar = rootView?.findViewById(R.id.app_bar)
        llPrompt = rootView?.findViewById(R.id.stockmarket_ll_prompt)
        tvPrompt = rootView?.findViewById(R.id.stockmarket_tv_prompt)
        ivPromptClose = rootView?.findViewById(R.id.stockmarket_iv_prompt_close)
        ivPromptClose?.setOnClickListener {
            // The close is recorded with server time, matching the same-day checks in fetch and
            // the observer.
            SPUtils.getInstance().put(Utils.getContext(), KEY_MARKET_PROMPT_CLOSE, IiaTimeManager.getServerTimeStamp(), StockMarket)
            appBar?.setExpanded(false)
            llPrompt?.visibility = View.GONE
        }

        llPrompt?.setOnClickListener {
            // The dialog is built once, from the LiveData value at the first tap. Later notices do
            // not replace the bean it holds.
            if (promptDialog == null) {
                promptDialog = MarketPromptDialog.getInstance(marketPromptViewModel?.closeNoticeResource?.value)
            }
            promptDialog?.show(manager, MarketPromptDialog::class.java.name)
        }
    }

}
