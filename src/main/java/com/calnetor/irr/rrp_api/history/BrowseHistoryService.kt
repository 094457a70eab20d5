/*
 * Adding and clearing history each answer an Observable of Boolean. Fetching takes a page number
 * and page size and may emit a null bean. The red-dot check is synchronous.
 */
package com.calnetor.irr.rrp_api.history

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.history.bean.BrowseHistoryListBean
import io.reactivex.Observable

/**
 * The user's browse history and its red dot.
 */
interface BrowseHistoryService : IProvider {
    fun addBrowseHistory(articleId: String, type: BrowseHistoryEnum): Observable<Boolean>

    fun clearAllHistory(): Observable<Boolean>

    fun fetchBrowseHistory(pageNow: Int, pageSize: Int): Observable<BrowseHistoryListBean?>

    fun checkShowRedDot(): Boolean

    fun recoreRedDotClick()
}
