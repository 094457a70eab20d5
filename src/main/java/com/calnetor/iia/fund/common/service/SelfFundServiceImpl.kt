/*
 * Keeps the logged-in user's chosen fund codes in memory and a market-data list for them both in
 * shared preferences and in memory, serving both through ISelfFundService. The code list is
 * fetched on first read and fetched again after any add or remove whose server count is positive.
 * The market list is fetched on demand, stored as JSON, and copied into a cache that the
 * non-suspending getter reads. init must register the object on the bus so that logout clears the
 * codes, the stored JSON and the cache. Exceptions are caught and printed, giving fallback results
 * (null, false, empty list, 0 or -1).
 */
package com.calnetor.iia.fund.common.service

import android.content.Context
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelfFundServiceImpl : ISelfFundService {

    companion object {
        /**
         * One key, read by the mktCaches initializer and written by onUserLogout and
         * getSelfFundMktListSafe.
         */
        const val SELF_FUND_LOCAL_LIST_SP_KEY = "SELF_FUND_LOCAL_LIST_SP_KEY_2"
    }

    /**
     * 缓存自选列表
     */
    private var selfFunds: MutableList<FundBean>? = null

    /**
     * Read from preferences only on first access; unparsable JSON gives an empty list, and later
     * updates change this list in place without reading preferences again.
     */
    private val mktCaches: MutableList<FundMktBean> by lazy {
        val sp = SPUtils.getInstance().get(Utils.getContext(), SELF_FUND_LOCAL_LIST_SP_KEY, "[]", DyFund)
            as String
        return@lazy try {
            Gson().fromJson(sp, object : TypeToken<MutableList<FundMktBean>>(){}.type)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Nullable, so each call uses ?. and, when null, makes no request and falls through to the
     * default result.
     */
    private val api: FundsApiService? by lazy {
        createFundsApi()
    }

    /**
     * The context is ignored; registering is what lets onUserLogout run.
     */
    override fun init(context: Context?) {
        BusManager.getBus().register(this)
    }

    @Subscribe(threadMode = ThreadMode.IO)
    fun onUserLogout(e: LogoutEvent) {
        // With the list null, the next getSelfFundList fetches it again.
        selfFunds = null
        // 清空 sp
        SPUtils.getInstance().put(Utils.getContext(), SELF_FUND_LOCAL_LIST_SP_KEY, "[]", DyFund)
        mktCaches.clear()
    }

    /**
     * Fetches only while the list is null, so a loaded list is reused; if the fetch fails, null is
     * returned.
     */
    override suspend fun getSelfFundList(): List<FundBean>? {
        if (!User.isLogin()) return null
        try {
            if (selfFunds == null) {
                refreshSelfFund()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return selfFunds
    }

    private suspend fun refreshSelfFund() {
        try {
            // The server sends bare codes; each becomes a FundBean with only fundCode set, and a
            // null result leaves selfFunds unchanged.
            val list = api?.getUserFundList(DyFund.getFundSubUrl())?.data?.map {
                FundBean().apply {
                    fundCode = it
                }
            }

            if (list != null) {
                // Refilling the same instance means a list already returned by getSelfFundList
                // shows the new contents.
                if (selfFunds == null) {
                    selfFunds = mutableListOf()
                } else {
                    selfFunds?.clear()
                }
                selfFunds?.addAll(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * May fetch first; false when logged out or when loading failed.
     */
    override suspend fun isSelfFund(code: String): Boolean {
        getSelfFundList()
        val list = selfFunds ?: return false
        return list.any {
            it.fundCode == code
        }
    }

    /**
     * Never fetches: false until some earlier call has loaded the list.
     */
    @Synchronized
    override fun isSelfFundUnSafe(code: String): Boolean {
        val list = selfFunds ?: return false
        return list.any {
            it.fundCode == code
        }
    }

    override suspend fun getSelfFundMktListSafe(): List<FundMktBean> {
        val list = mutableListOf<FundMktBean>()
        if (!User.isLogin()) return list
        try {
            val listBean = api?.getUserFundMktList(DyFund.getFundSubUrl())?.data
            val items = listBean?.fundItems
            val nav = listBean?.latestNetValueDateShow ?: ""
            val valu = listBean?.navValuationDateShow ?: ""
            // Both dates come once for the whole response and are copied onto every item, blank
            // when missing.
            items?.forEach { item ->
                item.latestNetValueDateShow = nav
                item.navValuationDateShow = valu
            }
            // Storage and cache change only when items came back; otherwise the old cache stays
            // and the result is empty.
            items?.let {
                list.addAll(it)
                SPUtils.getInstance().put(
                    Utils.getContext(),
                    SELF_FUND_LOCAL_LIST_SP_KEY,
                    GsonUtils.createGsonString(it),
                    DyFund
                )

                mktCaches.clear()
                mktCaches.addAll(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    override fun getSelfFundMktList(): List<FundMktBean> {
        // Returns the last successful response, or what SP held when first read, as a copy: the
        // cache is refilled in place by the next fetch.
        return mktCaches.toList()
    }

    /**
     * Returns the server's count, or 0 when logged out, without data, or on error; only a positive
     * count refreshes the codes.
     */
    override suspend fun addSelfFund(code: String, name: String): Int? {
        if (!User.isLogin()) return 0
        return try {
            val list = mutableListOf<String>()
            list.add(code)
            val st = api?.addFundRequest(DyFund.getFundSubUrl(), list)?.data ?: 0
            if (st > 0) {
                refreshSelfFund()
            }
            st
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override suspend fun addSelfFunds(codes: MutableList<String>?): Int? {
        // Unlike addSelfFund, a failure here gives -1.
        if (!User.isLogin()) return -1
        if (codes.isNullOrEmpty()) return -1

        return try {
            val st = api?.addFundRequest(DyFund.getFundSubUrl(), codes)?.data ?: -1
            if (st > 0) {
                refreshSelfFund()
            }
            st
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    override suspend fun removeSelfFund(code: String?, name: String?): Int? {
        if (!User.isLogin()) return 0
        return try {
            // A null code is sent as an empty string.
            val st = api?.deleteFundRequest(DyFund.getFundSubUrl(), code.orEmpty())?.data ?: 0
            if (st > 0) {
                refreshSelfFund()
            }
            st
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
