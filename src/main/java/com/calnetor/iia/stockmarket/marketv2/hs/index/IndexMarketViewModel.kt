/*
 * Fetches six-index quotes through Request, turns each entry into an IndexMarketItemBean with
 * rounded, signed text and skin colors chosen by sign, and posts the list to indexCardData.
 * Callers trigger a load with sendIndexCardRequest and observe indexCardData for the result.
 * postValue is used, so the result can be delivered from a background thread and LiveData hands it
 * to the main thread.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.SixIndexNetBean

class IndexMarketViewModel : ViewModel() {

    /**
     * Created on first use and then reused for every later request from this ViewModel.
     */
    private val request by lazy { Request() }

    val indexCardData = MutableLiveData<List<IndexMarketItemBean>>()

    fun sendIndexCardRequest() {
        request.sixIndex
                .map {
                    // Only a response with code 1 and non-null data produces a list; any other
                    // response falls through to the null return below.
                    if (it.code == 1 && it.`data` != null) {
                        val list = mutableListOf<IndexMarketItemBean>()
                        with(it.`data` as SixIndexNetBean) {
                            // A null entry list still produces an empty list, so observers receive
                            // an empty result rather than nothing.
                            this.list?.forEach {
                                // price keeps the raw number, while lastPrice holds the text
                                // rounded to two places.
                                list += IndexMarketItemBean().apply {
                                    price = it.lastPrice
                                    lastPrice = NumberFormatUtils.number2Round(it.lastPrice, 2)
                                    // The sign of change also decides the prefix on changePct, so
                                    // a change of 1.234 gives "+1.23". Zero and negative values
                                    // are left to the formatter's own output.
                                    if (it.change > 0) {
                                        change = "+${NumberFormatUtils.number2Round(it.change, 2)}"
                                        changePct = "+${NumberFormatUtils.anyNumber2StringWithPercent(it.changePct)}"
                                    } else {
                                        change = NumberFormatUtils.number2Round(it.change, 2)
                                        changePct = NumberFormatUtils.anyNumber2StringWithPercent(it.changePct)
                                    }
                                    rise = it.rise
                                    flat = it.flat
                                    fall = it.fall
                                    name = it.name
                                    ticker = it.ticker

                                    // Text color follows the sign of change, and zero uses the
                                    // default color.
                                    color = when {
                                        it.change > 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
                                        it.change < 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
                                        else -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
                                    }

                                    defaultBackgroundColor = SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_six_index_background")

                                    // The card tint follows the sign of changePct, not change. A
                                    // zero value falls back to the same skin key as
                                    // defaultBackgroundColor.
                                    backgroundColor = when {
                                        it.changePct > 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "color_10r7_r4")
                                        it.changePct < 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "color_10g3_g4")
                                        else -> SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_six_index_background")
                                    }

                                }
                            }
                        }
                        return@map list
                    }
                    // RxJava takes no null: this ends the stream with an error, so nothing is posted.
                    return@map null
                }
                .subscribe(object : NextObserver<List<IndexMarketItemBean>?>() {
                    // The parameter is non-null even though the observer type allows null.
                    override fun onNext(t: List<IndexMarketItemBean>) {
                        indexCardData.postValue(t)
                    }
                })
    }
}
