/*
 * An ARouter provider that fetches index champion rankings, as an RxJava Observable or as a
 * suspend call.
 */
package com.calnetor.irr.rrp_api.index.prophet

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.index.prophet.bean.IndexChampionBean
import io.reactivex.Observable

interface IIndexProphetService : IProvider {
    fun fetchIndexChampionship(): Observable<MutableList<IndexChampionBean>>

    /**
     * May return null, unlike the Observable variant.
     */
    suspend fun fetchIndexChampionshipKt(): List<IndexChampionBean>?
}
