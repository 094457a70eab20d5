package com.calnetor.irr.rrp_api.fund

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import com.calnetor.irr.rrp_api.fund.bean.FundListBean
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean

/**
 * Fund searches for the search pages; every call goes to the server and runs in a coroutine.
 */
interface IFundService : IProvider {
    /**
     * Funds whose code or name starts with input, for the suggestion list.
     */
    suspend fun searchFundQuick(input: String): List<FundBean>?

    suspend fun searchFundList(input: String): List<FundListBean.FundInfoBean>?

    suspend fun getHotFundList(): List<FundListBean.FundInfoBean>?

    suspend fun searchOrgList(input: String): OrgSearchBean?
}
