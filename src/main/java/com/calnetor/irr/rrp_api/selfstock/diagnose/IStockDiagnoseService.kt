/*
 * Declares a provider, routable as an ARouter IProvider, for stock diagnosis features. Its main
 * concern is an authorization bean, which can be read from cache or synced and cached, each
 * offered both as an RxJava Observable and as a suspend function returning a nullable bean. The
 * same bean is also exposed through LiveData, alongside version-keyed float-view state and
 * navigation to diagnosis pages.
 */
package com.calnetor.irr.rrp_api.selfstock.diagnose

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.bean.FriendSupportBean

import io.reactivex.Observable

interface IStockDiagnoseService : IProvider {
    /*-- 操作缓存 --*/
    fun getAuthFromCache(): Observable<DiagnoseAuthBean>
    /**
     * Coroutine counterpart of getAuthFromCache that yields a nullable bean instead of a stream.
     */
    suspend fun getAuthFromCacheKt(): DiagnoseAuthBean?
    fun syncAuthAndCache(): Observable<DiagnoseAuthBean>
    suspend fun syncAuthAndCacheKt(): DiagnoseAuthBean?
    fun replaceDiagnosePath(url: String): String
    fun getFriendSupportInfo(needQrcode: Boolean): Observable<FriendSupportBean>
    fun storeUsedVersion(version: Int)
    fun storeCloseFloatStatus(version: Int)
    /*-- 操作缓存 --*/
    fun getAuthLiveData() : MutableLiveData<DiagnoseAuthBean?>
    fun needFloatViewByVersion(version: Int): Observable<Boolean>
    fun getUsedVersion(): Int

    fun jumpDiagnoseGoodsDetailPage()
    fun jumpDiagnoseDetailPage(ticker: String, stockName: String)

    fun jumpDiagnoseSearch()
}
