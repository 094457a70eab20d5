/*
 * An ARouter provider with one call, fetchGoodsPop, which emits a GoodsPopBean through an RxJava
 * Observable.
 */
package com.calnetor.irr.rrp_api.goods.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import io.reactivex.Observable

/**
 * Goods pop-up configuration.
 */
interface IGoodsService : IProvider {
    fun fetchGoodsPop(pop: Boolean): Observable<GoodsPopBean>
}
