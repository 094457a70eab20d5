package com.calnetor.irr.rrp_api.servicestock

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import io.reactivex.Observable

/**
 * Time-sharing charts of several stocks at once.
 */
interface TimeSharingService : IProvider {
    /**
     * The charts of comma-joined secids, in the same order; a missing chart is null.
     */
    fun getTimeSharingDatas(secIds: String): Observable<List<TimeSharingBean.DataBean?>>
}
