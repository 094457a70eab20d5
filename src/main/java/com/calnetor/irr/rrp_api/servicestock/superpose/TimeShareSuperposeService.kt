package com.calnetor.irr.rrp_api.servicestock.superpose

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import io.reactivex.Observable

/**
 * What a time-sharing chart overlays: per chart (code and type), one overlay (its code and type)
 * and up to four chosen stocks; plus the overlay search history and the top three indexes.
 */
interface TimeShareSuperposeService : IProvider {
    val superposeHistory: List<StockBean>?

    val top3Index: List<StockBean>?

    fun addSuperposeHistory(secId: String?)

    /**
     * The overlay of a chart as (code, type), or null when it has none.
     */
    fun getSuperposeInfo(code: String, type: String): Pair<String, String>?

    fun setSuperpose(code: String, type: String, superposeCode: String?, superposeType: String?): Observable<Any>

    fun removeSuperpose(code: String, type: String): Observable<Any>

    fun getRelativeStockList(code: String, type: String): List<StockBean>?

    fun containsRelativeStock(code: String, type: String, secId: String?): Boolean

    fun putRelativeStock(code: String, type: String, stockBean: StockBean): Observable<Boolean>

    fun removeRelativeStock(code: String, type: String, secId: String?): Observable<Any>

    companion object {
        fun getService(): TimeShareSuperposeService? = ARouter.getInstance().navigation(TimeShareSuperposeService::class.java)
    }
}
