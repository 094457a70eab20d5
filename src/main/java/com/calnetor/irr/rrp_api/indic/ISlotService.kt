/*
 * One ARouter provider call that takes a DataListRequest and emits its DataListResponse through an
 * RxJava Observable.
 */
package com.calnetor.irr.rrp_api.indic

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.indic.bean.DataListRequest
import com.calnetor.irr.rrp_api.indic.bean.DataListResponse
import io.reactivex.Observable

/**
 * Indicator data of the user's slots.
 */
interface ISlotService : IProvider {
    fun getDefaultDataDetails(request: DataListRequest): Observable<DataListResponse>
}
