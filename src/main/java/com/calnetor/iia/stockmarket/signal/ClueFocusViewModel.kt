/*
 * Holds one tab's signal list: it loads pages from the robot market service and takes live pushes
 * from the event bus, and both feed the same mutable list in signalLiveData. The view model
 * registers itself on the bus when created and unregisters when cleared. requestSignalData(true)
 * empties the list and reloads it, while false appends the next page after the last loaded id.
 * Pushed items matching the tab's sct and bt are inserted at the top on the main thread.
 * isAllLoaded tells callers when a short page means nothing more is left to load.
 */
package com.calnetor.iia.stockmarket.signal

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.websocket.event.LongConnectMsgEvent
import com.calnetor.iia.robotmarket.common.manager.msg.MsgReceiveBean
import com.calnetor.iia.stockmarket.signal.model.ClueFocusItemBean
import com.calnetor.irr.rrp_api.robotmarket.IRobotMarketStockService
import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean
import com.calnetor.irr.rrp_api.robotmarket.bean.NewMsgRequestBody
import com.calnetor.irr.rrp_api.robotmarket.bean.StockChangeCellBean

class ClueFocusViewModel : ViewModel() {

    /**
     * Stays null until the fragment sets it; while it is null, pushes are ignored and requests
     * post an empty list.
     */
    var signalEnum: ClueFocusEnum? = null
    val signalLiveData: MutableLiveData<MutableList<ClueFocusItemBean>> = MutableLiveData()
    /**
     * If no service is found, the call chain below does nothing and the LiveData is left
     * unchanged.
     */
    private val robotMarketService by lazy {
        ARouter.getInstance().navigation(IRobotMarketStockService::class.java)
    }
    /**
     * Set to true by any page with fewer than 10 items and reset only by a refresh.
     */
    var isAllLoaded = false

    init {
        BusManager.getBus().register(this)
    }

    override fun onCleared() {
        BusManager.getBus().unregister(this)
    }

    /**
     * Prepends a pushed signal to the list when it matches the current signal type.
     */
    @Subscribe(threadMode = ThreadMode.IO)
    fun onReceive(event: LongConnectMsgEvent) {
        // The event's msg is parsed as JSON; a message with no d payload is dropped.
        val msgReceiveBean = GsonUtils.changeGsonToBean(event.msg, MsgReceiveBean::class.java)
        msgReceiveBean.d ?: return
        signalEnum ?: return
        if (msgReceiveBean.d.sct != signalEnum?.sct) return
        if (msgReceiveBean.d.bt != signalEnum?.bt) return
        if (signalEnum != null && msgReceiveBean.d.sct == signalEnum!!.sct && msgReceiveBean.d.bt == signalEnum!!.bt) {
            // The list held by the LiveData is changed in place. This handler runs on an IO
            // thread, so the change is made on the main thread.
            val bean = StockChangeCellBean(msgReceiveBean.d)
            if (signalEnum == ClueFocusEnum.AUCTION_TRADING) {
                // pc is scaled by 100 and rounded, and a "+" is added only when pc is above zero;
                // for example, pc of -0.05 shows the rounded -5 with its own minus sign, and zero
                // shows no sign.
                bean.value = if (msgReceiveBean.d.pc > 0) "+${NumberFormatUtils.number2Round(msgReceiveBean.d.pc * 100)}%" else "${NumberFormatUtils.number2Round(msgReceiveBean.d.pc * 100)}%"
            }
            // The sixth value drives the row color: pc for auction trading and f for other types.
            // A pushed item has no id.
            val item = ClueFocusItemBean(
                    bean.time,
                    bean.name,
                    bean.ticker,
                    bean.desc,
                    bean.value,
                    if (signalEnum == ClueFocusEnum.AUCTION_TRADING) msgReceiveBean.d.pc else msgReceiveBean.d.f.toDouble(),
                    null
                )
            Handler(Looper.getMainLooper()).post {
                val list: MutableList<ClueFocusItemBean> = signalLiveData.value ?: mutableListOf()
                // The push goes to index 0, so the newest signal is shown first. The same list
                // object is assigned back so observers are notified.
                list.add(0, item)
                signalLiveData.value = list
            }
        }
    }

    fun requestSignalData(isRefresh: Boolean) {
        if (signalEnum != null) {
            val requestBody = NewMsgRequestBody().apply {
                e = null
                i = null
                sc = null
                t = null
                f = mutableListOf<String>().apply {
                    // The request is filtered to this tab's signal type.
                    add(signalEnum!!.signalType)
                }
                // Loading more continues after the id of the last loaded item
                l = if (isRefresh) 0 else signalLiveData.value?.last()?.id ?: 0
            }
            robotMarketService?.getNewSortMessages(requestBody)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.map { list ->
                    val msgList: MutableList<ClueFocusItemBean> = mutableListOf()
                    // Entries with blank data are dropped before counting, so 10 returned entries
                    // with 2 blank ones give a page of 8.
                    list.filter { !it.data.isNullOrBlank() }
                        .forEach {
                            val msgBean = JSON.parseObject(it.data, MsgBean::class.java)
                            val bean = StockChangeCellBean(msgBean)
                            if (signalEnum == ClueFocusEnum.AUCTION_TRADING) {
                                bean.value = if (msgBean.pc > 0) "+${NumberFormatUtils.number2Round(msgBean.pc * 100)}%" else "${NumberFormatUtils.number2Round(msgBean.pc * 100)}%"
                            }
                            msgList.add(
                                ClueFocusItemBean(
                                    bean.time,
                                    bean.name,
                                    bean.ticker,
                                    bean.desc,
                                    bean.value,
                                    if (signalEnum == ClueFocusEnum.AUCTION_TRADING) msgBean.pc else msgBean.f.toDouble(),
                                    it.id
                                )
                            )
                        }
                    return@map msgList
                }?.subscribe(object : NextErrorObserver<List<ClueFocusItemBean>>() {
                    override fun onError(e: Throwable) {
                        // A failed request is handled as an empty page: on refresh it clears the
                        // list, and in every case it marks everything as loaded.
                        onNext(emptyList())
                    }

                    override fun onNext(t: List<ClueFocusItemBean>) {
                        val list: MutableList<ClueFocusItemBean> = signalLiveData.value ?: mutableListOf()
                        if (isRefresh) {
                            isAllLoaded = false
                            list.clear()
                        }
                        // A page smaller than 10 items is taken as the last one.
                        if (t.size < 10) {
                            isAllLoaded = true
                        }
                        if (t.isNotEmpty()) {
                            list.addAll(t)
                        }
                        // The value is assigned even when nothing was added, so observers always
                        // receive the current list.
                        signalLiveData.value = list
                    }
                })
        } else {
            // A tab with no signal type shows an empty list.
            signalLiveData.value = mutableListOf()
        }
    }
}
