/*
 * Wraps the RequestKt favourite calls (add, remove, check, batch state and paged list) and turns
 * each raw network response into a CollectionMessage or a list inside an Rx map. Every mapping
 * treats a negative code as failure and then checks fields specific to that call. The request
 * object is created lazily on first use and shared by all methods. Since init does nothing, the
 * methods can be called in any order.
 */
package com.calnetor.iia.news.clue.player.service.collection

import android.content.Context
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.irr.rrp_api.collection.ICollectionService
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionMessage
import com.calnetor.irr.rrp_api.collection.bean.CollectionStateNetBean
import io.reactivex.Observable

internal class CollectionServiceImpl : ICollectionService {
    override fun init(context: Context?) {}

    private val request: RequestKt by lazy {
        RequestKt()
    }

    override fun addCollection(id: String, type: Int): Observable<CollectionMessage> {
        return request.addCollection(id, type)
                .map {
                    // Success needs a non-negative code and a returned favoriteId, so a
                    // non-negative code with no favorite object still reports failure.
                    if (it.code >= 0 && it.favorite != null && it.favorite.favoriteId != null) {
                        CollectionMessage(true, "添加收藏成功，请至我的-我的收藏查看")
                    } else {
                        CollectionMessage(false, "添加收藏失败")
                    }
                }
    }

    override fun removeCollection(id: String, type: Int): Observable<CollectionMessage> {
        return request.removeCollection(id, type)
                .map {
                    // Removal counts only when the server echoes the same id in info; for example,
                    // removing "42" succeeds only if info is "42".
                    if (it.code >= 0 && it.info == id) {
                        CollectionMessage(true, "取消收藏")
                    } else {
                        CollectionMessage(false, "取消收藏失败")
                    }
                }
    }

    override fun isCollected(id: String, type: Int): Observable<CollectionMessage> {
        return request.isCollected(id, type)
                .map {
                    if (it.code >= 0) {
                        // Any info other than the exact string "true" maps to not collected. A
                        // negative code gives a separate unknown message, which also carries
                        // false.
                        if (it.info == "true") {
                            CollectionMessage(true, "已收藏")
                        } else {
                            CollectionMessage(false, "未收藏")
                        }
                    } else {
                        CollectionMessage(false, "未知")
                    }
                }
    }

    override fun getStateList(ids: String, deviceId: String): Observable<MutableList<CollectionStateNetBean>?> {
        return request.getStateList(ids, deviceId)
                .map {
                    // An empty data list maps to null just like a negative code, so callers cannot
                    // tell an empty result from a failed one.
                    if (it.code >= 0 && it.data.isNotEmpty()) {
                        it.data.toMutableList()
                    } else {
                        null
                    }
                }
    }

    override fun getCollectionList(type: Int, pageIndex: Int, pageSize: Int): Observable<MutableList<CollectionListNetBean.ListBean>?> {
        return request.getCollectionList(type, pageIndex, pageSize)
                .map {
                    if (it.code >= 0 && it.data != null) {
                        // A successful response with a null or empty list yields a new empty list
                        // rather than null. Here null means only a negative code or missing data.
                        if (it.data.list.isNullOrEmpty()) {
                            return@map mutableListOf<CollectionListNetBean.ListBean>()
                        } else {
                            return@map it.data.list
                        }
                    } else {
                        null
                    }
                }
    }

}
