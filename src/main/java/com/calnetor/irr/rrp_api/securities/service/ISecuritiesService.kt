package com.calnetor.irr.rrp_api.securities.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import com.calnetor.irr.rrp_api.securities.platform.ISecurities

import io.reactivex.Observable

/**
 * Each call hands back an Observable, so results arrive through a subscription.
 */
interface ISecuritiesService : IProvider {
    fun switchSecurities(): Observable<ISecurities>
    fun getLastSecurities(): Observable<ISecurities>
    fun getLastSecuritiesBean(): Observable<SecuritiesBean>
    /**
     * Looks up by the same domain string that SecuritiesBean.domain carries.
     */
    fun findSecuritiesByDomain(domain : String) : Observable<ISecurities>
}
