/*
 * Decides whether gray-release features are on by asking the server for each GrayFuncEnum value,
 * together with the app's channel, and caching each answer in memory. init must run before any
 * other method, because every request reads the lateinit context. fetchFuncSwitchByFuncType fills
 * the cache one feature at a time. preFetchAllFuncSwitch fills it for every enum value. The
 * synchronous read answers only from the cache. The home fund tab switch is also kept in SPUtils
 * under a fixed key.
 */
package com.calnetor.irr.my.common

import android.content.Context

import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.My
import com.calnetor.irr.my.common.network.Request
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.tencent.vasdolly.helper.ChannelReaderUtil

import io.reactivex.Observable

class GrayFuncServiceImpl : IGrayFuncService {

    companion object {
        const val GRAY_FUNC_SERVICE_LAST_FUNDS_SP_KEY = "GRAY_FUNC_SERVICE_LAST_FUNDS_SP_KEY5"
    }

    private val request: Request = Request()
    private lateinit var context: Context
    /**
     * In-memory answers keyed by feature; an entry is reused until preFetchAllFuncSwitch
     * overwrites it.
     */
    private val grayFuncSwitchMap: MutableMap<GrayFuncEnum, Boolean> = LinkedHashMap()

    private var homeFundGrayEnable: Boolean? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun fetchFuncSwitchByFuncType(funcType: GrayFuncEnum): Observable<Boolean> {
        val result = grayFuncSwitchMap[funcType]
        // A cached value skips the network, so a second call for the same feature emits at once.
        if (result != null) {
            return Observable.just(result)
        }
        return request.requestGrayFuncEnable(funcType, ChannelReaderUtil.getChannel(context) ?: "")
                .doOnNext { grayFuncSwitchMap[funcType] = it }
    }

    override fun fetchFuncSwitchByFuncTypeSync(funcType: GrayFuncEnum): Boolean {
        // An empty cache means nothing has been fetched yet. This call starts the background
        // prefetch and answers false, so the very first call always gets false, and features the
        // server has not yet answered also read as false.
        if (grayFuncSwitchMap.isEmpty()) {
            preFetchAllFuncSwitch()
        } else {
            return grayFuncSwitchMap[funcType] ?: false
        }
        return false
    }

    override fun getFundGrayEnable(): Boolean {
        if (homeFundGrayEnable == null) {
            // Once per instance, loads the last stored value (true if none was stored), then asks
            // the server and stores the fresh answer under the same key.
            homeFundGrayEnable = SPUtils.getInstance().get(context , GRAY_FUNC_SERVICE_LAST_FUNDS_SP_KEY,
                    true, My) as Boolean
            fetchFuncSwitchByFuncType(GrayFuncEnum.HOME_FUND_TAB_ENABLE).subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    SPUtils.getInstance().put(context, GRAY_FUNC_SERVICE_LAST_FUNDS_SP_KEY, t, My)
                }
            })
        }
        return false
    }

    // 请求所有功能开关并缓存，失败时记为关闭
    override fun preFetchAllFuncSwitch() {
        val channel = ChannelReaderUtil.getChannel(context) ?: ""
        GrayFuncEnum.values().forEach {
            request.requestGrayFuncEnable(it, channel)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextErrorObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            grayFuncSwitchMap[it] = t
                        }

                        override fun onError(e: Throwable) {
                            onNext(false)
                        }
                    })
        }
    }
}
