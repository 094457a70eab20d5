/*
 * Polls a list of theme "potential" items and its update date on a 3000 ms timer filtered by
 * MarketTimeFilter, only for a logged-in user. Each item gets formatted text and the k-line points
 * for its theme. refresh starts the timer, each tick runs doRequest, and stop ends it. Results go
 * out through two LiveData. tradeDate and lastRequestTm are shared by every request, and changing
 * tradeDate clears both the k-line offset and the posted data.
 */
package com.calnetor.iia.news.theme.potential.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpanV2
import com.calnetor.iia.news.common.bean.PotentialPlateUpdateDateBean
import com.calnetor.iia.news.common.bean.ThemeCorePotentialBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.utils.StockUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeKlineBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async

/**
 * When home is true, obtainPotentialList trims the list to its first three items.
 */
class ThemeMainPotentialViewModel(
        private val home: Boolean = false
) : ViewModel() {

    private val service: IServiceKt by lazy(LazyThreadSafetyMode.NONE) {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    private val kLineService by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }

    private val stockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    private val timer: TimerInterval by lazy {
        TimerInterval(timeUnit = TimeUnit.MILLISECONDS, period = 3000, isIOTheard = false, filter = MarketTimeFilter())
    }

    private var timeObserver: NextObserver<Long>? = null

    /**
     * The reset runs only on a real change, so setting the same date keeps the k-line offset and
     * the shown data.
     */
    var tradeDate: String? = null
        set(value) {
            if (field != value) {
                field = value
                lastRequestTm = null
                data.value = null
            }
        }

    val data = MutableLiveData<Pair<Int, MutableList<ThemeCorePotentialBean>?>?>()


    val updateDate = MutableLiveData<PotentialPlateUpdateDateBean?>()


    fun refresh() {
        if (User.isLogin()) {
            // A new observer is started only when none exists or the previous one was disposed, so
            // repeated refresh calls don't stack subscriptions on the timer.
            if (timeObserver == null || timeObserver?.isDisposed == true) {
                timeObserver = object : NextObserver<Long>() {
                    override fun onNext(t: Long) {
                        doRequest()
                    }
                }
                timer.start(timeObserver!!)
            }
        } else {
            // Logged-out users get no polling, only a pair with code -403 and no list.
            data.postValue(Pair(-403, null))
        }
    }

    fun stop() {
        if (timeObserver != null && timeObserver?.isDisposed == true) {
            timeObserver?.dispose()
        }
        timer.stop()
    }


    /**
     * The two requests run independently, and each posts to its own LiveData.
     */
    private fun doRequest() {
        requestUpdateDate()
        requestPotentialList()
    }

    private fun requestUpdateDate() {
        callNetwork({
            val response = service.fetchPotentialPlateUpdateDate(CommonConfig.INSTANCE.intelligenceSubUrl, tradeDate)
            response.data?.apply {
                updateTime?.let {
                    updateTimeStr = IiaTimeManager.safeFormat(Locale.CHINA, "风口期：MM月dd日", it)
                }
            }
            updateDate.postValue(response.data)
        }, {
            // A failed call posts null, so observers see no update date rather than a stale one.
            updateDate.postValue(null)
        })
    }

    private fun requestPotentialList() {
        callNetwork({
            // An exception here becomes a null result, which the check below posts as null.
            val potentialResult = viewModelScope.async {
                try {
                    obtainPotentialList()
                } catch (e: Exception) {
                    null
                }
            }.await()

            // Any code other than 1, or a null result, is posted unchanged and the k-line step is
            // skipped.
            if (potentialResult?.first != 1) {
                data.postValue(potentialResult)
                return@callNetwork
            }

            val potentialList = potentialResult.second

            val kLineResult = viewModelScope.async {
                try {
                    // Theme ids serve as the ticker keys, and items without a themeId are left out
                    // of the k-line request.
                    val ticketList = potentialList?.mapNotNull { it.themeId }
                    obtainKLineList(ticketList)
                } catch (e: Exception) {
                    null
                }
            }.await()

            // Items with no matching k-line entry, or all items when the k-line call failed, end
            // up with kLines set to null.
            potentialList?.forEach { bean ->
                bean.kLines = kLineResult?.get(bean.themeId)?.points
            }

            data.postValue(potentialResult)

        }, {
            data.postValue(null)
        })
    }

    private suspend fun obtainPotentialList(): Pair<Int, MutableList<ThemeCorePotentialBean>?> {
        val response = service.fetchThemeCorePotential(CommonConfig.INSTANCE.intelligenceSubUrl, tradeDate)
        // For example, 5 items with home true give subList(0, 3), which is a view of the response
        // list rather than a new list.
        val list = response.data?.run { if (home && this.size > 3) this.subList(0, 3) else this }
        list?.forEach {
            it.chgPctStr = StockUtils.getChgPctWithRichTxt(it.chgPct)
            it.dateStr = it.time?.run {
                val diff = if (it.pushed == true) "推送" else "发现"
                IiaTimeManager.safeFormat(Locale.CHINA, "MM-dd HH:mm $diff", this)
            } ?: ""
            // Items with isAuth get the event text, while the others have their name masked and
            // show the preview instead, each after a rounded label span.
            with(if (it.isAuth) Pair("解读", it.event ?: "--") else {
                it.themeName = "****"
                Pair("试读", it.preview ?: "--")
            }) {
                it.eventStr = RichTextUtils.MultiBuilder(Utils.getContext()).appendSpanList(first, RoundBackgroundColorSpanV2.Builder()
                        .backgroundColor(com.calnetor.iia.news.R.color.color_20b13_ebf2ff_light)
                        .textColor(com.calnetor.iia.news.R.color.color_B13)
                        .textSize(12f)
                        .radius(2f)
                        .padding(2f)
                        .heightMinus(3f)
                        .build()).appendText(" ").appendText(second).build()
            }
            // isAdded is looked up only for non-blank tickers and falls back to false when the
            // self-stock service is absent.
            it.stocks?.forEach { stock ->
                if (!stock.ticker.isNullOrBlank()) {
                    stock.isAdded = stockService?.isContainsSelfStock(stock.ticker) ?: false
                }
                stock.chgPctStr = StockUtils.getChgPctWithRichTxt(stock.chgPct)
            }
        }
        return Pair(response.code, list)
    }


    private var lastRequestTm: Long? = null

    /**
     * Null or empty tickers return null without a request and leave lastRequestTm untouched.
     */
    private suspend fun obtainKLineList(tickers: List<Int>?): Map<Int, ThemeKlineBean>? {
        if (tickers.isNullOrEmpty()) return null

        val response = kLineService.fetchKLinesListByTickers(lastRequestTm, tickers)
        response?.apply {
            // Next request offset comes from the last bar's time, plus 3 s
            response.values.firstOrNull()?.points?.lastOrNull()?.barTime?.let { barTime ->
                lastRequestTm = try {
                    // Only the first map entry's last bar is read, so "09:31" gives 9*60000 +
                    // 31*1000 + 3000 = 574000. A value without a colon or with non-numeric parts
                    // sets the offset to null, and the next request is then sent without one.
                    val split = barTime.split(":")
                    split[0].toLong() * 60 * 1000 + split[1].toLong() * 1000 + 3000
                } catch (e: Exception) {
                    null
                }
            }
        }

        return response
    }


}
