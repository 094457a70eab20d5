/*
 * Gives ISecurities brokers through Observables: after a switch, the last one, the last one's
 * bean, or one matched by domain.
 */
package com.calnetor.irr.rrp_api.securities.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean;
import com.calnetor.irr.rrp_api.securities.platform.ISecurities;

import io.reactivex.Observable;

/**
 * An ARouter provider, so callers look it up by class.
 */
public interface ISecuritiesService extends IProvider {
    Observable<ISecurities> switchSecurities();
    Observable<ISecurities> getLastSecurities();
    Observable<SecuritiesBean> getLastSecuritiesBean();
    Observable<ISecurities> findSecuritiesByDomain(String domain);
}
