/*
 * Builds requests to a cloud service and returns each as an RxJava Observable; most methods pass a
 * configured sub-URL and their arguments straight through. The payment call builds its JSON body
 * by hand. The all-products config call keeps a cache and a pending request in the companion
 * object, shared by every instance, and creates them under one lock so concurrent callers reuse
 * one network call.
 */
package com.calnetor.irr.home.common

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.home.common.bean.HomeEnterListBean
import com.calnetor.irr.home.common.bean.pay.PayFeedInfoBean
import com.calnetor.irr.home.common.bean.pay.PayFeedResponseBean
import com.calnetor.irr.home.common.bean.RoboStoreOrdersBean
import com.calnetor.irr.rrp_api.home.enter.GiftEnterBean

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class RequestKt {

    private val mCloudService = Client.retrofit.create(IServiceKt::class.java)

    fun payFeed(goodsIds: Long, pointDeductions: List<PayFeedInfoBean.VendorPoLongBean>?): Observable<PayFeedResponseBean> {
        val jsonObject = JSONObject()
        jsonObject.put("payType", "NOPAY")
        jsonObject.put("source", "app")
        jsonObject.put("goodsPriceId", goodsIds)
        // pointDeductions is sent as an object keyed by each bean's id with its amount as the
        // value, so ids 3 and 7 give {"3":a,"7":b}, and a repeated id keeps the last amount; a
        // null or empty list sends an empty string instead.
        pointDeductions?.let {
            if (it.isNotEmpty()) {
                val ja = JSONObject()
                jsonObject.put("pointDeductions", ja)
                it.forEach { bean ->
                    ja.put(bean.id.toString(), bean.amount)
                }
            } else {
                jsonObject.put("pointDeductions", "")
            }
        } ?: jsonObject.put("pointDeductions", "")
        val jsonString = jsonObject.toString()
        val jsonBody: RequestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mCloudService.payFeed(jsonBody)
    }

    fun getHomeEnterList(version: Int): Observable<BaseRrpBean<HomeEnterListBean>> {
        return mCloudService.getHomeEnterList(CommonConfig.INSTANCE.adventureSubUrl, version)
    }

    /**
     * Returns the cached non-blank config if present; otherwise shares a single
     * in-flight request whose result is replayed to all subscribers.
     */
    fun fetchAllProductsConfig(): Observable<String> {
        val cachedValue = allProductsConfigCache?.takeIf { it.isNotBlank() }
        if (cachedValue != null) {
            return Observable.just(cachedValue)
        }

        synchronized(allProductsConfigLock) {
            // Checked again under the lock because another thread may have filled the cache
            // between the first check and taking the lock.
            val cachedWithinLock = allProductsConfigCache?.takeIf { it.isNotBlank() }
            if (cachedWithinLock != null) {
                return Observable.just(cachedWithinLock)
            }

            val pendingRequest = allProductsConfigRequest
            if (pendingRequest != null) {
                return pendingRequest
            }

            val request = mCloudService
                .fetchConfigInfoRx(CommonConfig.INSTANCE.rrpMammonSubUrl, ALL_PRODUCTS_CONFIG_KEY)
                .doOnNext { response ->
                    if (response.isNotBlank()) {
                        // Blank responses are not stored, so the next call fetches again.
                        allProductsConfigCache = response
                    }
                }
                .doFinally {
                    // Clearing the pending request on completion, error or disposal lets a later
                    // call start a fresh fetch when nothing was cached, for example after an error
                    // or a blank reply.
                    allProductsConfigRequest = null
                }
                .cache()

            // Stored before anyone subscribes; the fetch itself starts on the first subscription,
            // not here.
            allProductsConfigRequest = request
            return request
        }
    }

    fun fetchGiftEnterConfig(): Observable<BaseRrpBean<List<GiftEnterBean>>> {
        return mCloudService.fetchGiftEnterConfig(CommonConfig.INSTANCE.rrpMammonSubUrl)
    }

    fun getRobostoreOrders(pageNow: Int, pageSize: Int): Observable<BaseRrpBean<RoboStoreOrdersBean>> {
        return mCloudService.getRobostoreOrders(CommonConfig.INSTANCE.rrpMammonSubUrl, "app", pageNow, pageSize)
    }

    companion object {
        private const val ALL_PRODUCTS_CONFIG_KEY = "AllProducts"
        private val allProductsConfigLock = Any()

        /**
         * Volatile so the unlocked first check sees a value written by another thread.
         */
        @Volatile
        private var allProductsConfigCache: String? = null

        @Volatile
        private var allProductsConfigRequest: Observable<String>? = null
    }
}
