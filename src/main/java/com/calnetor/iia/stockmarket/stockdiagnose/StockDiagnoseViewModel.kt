/*
 * Holds the diagnosis entry data in LiveData fields that views observe, each filled by one request
 * method. start runs the clue hot stock and search hint requests; the notice and the share record
 * are fetched only when their own methods are called. The Rx requests set values in their
 * observers, while the notice comes through callNetwork and postValue. Each failure path shown
 * writes an empty list or null.
 */
package com.calnetor.iia.stockmarket.stockdiagnose

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.ClueHotStockBean
import com.calnetor.iia.stockmarket.common.bean.response.HotDiagnoseBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.ClueStockInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseNoticeBean
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.selfstock.bean.FriendSupportBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import java.util.Locale

/**
 * Backs the diagnosis entry screens: the clue hot stocks, the hot diagnosed stocks of the search
 * hint and the experience notice. A failed load posts an empty list or null.
 */
class StockDiagnoseViewModel : ViewModel() {

    /**
     * Created on first use, then kept for the life of the view model.
     */
    private val api: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }
    private val apiKt: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * This class never gives it null: a missing data field becomes an empty list.
     */
    val hotStocksOfClueResource: MutableLiveData<List<ClueStockInfoBean>> by lazy { MutableLiveData() }

    val searchHotStockRes: MutableLiveData<List<HotDiagnoseBean>?> by lazy { MutableLiveData() }

    val diagnoseNoticeRes: MutableLiveData<DiagnoseNoticeBean?> by lazy { MutableLiveData() }

    /** The share of the diagnosis: the support page and the mini program path; null when it failed. */
    val diagnoseShareRecordRes: MutableLiveData<ShareRecordBean?> by lazy { MutableLiveData() }

    /** Loads what the entry screen shows: the clue hot stocks and the search hint's hot stocks. */
    fun start() {
        requestHotStock()
        requestSearchHotStock()
    }

    fun requestHotStock() {
        // Asks for HOT_STOCK_SIZE clue hot stocks from CommonConfig.rrpMammonSubUrl.
        api.fetchClueHotStockData(CommonConfig.rrpMammonSubUrl, HOT_STOCK_SIZE, true)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<List<ClueHotStockBean>>>() {
                override fun onNext(t: BaseRoboBean<List<ClueHotStockBean>>) {
                    // Each bean goes through toClueStockInfo, so ten beans give ten
                    // ClueStockInfoBean items in the same order.
                    hotStocksOfClueResource.value = t.data?.map { toClueStockInfo(it) } ?: listOf()
                }

                override fun onError(e: Throwable) {
                    hotStocksOfClueResource.value = listOf()
                }
            })
    }

    private fun requestSearchHotStock() {
        api.fetchHotDiagnose(CommonConfig.intelligenceSubUrl)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<List<HotDiagnoseBean>>>() {
                override fun onNext(t: BaseRoboBean<List<HotDiagnoseBean>>) {
                    // data passes through unchanged, so a missing list posts null just as a
                    // failure does.
                    searchHotStockRes.value = t.data
                }

                override fun onError(e: Throwable) {
                    searchHotStockRes.value = null
                }
            })
    }

    fun fetchDiagnoseNotice() {
        callNetwork({
            // postValue may be called from any thread, unlike the value setter that the Rx
            // observers use.
            diagnoseNoticeRes.postValue(apiKt.getDiagnoseNotice(CommonConfig.rrpMammonSubUrl).data)
        }, {
            diagnoseNoticeRes.postValue(null)
        })
    }

    /** Asks the diagnosis service for the share record (cached by the service after the first). */
    fun diagnoseShareRecord() {
        // With no diagnosis service registered, null is set at once and no request is made.
        val service = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
        if (service == null) {
            diagnoseShareRecordRes.value = null
            return
        }
        service.getFriendSupportInfo(false)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<FriendSupportBean>() {
                override fun onNext(t: FriendSupportBean) {
                    // The service's path field is exposed as miniProgram.
                    diagnoseShareRecordRes.value = ShareRecordBean(t.supportUrl, t.path)
                }

                override fun onError(e: Throwable) {
                    diagnoseShareRecordRes.value = null
                }
            })
    }

    /** The change as a signed percent in the market's rise or fall colour, the time as "MM-dd HH:mm". */
    private fun toClueStockInfo(bean: ClueHotStockBean) = ClueStockInfoBean().apply {
        clueId = bean.clueId ?: 0L
        ticker = bean.ticker ?: ""
        stockName = bean.stockName ?: ""
        // chg only picks the colour, with a missing change treated as 0. The percent text gets the
        // raw, possibly null chgPct, for the formatter's own null check.
        val chg = bean.chgPct ?: .0
        pct = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(bean.chgPct, true)
        chgColor = ContextCompat.getColor(Utils.getContext(), MarketViewUtils.getMarketThemeLightColorRes(chg))
        // A missing score shows as "--"; otherwise it is converted to an Int before it becomes
        // text.
        score = bean.score?.toInt()?.toString() ?: "--"
        info = bean.title
        tags = bean.tags
        // A missing publish time leaves timeStr null instead of formatting anything.
        timeStr = bean.publishTime?.let { IiaTimeManager.format(Locale.CHINA, "MM-dd HH:mm", it) }
    }

    class ShareRecordBean(val supportUrl: String?, val miniProgram: String?)

    private companion object {
        /**
         * Passed as the size argument of the clue hot stock request.
         */
        const val HOT_STOCK_SIZE = 10
    }
}
