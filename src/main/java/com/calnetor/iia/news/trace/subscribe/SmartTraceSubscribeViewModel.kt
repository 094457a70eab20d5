/*
 * Backs a screen with a paged list of trace subscriptions and a list of goods, both fetched from
 * the same base URL. start() refreshes the paged data through the base class's startRequest and,
 * separately, posts goods info to goodsData. Callers set editModel and the comma-separated ticker
 * strings beforehand; these decide each loaded stock's selected flag and where addStock sends a
 * stock. Outside edit mode, addStock calls the trace service and reloads the list when the result
 * code is 1.
 */
package com.calnetor.iia.news.trace.subscribe

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.bean.SmartStock
import com.calnetor.iia.news.common.bean.SmartTraceGoodsInfo
import com.calnetor.iia.news.common.bean.SmartTraceSubscribeBeanItem
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

class SmartTraceSubscribeViewModel : BasePageViewModel<SmartTraceSubscribeBeanItem>() {
    private val service: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }
    private val traceService: ISmartTraceService by lazy { ARouter.getInstance().navigation(ISmartTraceService::class.java) }

    fun start() {
        onRefresh()
        getGoodsInfo()
    }

    override fun startRequest(page: Int) {
        // The loading state appears only when no rows are shown yet, so a refresh over existing
        // rows keeps them visible.
        if (list.isNullOrEmpty()) {
            loading()
        }
        callNetwork({
            val data = service.getTraceSubscribeList(CommonConfig.INSTANCE.intelligenceSubUrl).data
                    ?: arrayListOf()
            // editModel is nullable, and only true enters this branch; null behaves like false.
            if (editModel == true) {
                for (item in data) {
                    item.stocks?.forEach { item1 ->
                        val ticker = item1.ticker ?: ""
                        // The except check runs second, so a ticker listed in both strings ends up
                        // selected, and a ticker in neither keeps its server value.
                        if (containsTicker(editPackageTickers, ticker)) {
                            item1.selected = false
                        }
                        if (containsTicker(editExceptTickers, ticker)) {
                            item1.selected = true
                        }
                    }
                }
            }
            onNewDataList(data, data.size)
        }, {
            onFail()
        })
    }

    fun addStock(stock: SmartStock?) {
        // The whole add flow is handed to RfLoginCallBack.setLoginListener rather than run
        // directly here.
        RfLoginCallBack.setLoginListener {
            if (editModel == true) {
                editPostTicker.value = stock
            } else {
                // A null stock sends a null ticker, and goodsId is sent as-is, even when it is the
                // default empty string.
                traceService.addTraceStock(goodsId, stock?.ticker)
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(object :
                                NextErrorObserver<BaseRoboBean<Any>>() {
                            override fun onError(e: Throwable) {
                                ToastUtils.showShortToastSafe(Utils.getContext(), "添加订阅失败")
                            }

                            override fun onNext(result: BaseRoboBean<Any>) {
                                // Code 1 reloads the list, -2000 shows the server's message, and
                                // any other code opens the goods page.
                                when (result.code) {
                                    1 -> {
                                        onRefresh()
                                    }
                                    -2000 -> {
                                        ToastUtils.showShortToastSafe(Utils.getContext(), result.message)
                                    }
                                    else -> {
                                        traceService.jumpTraceGoodsPage()
                                    }
                                }
                            }

                        })
            }
        }
    }

    val goodsData = MutableLiveData<List<SmartTraceGoodsInfo>?>()

    // 获取订阅商品信息并格式化价格
    private fun getGoodsInfo() {
        callNetwork {
            val bean = service.getTraceGoodsInfo(CommonConfig.INSTANCE.intelligenceSubUrl)
            bean.data?.forEach { item ->
                val price = if (item != null && item.minGoodsPrice?.price != null) {
                    item.minGoodsPrice?.price!! / 100
                } else {
                    0.0
                }
                item?.minGoodsPrice?.priceStr = NumberFormatUtils.number2Round(price.toDouble())
            }
            // The whole list is posted, null entries included, using postValue because this block
            // may run off the main thread.
            goodsData.postValue(bean.data)
        }

    }

    var goodsId: String? = ""
    var editModel: Boolean? = false
    val editPostTicker = MutableLiveData<SmartStock?>()
    var editExceptTickers: String = ""
    var editPackageTickers: String = ""

    /**
     * For example, tickers "AAPL, MSFT" with ticker "MSFT" matches after trimming; an empty ticker
     * never matches, even though splitting an empty string yields one empty segment.
     */
    private fun containsTicker(tickers: String, ticker: String): Boolean =
            ticker.isNotEmpty() && tickers.split(",").any { it.trim() == ticker }
}
