/*
 * Answers the fund and institution searches through the fund API, which is made lazily. Fund
 * searches use the fund prefix from DyFund, and the institution search uses CommonConfig's
 * rrpMammonSubUrl. Each call returns the answer's data or fund list, or null when the API or any
 * step of the answer is null.
 */
package com.calnetor.iia.fund.common.service

import android.content.Context
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.rrp_api.fund.IFundService
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import com.calnetor.irr.rrp_api.fund.bean.FundListBean
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean

/**
 * 基金与机构的搜索，经基金模块的接口向服务端请求。
 */
class FundServiceImpl : IFundService {

    /**
     * The API is made on the first search, and the same instance serves every later call.
     */
    private val api by lazy { createFundsApi() }

    override fun init(context: Context?) {
    }

    override suspend fun searchFundQuick(input: String): List<FundBean>? =
        api?.searchFundQuick(DyFund.getFundSubUrl(), input)?.data?.fundItems

    override suspend fun searchFundList(input: String): List<FundListBean.FundInfoBean>? =
        api?.searchFundData(DyFund.getFundSubUrl(), input)?.data?.fundItems

    override suspend fun getHotFundList(): List<FundListBean.FundInfoBean>? =
        api?.fetchHotFundData(DyFund.getFundSubUrl())?.data?.fundItems

    override suspend fun searchOrgList(input: String): OrgSearchBean? =
        api?.fetchOrgList(CommonConfig.INSTANCE.rrpMammonSubUrl, input)?.data
}
