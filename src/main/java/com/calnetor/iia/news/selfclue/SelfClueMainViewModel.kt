/*
 * Keeps the self-stock group chosen on the clue screen, the user's total self-stock count, and the
 * clue count with its update time, all as LiveData. Groups and stocks come from the self-stock
 * service found through ARouter. When no service is found, the count is 0 and the ticker list is
 * empty. requestSelfClueCount reads the tickers of the current group when it is called and posts
 * the count for them, or clears both values on failure.
 */
package com.calnetor.iia.news.selfclue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.bean.SelfClueMonitorPostBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean
import kotlinx.coroutines.launch

/**
 * The self-stock group whose clues are shown, and today's clue count of that group.
 */
class SelfClueMainViewModel : ViewModel() {
    /**
     * Nullable because navigation can find no provider, so every use goes through a safe call.
     */
    private val selfStockService: ISelfStockService? by lazy { ARouter.getInstance().navigation(ISelfStockService::class.java) }
    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    val stockGroupResource = MutableLiveData<SelfStockGroupBean?>()
    /** How many self stocks the user has in all groups. */
    val allSelfStockCountResource = MutableLiveData<Int>()
    val clueCountResource = MutableLiveData<Int?>()
    val updateTimeResource = MutableLiveData<String>()

    /** Starts from the group the self-stock page has selected. */
    fun initStockGroup() {
        changeCurStockGroup(selfStockService?.curGroup)
    }

    fun changeCurStockGroup(group: SelfStockGroupBean?) {
        // The total count covers all self stocks, not just the group. It is set before the group
        // so observers of the group already see the new count.
        allSelfStockCountResource.value = selfStockService?.selfStockBeans?.size ?: 0
        stockGroupResource.value = group
    }

    /** The tickers of the current group (all self stocks without a group). */
    fun curTickers(): List<String> {
        val group = stockGroupResource.value
        // A null group means all self stocks are used.
        val stocks = if (group != null) selfStockService?.getSelfStockBeans(group.groupId) else selfStockService?.selfStockBeans
        // A null service or list gives an empty result. Null beans and null codes are dropped.
        return stocks.orEmpty().mapNotNull { it?.code }
    }

    fun requestSelfClueCount() {
        // The tickers are read before launching, so the request uses the group that is current at
        // call time.
        val tickers = curTickers()
        viewModelScope.launch {
            try {
                val data = api.fetchSelfClueCountInfos(CommonConfig.INSTANCE.rrpInfoSubUrl, SelfClueMonitorPostBean(tickers, null)).data
                clueCountResource.value = data?.clueCount
                // The update time is replaced only when the response carries one. The count, by
                // contrast, becomes null with missing data.
                data?.updateTime?.let { updateTimeResource.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, the count is cleared to null and the time to an empty string.
                clueCountResource.value = null
                updateTimeResource.value = ""
            }
        }
    }
}
