/*
 * Loads pages of the stock pool from the report API using the current sort field and direction,
 * formats each item's display strings, and passes the result to BasePageViewModel through
 * onNewDataList. sortField and sortType are shared state. The fragment's label clicks change them
 * through sortToInDate or sortToHighestRet and read obtainSortIconRes for the arrow. The next
 * request then sends them to the server.
 */
package com.calnetor.iia.report.main.v5.page.stock

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.bean.StockPoolBean
import com.calnetor.irr.rrp_api.report.IReportService
import java.util.Locale

class StockPoolViewModel : BasePageViewModel<StockPoolBean>() {

    companion object {
        const val SORT_FIELD_INDATE = "inDate"
        const val SORT_FIELD_HIGHESTRET = "highestRet"
        /**
         * 不排序
         */
        const val SORT_FIELD_NONE = ""

        /**
         * 升序
         */
        const val SORT_TYPE_UP = "up"

        /**
         * 降序
         */
        const val SORT_TYPE_DOWN = "down"
        /**
         * 不排序
         */
        const val SORT_TYPE_DEFAULT = ""
    }

    /**
     * Created on first use, so the first request builds the API and looks up IReportService
     * through ARouter.
     */
    private val api: ReportServiceKt by lazy {
        createApi()
    }

    private val service: IReportService by lazy { ARouter.getInstance().navigation(IReportService::class.java) }

    /**
     * Sorts by inDate descending until a label is tapped.
     */
    var sortField = SORT_FIELD_INDATE
    var sortType = SORT_TYPE_DOWN

    override fun startRequest(page: Int) {
        fetchStockPoolList(page)
    }

    private fun fetchStockPoolList(pageNum: Int) {
        callNetwork({
            val bean = api.fetchStockPoolList(
                    CommonConfig.INSTANCE.rrpMammonSubUrl,
                    service.symbol,
                    sortField, sortType,
                    pageNum)
            // Each item is changed in place and returned. A null highestRet, inDate or inPrice is
            // formatted as 0, and missing data or a missing list yields an empty list.
            val list = bean.data?.list?.map { item ->
                item.highestRetStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.highestRet
                        ?: 0.0, true)
                item.inDateStr = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd").format(item.inDate
                        ?: 0L)
                item.inPriceStr = NumberFormatUtils.anyNumber2StringWithUnit(item.inPrice ?: 0.0, false, 2)
                item
            }?.toMutableList() ?: mutableListOf<StockPoolBean>()
            // Page 1 or below clears the stored list, so the first page starts from an empty list.
            if (pageNum <= 1) {
                this@StockPoolViewModel.list?.clear()
            }

            onNewDataList(list, Int.MAX_VALUE)
        }, {
            // On failure an empty list is passed the same way, without clearing the stored items.
            onNewDataList(mutableListOf<StockPoolBean>(), Int.MAX_VALUE)
        })
    }

    /**
     * 设置排序字段为建议日期
     */
    fun sortToInDate() {
        // Coming from another field, or from SORT_FIELD_NONE, restarts at SORT_TYPE_DEFAULT, so
        // sortTypeChange turns it into down first.
        if (sortField != SORT_FIELD_INDATE) {
            // 如果排序字段不是时间，重置到默认值
            sortField = SORT_FIELD_INDATE
            sortType = SORT_TYPE_DEFAULT
        }
        sortTypeChange()
    }

    /**
     * 设置排序字段为最高涨幅
     */
    fun sortToHighestRet() {
        if (sortField != SORT_FIELD_HIGHESTRET) {
            // 如果排序字段不是涨跌幅，重置到默认值
            sortField = SORT_FIELD_HIGHESTRET
            sortType = SORT_TYPE_DEFAULT
        }
        sortTypeChange()
    }


    /**
     * 排序方式变更  "" -> "down" -> "up"
     */
    private fun sortTypeChange() {
        // Trace from inDate/down: one tap gives up; the next gives "" and clears the field; the
        // next finds the field none, so sortToInDate resets it, and this step gives down.
        if (sortType == SORT_TYPE_DOWN) {
            sortType = SORT_TYPE_UP
        } else if (sortType == SORT_TYPE_UP) {
            sortType = SORT_TYPE_DEFAULT
            sortField = SORT_FIELD_NONE
        } else {
            sortType = SORT_TYPE_DOWN
        }
    }

    /**
     * 获取sort状态icon
     */
    fun obtainSortIconRes(): Int {
        return when (sortType) {
            SORT_TYPE_DOWN -> R.drawable.report_ic_sort_below
            SORT_TYPE_UP -> R.drawable.report_ic_sort_top
            else -> R.drawable.report_ic_sort_default
        }
    }
}
