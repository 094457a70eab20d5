/*
 * Shows a rotating one-line banner on a stock detail page. start records the ticker and asks the
 * view model for banners. The init block observes stockBannerResource and, when the list is
 * non-empty and the banner was not closed today, shows the group. It then starts a 5-second ticker
 * that cycles tv_live through the banners, setting the icon and title, tracking exposure and
 * wiring clicks. Closing stores today's date in shared preferences, which keeps the banner hidden
 * for the rest of that date. dispose and clean stop the ticker. Observation is set up only when
 * the root view's context is a LifecycleOwner.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DGLiveWrapper(rootView: View?, val viewModel: StockDetailViewModel) {
    private val liveGroupView: Group?
    var index = 0
    var curTicker: String? = ""
    private var timeJob: Job? = null
    fun start(ticker: String) {
        curTicker = ticker
        viewModel.requestStockBanner(ticker)
    }

    init {
        liveGroupView = rootView?.findViewById(R.id.group_live)
        rootView?.findViewById<View>(R.id.iv_close_live)?.setOnClickListener {
            liveGroupView?.visibility = View.GONE
            // The date is stored before the ticker stops, so later emissions on the same date keep
            // the group hidden.
            restoreCloseDate()
            dispose()
        }
        val context = rootView?.context
        if (context is LifecycleOwner) {
            viewModel.stockBannerResource.observe(context) { list ->
                if (!list.isNullOrEmpty() && checkShowDGLive()) {
                    liveGroupView?.visibility = View.VISIBLE
                } else {
                    liveGroupView?.visibility = View.GONE
                }
                // The same condition is checked again; when it fails, any ticker already running
                // from an earlier emission keeps going.
                if (!list.isNullOrEmpty() && checkShowDGLive()) {
                    // The list is non-empty here, so total is its size.
                    val total = list?.size ?: 1
                    val tvLive = rootView.findViewById<TextView>(R.id.tv_live)
                    if (tvLive != null) {
                        startInterval {
                            // With 3 banners, ticks 0 to 5 map to positions 0, 1, 2, 0, 1, 2.
                            val position = it % total
                            val bannerBean = list?.getOrNull(position)
                            bannerBean?.let { bean ->
                                val drawableRes = when {
                                    bean.type == "renownedOrg" -> R.drawable.stockmarket_ic_vip
                                    bean.type == "APP:Stock" && bean.domain == "vendor_dn8188.com" -> R.drawable.stockmarket_ic_ad
                                    else -> R.drawable.stockmarket_ic_live
                                }
                                val drawable = ContextCompat.getDrawable(tvLive.context, drawableRes)
                                // setCompoundDrawables draws using the drawable's own bounds, so
                                // these bounds must be set for the icon to show.
                                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                tvLive.setCompoundDrawables(drawable, null, null, null)
                                tvLive.text = bean.title
                                StockMarketTrackUtils.exposureStockBannerTrack(bean, curTicker ?: "", position)
                                // The listener is replaced on every tick, so a click always routes
                                // and tracks the banner currently shown.
                                tvLive.setOnClickListener { _ ->
                                    try {
                                        // A link that fails to parse or route is only printed, and
                                        // the click is still tracked.
                                        ARouter.getInstance().build(Uri.parse(bean.link)).navigation()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    StockMarketTrackUtils.clickStockBannerTrack(bean, curTicker ?: "", position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Calls body on the main thread every 5 seconds with an increasing index
    private fun startInterval(body: (Int) -> Unit) {
        // Cancelling first leaves only one ticker running when a new banner list arrives.
        timeJob?.cancel()
        // The job lives in viewModelScope, so it also ends when the view model is cleared. Each
        // tick switches to Main because it touches views.
        timeJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                withContext(Dispatchers.Main) { body.invoke(index) }
                // The first banner is shown immediately, and each later one after a 5-second
                // delay.
                delay(5000)
                index++
            }
        }
    }

    private fun formatCurDate(): String {
        val calendar = IiaTimeManager.getSafeCurCalendar(Locale.CHINA)
        // Calendar months are zero-based, hence the +1. The parts are joined with no separator or
        // padding.
        return "" + calendar[Calendar.YEAR] + (calendar[Calendar.MONTH] + 1) + calendar[Calendar.DATE]
    }

    fun dispose() {
        timeJob?.cancel()
        timeJob = null
    }

    private fun checkShowDGLive(): Boolean {
        val curDate = formatCurDate()
        val closeDate = SPUtils.getInstance().get(Utils.getContext(), SP_DG_LIVE_CLOSE_TIME_KEY, "", StockMarket)
        // Until a close has been stored, the stored value never equals today's digits, so the
        // banner shows.
        return curDate != closeDate
    }

    private fun restoreCloseDate() {
        SPUtils.getInstance().put(Utils.getContext(), SP_DG_LIVE_CLOSE_TIME_KEY, formatCurDate(), StockMarket)
    }

    /**
     * Unlike dispose, this also clears the ticker name used in tracking and hides the group. It
     * leaves index unchanged.
     */
    fun clean() {
        dispose()
        curTicker = ""
        liveGroupView?.visibility = View.GONE
    }

    companion object {
        private const val SP_DG_LIVE_CLOSE_TIME_KEY = "dgLiveCloseTimeKey"
    }
}
