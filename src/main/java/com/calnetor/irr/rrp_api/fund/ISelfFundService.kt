package com.calnetor.irr.rrp_api.fund

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean

/**
 * The user's own fund list; suspend calls run inside a coroutine, the UnSafe and plain forms read the cache.
 */
interface ISelfFundService : IProvider {
    suspend fun getSelfFundList(): List<FundBean>?

    suspend fun isSelfFund(code: String): Boolean

    fun isSelfFundUnSafe(code: String): Boolean

    suspend fun getSelfFundMktListSafe(): List<FundMktBean>

    fun getSelfFundMktList(): List<FundMktBean>

    suspend fun addSelfFund(code: String, name: String): Int?

    suspend fun addSelfFunds(codes: MutableList<String>?): Int?

    suspend fun removeSelfFund(code: String?, name: String?): Int?
}
