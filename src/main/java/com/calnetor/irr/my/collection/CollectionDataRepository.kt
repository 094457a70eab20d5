/*
 * Wraps two back ends for the collection screen. Remote favorite lists and removals go through
 * Request, and their responses count as successful only when the code is 1. PDF lists and removals
 * are delegated to the LocalPDFService that ARouter resolves.
 */
package com.calnetor.irr.my.collection

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.common.network.Request
import com.calnetor.irr.rrp_api.report.LocalPDFService
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean
import io.reactivex.Observable

class CollectionDataRepository {
    private val request = Request()

    /**
     * Looked up through ARouter on first use, so the route for LocalPDFService must be registered
     * before any PDF method is called.
     */
    private val service by lazy { ARouter.getInstance().navigation(LocalPDFService::class.java) }

    /**
     * 获取某个分类下的收藏列表
     */
    fun requestCollectionFavoriteList(type: Int): Observable<CollectionBean.FavoriteList> =
        request
                .requestCollectionFavorites(type)
                .map { if (it.code == 1) it.favoriteList else null }

    /**
     * 删除某个分类下的收藏项目
     */
    fun removeCollectionFavorites(type: Int, ids: String): Observable<Boolean> =
        request
                .removeCollectionFavorites(type, ids)
                .map { it.code == 1 }

    /**
     * 获取收藏的PDF列表
     */
    fun requestCollectionPdfList(type: Int): Observable<MutableList<LocalPDFBean>> =
        service.fetchPDFList(type)

    /**
     * 删除本地收藏的PDF
     */
    fun removeCollectionPdf(type: Int, ids: IntArray): Observable<Boolean> =
        service.removePDF(type, ids)

}
