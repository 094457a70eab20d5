/*
 * Holds the loaded stock list and a window of previous, current and next StockBean around the
 * stock on screen. setInitData loads beans and picks the starting page. setCurStockPos shifts the
 * window when the page moves by one. getStockBeanByPage maps a pager position to a bean relative
 * to curStockPagePos. preFirstPage and nextLastPage report the list edges, which control pager
 * rotation and the pageChange requests.
 */
package com.calnetor.iia.stockmarket.marketv4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.history.StockHistoryManager
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import kotlin.math.abs

class StockDetailV4ViewModel : ViewModel() {
    var preStockData: StockBean? = null
    var curStockData: StockBean? = null
    var nextStockData: StockBean? = null

    private val stockTableService: IStockTableService? by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }
    var stockDataList: MutableLiveData<List<StockBean>> = MutableLiveData()
    //当前在Viewpage里选中的Item位置（从0开始）
    var curStockPagePos = 1
    //翻页方向：1 下一页，-1 上一页
    val pageChange: MutableLiveData<Int> = MutableLiveData()
    val onPageChanged = MutableLiveData<Boolean>()
    var trendViewModelData: MutableLiveData<TransactionTrendViewModel> = MutableLiveData()
    var detailViewModelData: MutableLiveData<StockDetailViewModel> = MutableLiveData()

    val stockCount: Int
        get() = stockDataList.value?.size ?: 0

    fun setInitData(curTicker: String, tickers: List<String>) {
        val stockDataList = ArrayList<StockBean>()
        // Blank tickers are skipped and unresolved tickers are dropped, so indices follow the
        // loaded beans, not the tickers.
        tickers.filter { it.isNotBlank() }.forEach {
            stockTableService?.queryStock(it, null)?.let { stockBean ->
                stockDataList.add(stockBean)
            }
        }

        curStockData = stockDataList.firstOrNull { it.code == curTicker }
        val curIndex = getCurStockIndex(stockDataList)
        // This replaces curStockData with the bean at curIndex, so when no code matches, the first
        // loaded stock becomes current.
        analysisStockBeanData(curIndex, stockDataList)

        // Otherwise curStockPagePos keeps its value, normally 1. Two stocks with current index 1
        // give page 1; five stocks with index 0 give page 0.
        if (stockDataList.size <= 2 || curIndex == 0) {
            this.curStockPagePos = curIndex
        }
        this.stockDataList.value = stockDataList
    }

    fun setCurStockPos(pos: Int) {
        try {
            // Only a one-page move shifts the window: pos 2 after 1 gives offset 1, and the
            // following stock becomes current. Larger jumps only record pos.
            val offset = pos - curStockPagePos
            if (abs(offset) == 1) {
                val stockDataList = stockDataList.value
                analysisStockBeanData(getCurStockIndex() + offset, stockDataList)
                onPageChanged.value = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        curStockPagePos = pos
    }

    private fun analysisStockBeanData(index: Int, stockList: List<StockBean>?) {
        // getOrNull leaves a slot null past either end, and getStockBeanByPage returns that null.
        curStockData = stockList?.getOrNull(index)
        preStockData = stockList?.getOrNull(index - 1)
        nextStockData = stockList?.getOrNull(index + 1)

        StockHistoryManager.changeStoreStock(curStockData)
    }

    //pagePos: viewpage中的位置
    fun getStockBeanByPage(pagePos: Int): StockBean? {
        // With curStockPagePos 1, page 0 maps to preStockData and page 2 maps to nextStockData;
        // farther pages give null.
        return when (pagePos - curStockPagePos) {
            -1 -> preStockData
            1 -> nextStockData
            0 -> curStockData
            else -> null
        }
    }

    fun nextLastPage(): Boolean {
        // A null current stock counts as an edge, so paging stops in both directions.
        if (null != curStockData) {
            val lastData = stockDataList.value?.lastOrNull()
            return (curStockData?.code == lastData?.code)
        }
        return true
    }

    fun preFirstPage(): Boolean {
        if (null != curStockData) {
            val firstData = stockDataList.value?.firstOrNull()
            return (curStockData?.code == firstData?.code)
        }
        return true
    }

    fun nextPage() {
        if (!nextLastPage()) {
            //右滑（页面显示效果）
            pageChange.value = 1
        }
    }

    //跳转上一页的页面
    fun prePage() {
        if (!preFirstPage()) {
            //左滑（页面显示效果）
            pageChange.value = -1
        }
    }

    fun switchCurStock(code: String) {
        // The fields are copied into the existing curStockData object, which is the same object
        // held in stockDataList, so that list entry changes as well.
        stockTableService?.queryStock(code, null)?.also {
            curStockData?.code = code
            curStockData?.name = it.name
            curStockData?.status = it.status
            curStockData?.secid = it.secid
            curStockData?.currency = it.currency
            curStockData?.industryId = it.industryId
            curStockData?.industryName = it.industryName
            curStockData?.market = it.market
            curStockData?.pinyin = it.pinyin
            curStockData?.type = it.type
        }
    }

    /**
     * 获取当前股票在列表里的位置
     * return 从0开始（默认=0）
     */
    private fun getCurStockIndex(stockList: List<StockBean>? = null): Int {
        // The whole list is scanned, so with duplicate codes the last match wins; with no match
        // the index stays 0.
        var index = 0
        (stockList ?: stockDataList.value)?.forEachIndexed { i, it ->
            if (it.code == curStockData?.code) {
                index = i
            }
        }
        return index
    }
}
