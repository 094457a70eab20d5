/*
 * Loads a stock's trend snapshot, its extra popup details, important info and announcement
 * notices, and exposes each as LiveData for the trend views. start saves ticker, type and name and
 * starts a timer. Each tick calls getTransactionTrendData, which first posts any cached bean from
 * DbCacheManager and then requests fresh data. The fresh data is turned into view beans by
 * parseTrendDataV2 and handleTrendDetailData, posted, and cached for a day. requestTrendPopupData
 * reads the ticker and type saved by start, so start must come first. Announcement notices are
 * gated per ticker by a stamp kept in a NoticeStorage preference space, which closeNotice writes
 * and startAnnouncementNotice reads.
 */
package com.calnetor.iia.stockmarket.marketv3.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.IStorage
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.time.DateUtil
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.dbcache.DbCacheManager
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.marketv3.common.network.Request
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.TransactionTrendNetBean
import com.calnetor.iia.stockmarket.marketv3.common.view.IndexChangingView
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.DetailContentView
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.HeaderContentView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendAnnouncementView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendDetailView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendHKView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendHeaderView
import com.calnetor.irr.rrp_api.feed.IFeedStockClueService
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request except fetchNoticeData and startImportantInfo reads ticker and type from the
 * fields below, and these stay empty strings until start sets them.
 */
class TransactionTrendViewModel : ViewModel() {

    private val request: Request = Request()
    /**
     * Besides naming the stock for requests, ticker is the preference key under which closeNotice
     * stores its dismissal stamp.
     */
    var ticker: String = ""
    var type: String = ""
    var name: String = ""
    /**
     * Created on first use; each of its ticks triggers one refresh in start, and stop halts it.
     */
    private val timeInterval: TimerInterval by lazy {
        TimerInterval()
    }

    /**
     * Holds either the cached bean or the latest parsed one. handleTrendDetailData reads the
     * current popupDataBean back out of it so that a refresh keeps that popup data.
     */
    val transactionTrendLiveData = MutableLiveData<TransactionTrendView.DataBean?>()

    /**
     * A null value means the popup data was never loaded, which is one of the two cases in which
     * requestTrendPopupData fetches.
     */
    val trendPopupLiveData: MutableLiveData<DetailContentView.DataBean?> by lazy {
        MutableLiveData<DetailContentView.DataBean?>()
    }

    var isPopup: Boolean = false

    /**
     * Resolved through ARouter on first use; when it is null, fetchNoticeData posts an empty list
     * instead of calling it.
     */
    private val feedStockClueService: IFeedStockClueService? by lazy {
        ARouter.getInstance().navigation(IFeedStockClueService::class.java)
    }

    val announcementLiveData: MutableLiveData<List<StockClueGroupBean>?> by lazy {
        MutableLiveData<List<StockClueGroupBean>?>()
    }

    val importantInfoLiveData: MutableLiveData<TransactionTrendAnnouncementView.DataBean?> by lazy {
        MutableLiveData<TransactionTrendAnnouncementView.DataBean?>()
    }

    /**
     * Uses the ticker argument rather than the saved field. postValue lets the result arrive on
     * any thread, and errors are ignored, so the LiveData keeps its earlier value.
     */
    fun startImportantInfo(ticker: String) {
        request.fetchTickerImportantInfo(ticker)
            .subscribe(object : NextErrorObserver<TransactionTrendAnnouncementView.DataBean>() {
                override fun onNext(t: TransactionTrendAnnouncementView.DataBean) {
                    importantInfoLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * A null n is stored as an empty name. Each tick refreshes with the id and type passed here,
     * not with the fields, so later changes to the fields do not affect the running timer.
     */
    fun start(id: String, type: String, n: String?) {
        ticker = id
        this.type = type
        name = n ?: ""
        // 定时刷新分时数据
        timeInterval.start(object : DisposableObserver<Long>() {
            override fun onNext(t: Long) {
                getTransactionTrendData(id, type)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Only halts the timer; the LiveData values and the cached entry remain.
     */
    fun stop() {
        timeInterval.stop()
    }

    internal fun getTransactionTrendData(ticker: String, type: String) {
        // The key combines ticker and type, for example ticker 600000 with type sh gives
        // "TransactionTrendViewModel_getTransactionTrendData_ticker_600000_sh", so each pair has
        // its own cache entry.
        val dbManagerKey = "TransactionTrendViewModel_getTransactionTrendData_ticker_${ticker}_$type"
        val value: TransactionTrendView.DataBean? = DbCacheManager.INSTANCE.getCacheValue(
            dbManagerKey,
            TransactionTrendView.DataBean::class.java
        )
        // Posting the cached bean first lets the view show the last known data at once; the
        // network result then overwrites it.
        if (value != null) {
            transactionTrendLiveData.postValue(value)
        }
        request.getTransactionTrendDataV2(ticker, type)
            .map {
                // Only code 1 with non-null data is parsed. Any other response maps to null, which
                // never reaches onNext, so the shown data stays as it was.
                if (it.code != 1 || it.data == null) {
                    null
                } else {
                    parseTrendDataV2(it.data!!, type)
                }
            }.subscribe(object : NextErrorObserver<TransactionTrendView.DataBean>() {
                override fun onNext(t: TransactionTrendView.DataBean) {
                    transactionTrendLiveData.postValue(t)
                    // Only a successfully parsed bean is cached, for CACHE_SECONDS.
                    DbCacheManager.INSTANCE.setCacheValue(dbManagerKey, t, CACHE_SECONDS)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun requestTrendPopupData() {
        // Fetches when nothing is loaded yet, or while the market is open and values still change.
        // After the close, popup data that is already loaded is not requested again.
        if (trendPopupLiveData.value == null || TimeUtils.judgeInOPenMarket()) {
            request.getTransactionTrendDataV2Extra(ticker, type)
                .map {
                    if (it.code != 1 || it.data == null) {
                        null
                    } else {
                        handleTrendExtraData(it.data!!, type)
                    }
                }.subscribe(object : NextErrorObserver<DetailContentView.DataBean>() {
                    override fun onNext(t: DetailContentView.DataBean) {
                        trendPopupLiveData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }
    }

    private fun parseTrendDataV2(
        data: TransactionTrendNetBean, type: String
    ): TransactionTrendView.DataBean {
        // The rise, fall and flat colors are looked up from the current skin on every parse.
        val tc_market_zhang = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
        val tc_market_die = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
        val tc_market_default = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
        // When industry is missing, its name and ticker become empty strings and its change is
        // formatted from 0.0. The score is rounded to zero decimals and suffixed with 分 in both
        // the header and its content bean.
        val trendHeaderData = TransactionTrendHeaderView.DataBean(
            data.industry?.name ?: "",
            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(data.industry?.changePct ?: 0.0, true),
            NumberFormatUtils.number2RoundCheckNull(data.score, 0) + "分",
            HeaderContentView.DataBean(
                NumberFormatUtils.number2RoundCheckNull(data.score, 0) + "分",
                "该个股诊断综合评分为" + NumberFormatUtils.number2RoundCheckNull(data.score, 0) + "分",
                "L2",
                "Level-2高级行情",
                data.ticker,
                data.name
            ),
            data.industry?.ticker ?: "",
            data.industry?.name ?: ""
        )

        val detailData = handleTrendDetailData(
            data, tc_market_default, tc_market_zhang,
            tc_market_die, type
        )

        var hkData: TransactionTrendHKView.DataBean? = null
        // The HK block is built only when hstock is present; otherwise hkData stays null.
        if (data.hstock != null) {
            // Joins the last price (two decimals), the change with unit, and the change percent,
            // separated by spaces.
            val tickerStr =
                "${NumberFormatUtils.number2RoundCheckNull(data.hstock!!.lastPrice, 2)} ${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.hstock!!.change, true)} ${
                    NumberFormatUtils.anyNumber2StringWithPercentCheckNull(
                        data.hstock!!.changePct, true
                    )
                }"
            // The color follows the sign of changePct: 1.2 gives the rise color, -0.5 the fall
            // color, and 0 or null the default color.
            val latestColor: Int = if (data.hstock!!.changePct != null) {
                if (data.hstock!!.changePct!! > 0.0) {
                    tc_market_zhang
                } else if (data.hstock!!.changePct!! < 0) {
                    tc_market_die
                } else {
                    tc_market_default
                }
            } else {
                tc_market_default
            }
            val numStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(
                data.hstock!!.ratio, true
            )
            // The ratio is colored by the same sign rule as changePct.
            val numColor: Int = if (data.hstock!!.ratio != null) {
                if (data.hstock!!.ratio!! > 0.0) {
                    tc_market_zhang
                } else if (data.hstock!!.ratio!! < 0) {
                    tc_market_die
                } else {
                    tc_market_default
                }
            } else {
                tc_market_default
            }
            hkData = TransactionTrendHKView.DataBean(tickerStr, latestColor, numStr, numColor)
        }
        // The raw network bean is passed along as the last field, and the fourth slot is always
        // null here.
        return TransactionTrendView.DataBean(trendHeaderData, detailData, hkData, null, data)
    }

    /**
     * Builds the detail bean from the same network data; the price colors compare against the
     * previous close, and the index colors follow the sign of change.
     */
    private fun handleTrendDetailData(
        data: TransactionTrendNetBean,
        tcNormal: Int,
        tcZhang: Int,
        tcDie: Int,
        type: String
    ): TransactionTrendDetailView.DataBean {
        // Text color and background both follow the sign of change, and a null change is treated
        // like zero.
        val indexChangingData = IndexChangingView.DataBean(
            data.ticker,
            data.name,
            NumberFormatUtils.number2RoundCheckNull(data.lastPrice, 2),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.change, true),
            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(data.changePct, true),
            data.status,
            when {
                data.change == null -> tcNormal
                data.change!! > 0 -> tcZhang
                data.change!! < 0 -> tcDie
                else -> tcNormal
            },
            SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_six_index_background"),
            when {
                // A null or zero change both use the cluster background; a positive change uses
                // the rise background and a negative one the fall background.
                data.change == null -> SkinColorUtils.getSkinColor(
                    Utils.getContext(),
                    "stockmarket_clue_cluster_bg"
                )
                data.change!! > 0 -> SkinColorUtils.getSkinColor(
                    Utils.getContext(),
                    "stockmarket_six_index_zhang"
                )
                data.change!! < 0 -> SkinColorUtils.getSkinColor(
                    Utils.getContext(),
                    "stockmarket_six_index_die"
                )
                else -> SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_clue_cluster_bg")
            }
        )
        // A high, low or open price of 0 or less is replaced by NaN before formatting. The last
        // argument carries over the popup bean from the currently posted trend data, or null when
        // none is posted yet.
        return TransactionTrendDetailView.DataBean(
            indexChangingData,
            data.date,
            data.time,
            type,
            NumberFormatUtils.number2RoundCheckNull(
                if (data.highPrice > 0) data.highPrice else Double.NaN, 2
            ),
            when {
                // Colored against the previous close: a high of 10.5 with a close of 10.0 gives
                // the rise color, and a missing value on either side gives the normal color.
                data.highPrice == null || data.prevClosePrice == null -> tcNormal
                data.highPrice!! > data.prevClosePrice!! -> tcZhang
                data.highPrice!! < data.prevClosePrice!! -> tcDie
                else -> tcNormal
            },
            NumberFormatUtils.number2RoundCheckNull(
                if (data.lowPrice > 0) data.lowPrice else Double.NaN, 2
            ),
            when {
                data.lowPrice == null || data.prevClosePrice == null -> tcNormal
                data.lowPrice!! > data.prevClosePrice!! -> tcZhang
                data.lowPrice!! < data.prevClosePrice!! -> tcDie
                else -> tcNormal
            },
            NumberFormatUtils.number2RoundCheckNull(
                if (data.openPrice > 0) data.openPrice else Double.NaN, 2
            ),
            when {
                data.openPrice == null || data.prevClosePrice == null -> tcNormal
                data.openPrice!! > data.prevClosePrice!! -> tcZhang
                data.openPrice!! < data.prevClosePrice!! -> tcDie
                else -> tcNormal
            },
            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(data.turnoverRate),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.totalShares),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.marketValue, false, 0),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.pettm),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.value),
            transactionTrendLiveData.value?.detailData?.popupDataBean
        )
    }

    /**
     * The limit-up price is always shown in the rise color and the limit-down price always in the
     * fall color. Volume is divided by 100 and suffixed with 手, so 123400 is formatted from 1234,
     * and a null volume shows from 0.0. Missing up, down and equal counts become 0.
     */
    private fun handleTrendExtraData(data: TransactionTrendNetBean, type: String): DetailContentView.DataBean {
        val tc_market_zhang = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
        val tc_market_die = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
        val tc_market_default = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
        return DetailContentView.DataBean(
            type,
            NumberFormatUtils.number2RoundCheckNull(data.limitUpPrice, 2),
            tc_market_zhang,
            NumberFormatUtils.number2RoundCheckNull(data.avgPrice, 2),
            if (data.avgPrice != null && data.prevClosePrice != null) {
                // The average price is colored against the previous close; when either is null,
                // the default color is used.
                if (data.avgPrice!! > data.prevClosePrice!!) {
                    tc_market_zhang
                } else if (data.avgPrice!! < data.prevClosePrice!!) {
                    tc_market_die
                } else {
                    tc_market_default
                }
            } else {
                tc_market_default
            },
            NumberFormatUtils.number2RoundCheckNull(data.limitDownPrice, 2),
            tc_market_die,
            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(data.amplitude),
            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(data.turnoverRate),
            "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(if (data.volume == null) 0.0 else data.volume!! / 100)}手",
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.volumeRatio),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.value),
            NumberFormatUtils.number2RoundCheckNull(data.pettm, 2),
            NumberFormatUtils.number2RoundCheckNull(data.pb, 2),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.floatShares),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.totalShares),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.negMarketValue, false, 0),
            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.marketValue, false, 0),
            data.upNum ?: 0,
            data.downNum ?: 0,
            data.equalNum ?: 0
        )
    }

    /**
     * Stays null until initNoticeConfig runs inside startAnnouncementNotice; closeNotice passes it
     * as it is, so closeNotice relies on that call having happened first.
     */
    private var noticeStorage: NoticeStorage? = null

    companion object {
        /** How long the last trend data stays cached for the next start: one day. */
        private const val CACHE_SECONDS = 24 * 60 * 60L
    }

    /**
     * Names the preference space that holds the cleanup timestamp and one dismissal stamp per
     * ticker.
     */
    inner class NoticeStorage : IStorage {
        override fun getName(): String = "calnetor_iia_stockmarket_notice"
    }

    /**
     * Runs its body once per ViewModel instance. The cleanup check must read the previous
     * timestamp before the put below overwrites it with the current datetime.
     */
    private fun initNoticeConfig() {
        if (noticeStorage == null) {
            noticeStorage = NoticeStorage()
            // 公告存储空间清除机制
            storagePeriodicClear()
            SPUtils.getInstance().put(
                Utils.getContext(),
                "key_announcement_timestamp", DateUtil.currentDatetime(), noticeStorage
            )
        }
    }

    /**
     * When no timestamp is stored, the current datetime is the default, so the difference is 0 and
     * nothing is cleared. A gap of 8 days clears the whole space, including every ticker's
     * dismissal stamp.
     */
    private fun storagePeriodicClear() {
        val value: String = SPUtils.getInstance().get(
            Utils.getContext(),
            "key_announcement_timestamp",
            DateUtil.currentDatetime(),
            noticeStorage
        ) as String
        val date = DateUtil.str2Date(value)
        val diff = DateUtil().getDayDiff(date, DateUtil.now())
        if (diff > 7) {
            //清空
            SPUtils.getInstance().clear(Utils.getContext(), noticeStorage)
        }
    }

    /**
     * Fetches notices unless this ticker was dismissed earlier on the same server day; in that
     * case nothing is posted, so announcementLiveData keeps its prior value.
     */
    fun startAnnouncementNotice() {
        initNoticeConfig()

        val key = ticker
        val value: String = SPUtils.getInstance().get(Utils.getContext(), key, "", noticeStorage) as String
        val time = value
        // An empty value means the notice was never dismissed or the space was cleared.
        if (time.isEmpty()) {
            fetchNoticeData(key)
        } else {
            try {
                // The value is the millisecond stamp written by closeNotice. If it cannot be
                // parsed, the exception is caught and printed, and no fetch happens.
                val timeStamp = time.toLong() //毫秒
                if (!TimeUtils.isSameDay(timeStamp, IiaTimeManager.serverTimeStamp)) {
                    fetchNoticeData(key)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the current server time under the ticker, which stops startAnnouncementNotice from
     * fetching again until the server day changes.
     */
    fun closeNotice() {
        SPUtils.getInstance().put(
            Utils.getContext(),
            ticker, IiaTimeManager.serverTimeStamp.toString(), noticeStorage
        )
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so it is cancelled with the ViewModel. A
     * null result is posted as an empty list.
     */
    fun fetchNoticeData(ticker: String) {
        viewModelScope.launch(Dispatchers.IO) {
            feedStockClueService?.apply {
                val data = fetchTransactionTrendNotices(ticker)
                announcementLiveData.postValue(data ?: emptyList())
            } ?: let {
                announcementLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Runs callback on the IO dispatcher, then mainCall on the main thread. An exception from
     * either is caught and printed, and if callback throws, mainCall is skipped.
     */
    fun onIoThread(callback: () -> Unit, mainCall: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                callback.invoke()
                withContext(Dispatchers.Main) {
                    mainCall.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
