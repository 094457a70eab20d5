package com.calnetor.irr.rrp_api.forecast

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import io.reactivex.Observable

/**
 * The limit-up remind dot: the current remind of a type, whether it is new to the user, and
 * remembering the one the user has seen.
 */
interface IForecastService : IProvider {
    fun getLimitUpRemindByType(type: Int): Observable<LimitUpRemindBean.RemindBean>

    /**
     * Whether this remind differs from the one last cached, so the dot should show.
     */
    fun checkShowLimitUpRemind(remindBean: LimitUpRemindBean.RemindBean?): Observable<Boolean>

    fun cacheLimitUpRemind(remindBean: LimitUpRemindBean.RemindBean?)
}
