/*
 * The host page registers each card's view model through the setters. BaseViewModel calls
 * requestCard when a card appears and on each timed refresh. requestCard first updates the two
 * auction-window flags from server time, then starts the request of the view model that matches
 * the card's class. A card whose model is not registered, or whose class is not listed, requests
 * nothing. The remind dot starts from a SharedPreferences flag and is saved there once tapped.
 */
package com.calnetor.iia.stockmarket.marketv2.hs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.inter.view.ILifeView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.marketv2.common.BaseViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.chart.HsChartMarketCard
import com.calnetor.iia.stockmarket.marketv2.hs.chart.HsChartMarketHeadCard
import com.calnetor.iia.stockmarket.marketv2.hs.chart.HsChartMarketViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.clue.ClueClusterCard
import com.calnetor.iia.stockmarket.marketv2.hs.clue.ClueClusterViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.index.IndexMarketCard
import com.calnetor.iia.stockmarket.marketv2.hs.index.IndexMarketViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.segment.SegmentCard
import com.calnetor.iia.stockmarket.marketv2.hs.segment.SegmentViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.sort.HsMarketSortCard
import com.calnetor.iia.stockmarket.marketv2.hs.sort.HsMarketSortViewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * The Shanghai-Shenzhen tab: hands each shown card's request to that card's view model (see
 * BaseViewModel), tells the cards whether it is call-auction time, and keeps the remind dot of
 * the organisation entry until it is tapped.
 */
class MarketHsViewModel : BaseViewModel() {

    private var sortViewModel: HsMarketSortViewModel? = null
    private var chartViewModel: HsChartMarketViewModel? = null
    private var indexViewModel: IndexMarketViewModel? = null
    private var clueClusterViewModel: ClueClusterViewModel? = null
    /**
     * The only public model. Unlike the others it has no setter and is assigned directly.
     */
    var segmentViewModel: SegmentViewModel? = null

    /** True from 9:15 to 9:25 (the opening call auction). */
    val timeOn0915To0925 = MutableLiveData<Boolean>()
    /** True from 9:15 to 9:30. */
    val timeOn0915To0930 = MutableLiveData<Boolean>()
    /**
     * Reads false until the first update posts a value.
     */
    val isOn0915To0930: Boolean get() = timeOn0915To0930.value ?: false

    /** Whether the organisation entry shows its remind dot. */
    val topOrgRemindResource = MutableLiveData<Boolean>(!prefs().getBoolean(KEY_ORG_REMIND_CLICKED, false))

    fun setMarketSortViewModel(model: HsMarketSortViewModel?) {
        sortViewModel = model
    }

    fun setChartViewModel(model: HsChartMarketViewModel?) {
        chartViewModel = model
    }

    fun setIndexViewModel(model: IndexMarketViewModel?) {
        indexViewModel = model
    }

    fun setClueClusterViewModel(model: ClueClusterViewModel?) {
        clueClusterViewModel = model
    }

    /** The entry was tapped: its dot is gone for good. */
    fun recordClickRemind() {
        // apply saves in the background. Setting the LiveData directly means this must be called
        // on the main thread.
        prefs().edit().putBoolean(KEY_ORG_REMIND_CLICKED, true).apply()
        topOrgRemindResource.value = false
    }

    override fun requestCard(card: Class<out ILifeView?>) {
        // Updating here means the flags change as often as cards refresh.
        updateAuctionTime(IiaTimeManager.getServerTimeStamp())
        when (card) {
            HsMarketSortCard::class.java -> sortViewModel?.sendRankRequest()
            HsChartMarketHeadCard::class.java -> chartViewModel?.sendChartHeadRequest()
            HsChartMarketCard::class.java -> chartViewModel?.sendChartRequest()
            IndexMarketCard::class.java -> indexViewModel?.sendIndexCardRequest()
            ClueClusterCard::class.java -> clueClusterViewModel?.sendZipSignalDataRequest()
            SegmentCard::class.java -> segmentViewModel?.request()
        }
    }

    /** Posts the two auction windows for the Beijing time of millis. */
    internal fun updateAuctionTime(millis: Long) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        // A server time of 0 or less falls back to the device clock.
        calendar.timeInMillis = if (millis > 0) millis else System.currentTimeMillis()
        // Minutes since midnight. At 9:20 (560) both windows are true. At 9:27 (567) only the 9:30
        // window is true. At 9:30 (570) both are false.
        val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        val on0925 = minute in (9 * 60 + 15) until (9 * 60 + 25)
        val on0930 = minute in (9 * 60 + 15) until (9 * 60 + 30)
        // Sets only on change, so observers are not notified on every refresh.
        if (timeOn0915To0925.value != on0925) timeOn0915To0925.value = on0925
        if (timeOn0915To0930.value != on0930) timeOn0915To0930.value = on0930
    }

    private companion object {
        const val KEY_ORG_REMIND_CLICKED = "market_hs_org_remind_clicked"

        /**
         * A private preferences file read again on each call.
         */
        fun prefs() = Utils.getContext().getSharedPreferences("stockmarket_market_hs", Context.MODE_PRIVATE)
    }
}
