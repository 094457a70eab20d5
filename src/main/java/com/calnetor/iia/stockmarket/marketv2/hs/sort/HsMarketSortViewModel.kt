/*
 * Fetches the top 30 rows of an HS rank list for one rank type, fills each row's two display
 * strings for that type, and posts the list to hsRankData. The request object, the sort key and
 * sort type helpers, and the LiveData all come from BaseMarketSortViewModel. The map step formats
 * the rows, and the observer only posts the result.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.sort

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean
import com.calnetor.iia.stockmarket.marketv2.common.BaseMarketSortViewModel
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum

class HsMarketSortViewModel : BaseMarketSortViewModel() {

    override fun sendRankRequest(type: Int) {
        // Start 0 and count 30 ask for the first 30 rows only, sorted by getCurSortKey and
        // getCurSortType for this type.
        request.fetchHsRank(
                getCurSortKey(type),
                getCurSortType(type),
                0,
                30,
                MarketTabEnum.HS.type
        )
                .map {
                    // Rows are formatted only when code is 1 and a list came back; otherwise the
                    // map step yields null.
                    if (it.code == 1 && it.data.list != null) {
                        // Every row is formatted for the rank type this request was sent for, not
                        // the tab posted since.
                        val curRankTypeValue = type
                        for (bean in it.data.list) {
                            // Type 0 shows price and change speed, 3 shows change and turnover
                            // rate, 4 shows change and value with unit, and any other type shows
                            // price and change.
                            when (curRankTypeValue) {
                                0 -> {
                                    bean.value1 = NumberFormatUtils.number2Round(bean.lastPrice)
                                    bean.value2 = formatValue(bean.changeSpeed)
                                }
                                3 -> {
                                    bean.value1 = formatValue(bean.changePct)
                                    bean.value2 = NumberFormatUtils.number2StringWithPercent(bean.turnoverRate)
                                }
                                4 -> {
                                    bean.value1 = formatValue(bean.changePct)
                                    bean.value2 = NumberFormatUtils.number2StringWithUnit(bean.value)
                                }
                                else -> {
                                    bean.value1 = NumberFormatUtils.number2Round(bean.lastPrice)
                                    bean.value2 = formatValue(bean.changePct)
                                }
                            }
                        }
                        it.data.list
                    } else {
                        null
                    }
                }
                .subscribe(object : NextObserver<List<HsMarketRankNetBean.DataBean>>() {
                    override fun onNext(t: List<HsMarketRankNetBean.DataBean>) {
                        // postValue can be called from any thread, so this works on whichever
                        // thread delivers the result.
                        hsRankData.postValue(t)
                    }
                })
    }


    /**
     * Only values above zero get a leading "+", so 1.5 becomes "+" followed by its percent text,
     * and 0.0 gets no sign.
     */
    private fun formatValue(value: Double): String {
        return if (value > 0) "+" + NumberFormatUtils.number2StringWithPercent(value) else NumberFormatUtils.number2StringWithPercent(value)
    }
}
