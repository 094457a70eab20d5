package com.calnetor.iia.news.stockclue.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.stockclue.main.infos.StockClueItemInfo
import com.calnetor.iia.news.utils.StockClueHelper
import kotlinx.coroutines.launch

/**
 * All clue groups of one stock. A group loaded with one clue is replaced by its full, expanded
 * sub list on request.
 */
class StockClueMainViewModel : ViewModel() {
    private val apiService: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    var ticker: String = ""

    /** The groups; null when the fetch failed. */
    val clueListResource = MutableLiveData<List<StockClueItemInfo>?>()

    fun requestClueList() {
        viewModelScope.launch {
            clueListResource.value = try {
                val resp = apiService.fetchStockClueAllList(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker)
                if (resp.code == 1) {
                    resp.data.orEmpty().map {
                        StockClueHelper.formatClueExtraData(it.clues)
                        StockClueItemInfo(it)
                    }
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Loads every clue of the group of subType and shows that group expanded.
     */
    fun requestSubClueList(subType: Int) {
        viewModelScope.launch {
            try {
                val resp = apiService.fetchStockClueSubList(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker, subType.toString())
                val group = resp.data?.firstOrNull() ?: return@launch
                StockClueHelper.formatClueExtraData(group.clues)
                clueListResource.value = clueListResource.value?.map {
                    if (it.clueBean.subType == subType) StockClueItemInfo(group, true) else it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
