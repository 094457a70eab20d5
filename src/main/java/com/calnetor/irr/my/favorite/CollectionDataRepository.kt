/*
 * Wraps two sources of collected items behind Rx Observables: server favorites come through
 * Request, and PDF entries come through a LocalPDFService found by ARouter.
 */
package com.calnetor.irr.my.favorite

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.common.network.Request
import com.calnetor.irr.rrp_api.report.LocalPDFService
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

import io.reactivex.Observable

class CollectionDataRepository {
    private val request: Request = Request()
    /**
     * Looked up through ARouter on the first PDF call rather than at construction.
     */
    private val service: LocalPDFService by lazy { ARouter.getInstance().navigation(LocalPDFService::class.java) }

    //1、券商报告等收藏列表
    fun requestCollectionFavoriteList(type: Int): Observable<CollectionBean.FavoriteList> {
        return request.requestCollectionFavorites(type).map{
            when {
                // Only code 1 yields the list. Any other code maps to null, which RxJava 2's map
                // does not allow, so the stream ends in onError with a NullPointerException
                // instead of emitting.
                it.code == 1 -> {
                    it.favoriteList
                }
                else -> {
                    null
                }
            }
        }
    }

    //删除收藏
    fun removeCollectionFavorites(type: Int, ids: String): Observable<Boolean> {
        // Emits true only when the server answers with code 1.
        return request.removeCollectionFavorites(type, ids).map { it.code == 1 }
    }

    //2、pdf列表
    fun requestCollectionPdfList(type: Int): Observable<List<LocalPDFBean>> {
        // The map changes only the declared element type, to List<LocalPDFBean>.
        return service.fetchPDFList(type).map<List<LocalPDFBean>> { it }
    }

    //删除收藏
    fun removeCollectionPdf(type: Int, ids: IntArray): Observable<Boolean> {
        return service.removePDF(type,ids)
    }
}
