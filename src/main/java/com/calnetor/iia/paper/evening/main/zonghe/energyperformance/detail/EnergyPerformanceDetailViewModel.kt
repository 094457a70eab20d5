/*
 * Loads one tab's rows for the detail list. fetchData requests the energy performance data for
 * date once, splits its four lists into dataMap keyed by EnergyPerformanceEnum, and passes the
 * list for index to the BasePageViewModel callbacks. index and date must be set before
 * startRequest, as the fragment does in onVisible. generateEnergyPerformanceItems turns each list
 * into a blank header cell followed by formatted cells.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail

import androidx.lifecycle.viewModelScope
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.common.bean.EventEnergyPerformanceNetBean
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceCellBean
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap

class EnergyPerformanceDetailViewModel : BasePageViewModel<EnergyPerformanceCellBean>() {
    /**
     * Pager position, mapped to a tab through EnergyPerformanceEnum.getEnumByIndex.
     */
    var index = 0
    private val service: IService by lazy {
        initService()
    }
    var date = ""

    // 缓存 再次查看的时候不需要再次请求
    // Cache. Not send request when viewVisible second time
    private val dataMap = LinkedHashMap<EnergyPerformanceEnum, List<EnergyPerformanceCellBean>>()

    /**
     * Every page number returns the same cached list; only page 1 shows the loading state first.
     */
    override fun startRequest(page: Int) {
        if (page == 1) {
            loading()
        }
        fetchData()
    }

    private fun fetchData(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failed or rejected response leaves dataMap empty, so the next call asks the
                // server again.
                if(dataMap.isEmpty()){
                    val res =
                        service.fetchEnergyPerformance(CommonConfig.adventureSubUrl, date)
                    // Only code 1 with non-null data is accepted; anything else falls through to
                    // the lookup, which finds nothing and reports no data.
                    if (res.code == 1 && res.data != null) {
                        res.data!!.let {
                            dataMap[EnergyPerformanceEnum.LARGE_UP] =
                                generateEnergyPerformanceItems(it.capacityUp)
                            dataMap[EnergyPerformanceEnum.LARGE_DOWN] =
                                generateEnergyPerformanceItems(it.capacityDown)
                            dataMap[EnergyPerformanceEnum.REDUCE_UP] =
                                generateEnergyPerformanceItems(it.shrinkingUp)
                            dataMap[EnergyPerformanceEnum.REDUCE_DOWN] =
                                generateEnergyPerformanceItems(it.shrinkingDown)
                        }
                    }
                }
                val data = dataMap[EnergyPerformanceEnum.getEnumByIndex(index)]
                // An empty but non-null list, from a null or empty source list, still goes to
                // onNewDataList with size 0; onNoData is reached only when the tab key is missing
                // or an exception is thrown.
                if (data != null) {
                    onNewDataList(data, data.size)
                } else {
                    onNoData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onNoData()
            }
        }
    }

    private fun generateEnergyPerformanceItems(beans: List<EventEnergyPerformanceNetBean.Bean>?): List<EnergyPerformanceCellBean> {
        val list = ArrayList<EnergyPerformanceCellBean>()
        // The header is added only when there are rows: 3 beans give 4 cells, and 0 beans give an
        // empty list.
        if (beans != null && beans.isNotEmpty()) {
            // Header row
            list.add(EnergyPerformanceCellBean("", "", "", "", ""))
            beans.forEach {
                list.add(
                    EnergyPerformanceCellBean(
                        it.ticker,
                        it.secShortName,
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.corr),
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct),
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct10)
                    )
                )
            }
        }
        return list
    }

    private fun initService(): IService {
        return ApiServiceGenerator.INSTANCE.createService(IService::class.java)
    }
}
