/*
 * Looks up gray-release switches keyed by GrayFuncEnum, both as an Observable and as a blocking
 * Boolean, plus a fund flag and a prefetch.
 */
package com.calnetor.irr.rrp_api.gray

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * Gray-release switches of functions.
 */
interface IGrayFuncService : IProvider {
    fun fetchFuncSwitchByFuncType(funcType: GrayFuncEnum): Observable<Boolean>

    fun fetchFuncSwitchByFuncTypeSync(funcType: GrayFuncEnum): Boolean

    fun getFundGrayEnable(): Boolean

    fun preFetchAllFuncSwitch()
}
