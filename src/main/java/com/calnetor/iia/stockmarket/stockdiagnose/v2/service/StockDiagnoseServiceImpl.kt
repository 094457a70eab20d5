/*
 * Fetches and caches the friend-support share data (share URL, mini program path, QR code) and the
 * diagnosis authorization, and sends the user to the v1 or v2 diagnosis page. Each authorization
 * fetch sends the previous visit time from preferences, then stores the current server time back.
 * A granted authorization stores version 2 as the used version, and that version later picks the
 * route and the search path. The friend-support cache is cleared on logout through the bus
 * subscription set up in init, so init must run first. Float view visibility depends on the
 * authorization and on a close flag kept per version and per user.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.service

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.bean.FriendSupportBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService

import io.reactivex.Observable

import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class StockDiagnoseServiceImpl : IStockDiagnoseService {
    /**
     * In-memory friend-support result, kept until logout; getQrcode fills in its qrcode field in
     * place once the QR request returns.
     */
    private var cacheSupportBean: FriendSupportBean? = null
    /**
     * When the in-memory field is null, a read falls back to preferences, so the value survives
     * process restarts; it stays null if nothing was ever stored.
     */
    private var lastVisitTimestamp: Long? = null
        get() = field ?: (SPUtils.getInstance().get(
            Utils.getContext(),
            KEY_DIAGNOSE_LAST_VISIT_TIMESTAMP,
            null,
            StockMarket
        ) as Long?)
        set(value) {
            // The setter writes to both memory and preferences, so each assignment in
            // innerSyncAuth is persisted.
            field = value
            SPUtils.getInstance()
                .put(Utils.getContext(), KEY_DIAGNOSE_LAST_VISIT_TIMESTAMP, value, StockMarket)
        }
    private val api: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }
    private val apiKt: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }
    /**
     * Holds the latest authorization; null means it was never fetched or a sync has just cleared
     * it, and getAuthFromCache treats null as a cache miss.
     */
    private val cacheAuthData: MutableLiveData<DiagnoseAuthBean?> by lazy { MutableLiveData() }

    override fun init(context: Context) {
        // Without this registration onUserLogout is never called, and friend-support data would
        // outlive the user's session.
        BusManager.getBus().register(this)
    }

    @Subscribe(threadMode = ThreadMode.IO)
    fun onUserLogout(event: LogoutEvent) {
        // Only the friend-support cache is reset; the auth LiveData and lastVisitTimestamp keep
        // their values.
        cacheSupportBean = null
    }

    override fun getFriendSupportInfo(needQrcode: Boolean): Observable<FriendSupportBean> {
        return if (needQrcode) getQrcode() else getFriendSupportData()
    }

    private fun getFriendSupportData(): Observable<FriendSupportBean> {
        // On a cache miss the share record is requested, and its launchId and signature are
        // appended to the support URL as query parameters.
        return if (cacheSupportBean == null) {
            api.postDiagnoseShareRecord(CommonConfig.rrpMammonSubUrl)
                .compose(RxJavaUtils.observableIo())
                .map { it ->
                    it.data?.let { miniProgram ->
                        val shareUrl = Uri.parse(CommonConfig.mRobotWebBaseUrl + "/stock/diagnosis/support")
                            .buildUpon()
                            .appendQueryParameter("launchId", "${miniProgram.launchId}")
                            .appendQueryParameter("signature", "${miniProgram.signature}")
                            .build()
                            .toString()
                        // Mini program page that opens the support url after authorization
                        val path =
                            "pages/h5/index?url=" + URLEncoder.encode(shareUrl, "UTF-8") + "&needAuth=1"
                        // The bean is cached only when the response carries data, so a response
                        // without data leaves the cache empty and the next call requests again.
                        FriendSupportBean(
                            miniProgram.qrCodeUrl,
                            path,
                            shareUrl,
                            miniProgram.launchId,
                            miniProgram.signature
                        )
                    }?.apply { cacheSupportBean = this }
                }
        } else {
            Observable.just(cacheSupportBean)
        }
    }

    private fun getQrcode(): Observable<FriendSupportBean> {
        // A request is made when there is no cached bean or its qrcode is blank; otherwise the
        // cached bean is returned directly.
        return if (cacheSupportBean?.qrcode.isNullOrBlank()) {
            getFriendSupportData().compose(RxJavaUtils.observableIo())
                .flatMap { friendSupport ->
                    if (friendSupport.qrcode.isNullOrBlank()) {
                        // The QR request body pairs the launchId with the support URL built in
                        // getFriendSupportData.
                        val json = JSONObject().apply {
                            put("launchId", friendSupport.launchId)
                            put("shareUrl", friendSupport.supportUrl)
                        }.toString()
                        return@flatMap api.postDiagnoseShareRecordQrcode(
                            CommonConfig.rrpMammonSubUrl,
                            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        )
                            .compose(RxJavaUtils.observableIo())
                            .map { result ->
                                result.data?.let {
                                    // The QR URL is written into the cached bean, which
                                    // getFriendSupportData set, and that same bean is emitted.
                                    cacheSupportBean?.qrcode = it.qrCodeUrl
                                    cacheSupportBean
                                }
                            }
                    } else {
                        Observable.just(friendSupport)
                    }
                }
        } else {
            Observable.just(cacheSupportBean)
        }
    }

    override fun getAuthLiveData(): MutableLiveData<DiagnoseAuthBean?> {
        return cacheAuthData
    }

    override fun syncAuthAndCache(): Observable<DiagnoseAuthBean> {
        // Clearing first means getAuthFromCache calls made during this sync miss the cache and
        // fetch as well, instead of reusing the old auth.
        cacheAuthData.value = null
        return api.fetchDiagnoseAuth(CommonConfig.rrpMammonSubUrl, lastVisitTimestamp)
            .compose(RxJavaUtils.observableIo())
            .map { result ->
                val data = result.data
                // The cache and timestamp are updated only when a response arrives; a failed
                // request leaves the LiveData null.
                innerSyncAuth(data)
                data
            }
    }

    override suspend fun syncAuthAndCacheKt(): DiagnoseAuthBean? {
        cacheAuthData.value = null
        // This is the coroutine version of syncAuthAndCache; it has the same clear, fetch and
        // innerSyncAuth order.
        return (apiKt.fetchDiagnoseAuth(CommonConfig.rrpMammonSubUrl, lastVisitTimestamp)).data
            .apply { innerSyncAuth(this) }
    }

    private fun innerSyncAuth(auth: DiagnoseAuthBean?) {
        // postValue applies the value asynchronously on the main thread, so a getAuthFromCache
        // made right after this may still see null and fetch again.
        cacheAuthData.postValue(auth)
        // This server time is sent as lastVisitTimestamp on the next fetch, including after a
        // restart.
        lastVisitTimestamp = IiaTimeManager.serverTimeStamp
        if (auth?.hasAuth == true) {
            // Once the user has had authorization, version 2 is stored, so later routing and paths
            // use v2 even if the authorization lapses.
            storeUsedVersion(2)
        }
    }

    override fun getAuthFromCache(): Observable<DiagnoseAuthBean> {
        return if (cacheAuthData.value != null) Observable.just(cacheAuthData.value)
        else syncAuthAndCache()
    }

    override suspend fun getAuthFromCacheKt(): DiagnoseAuthBean? {
        return if (cacheAuthData.value != null) cacheAuthData.value
        else syncAuthAndCacheKt()
    }

    /**
     * Routing works as follows: with authorization the user goes to v2, and on an error also to
     * v2. Without authorization the user goes to v1 only if the stored version is 1. Example:
     * nothing stored (0) and no authorization gives v2.
     */
    override fun jumpDiagnoseDetailPage(ticker: String, stockName: String) {
        getAuthFromCache()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<DiagnoseAuthBean>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    jumpDiagnoseDetailV2Page(ticker, stockName)
                }

                override fun onNext(t: DiagnoseAuthBean) {
                    if (t.hasAuth == true) {
                        jumpDiagnoseDetailV2Page(ticker, stockName)
                    } else {
                        if (getUsedVersion() == 1) {
                            jumpDiagnoseDetailV1Page(ticker, stockName)
                        } else {
                            jumpDiagnoseDetailV2Page(ticker, stockName)
                        }
                    }
                }
            })
    }

    private fun jumpDiagnoseDetailV1Page(ticker: String, stockName: String) {
        ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v1")
            .withString("ticker", ticker)
            .withString("stockName", stockName)
            .navigation()
    }

    private fun jumpDiagnoseDetailV2Page(ticker: String, stockName: String) {
        ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2")
            .withString("ticker", ticker)
            .withString("stockName", stockName)
            .navigation()
    }

    override fun jumpDiagnoseGoodsDetailPage() {
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("type", "SENIOR_DIAGNOSE")
            .navigation()
    }

    override fun jumpDiagnoseSearch() {
        ARouter.getInstance().build("/selfstock/search")
            .withString("themeColor", EThemeColor.LIGHT.name)
            .withBoolean("hasAiScan", false)
            .withString("nextRouter", getDiagnosePath())
            .navigation()
    }

    /**
     * Returns 0 when nothing has been stored; only the value 1 selects v1 in the routing and path
     * choices.
     */
    override fun getUsedVersion(): Int {
        return SPUtils.getInstance().get(
            Utils.getContext(),
            KEY_DIAGNOSE_VERSION_FLAG,
            0,
            StockMarket
        ) as Int
    }

    override fun replaceDiagnosePath(url: String): String {
        return try {
            val shareUrl = Uri.parse(url)
                .buildUpon()
                .path(getDiagnosePath())
                .build()
                .toString()
            shareUrl
        } catch (e: Exception) {
            url
        }
    }

    /**
     * Gives the route that the search screen opens next and the path that replaceDiagnosePath puts
     * into share URLs.
     */
    private fun getDiagnosePath(): String {
        return if (getUsedVersion() == 1) {
            "/stockmarket/stock/stockDiagnose/v1"
        } else {
            "/stockmarket/stock/stockDiagnose/v2"
        }
    }

    override fun storeUsedVersion(version: Int) {
        SPUtils.getInstance()
            .put(
                Utils.getContext(),
                KEY_DIAGNOSE_VERSION_FLAG,
                version,
                StockMarket
            )
    }

    // Float view is shown unless the user has auth or already closed it for this version
    override fun needFloatViewByVersion(version: Int): Observable<Boolean> {
        return getAuthFromCache().map { auth ->
            if (auth.hasAuth == true) {
                false
            } else {
                // The key includes the principal name, so a close stored by one user does not hide
                // the float view for another.
                val key = "diagnose_switch_version#$version#${UserInfoManager.getPrincipalName()}"
                // The view is shown only when no close flag is stored for this version and user;
                // the default of false means it is shown.
                SPUtils.getInstance().get(Utils.getContext(), key, false, StockMarket) as Boolean == false
            }
        }
    }

    override fun storeCloseFloatStatus(version: Int) {
        // Must produce exactly the same key as needFloatViewByVersion, or closing the float view
        // would have no effect.
        val key = "diagnose_switch_version#$version#${UserInfoManager.getPrincipalName()}"
        SPUtils.getInstance().put(Utils.getContext(), key, true, StockMarket)
    }

    companion object {
        /**
         * Holds the version selected by storeUsedVersion, which both routing and getDiagnosePath
         * read.
         */
        private const val KEY_DIAGNOSE_VERSION_FLAG = "KEY_DIAGNOSE_VERSION_FLAG"
        /**
         * Holds the server time of the last authorization sync, sent with the next fetch.
         */
        private const val KEY_DIAGNOSE_LAST_VISIT_TIMESTAMP = "KEY_DIAGNOSE_LAST_VISIT_TIMESTAMP"
    }
}
