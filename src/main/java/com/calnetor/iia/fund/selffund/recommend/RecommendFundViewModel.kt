/*
 * Loads the selected funds over the network and adds chosen fund codes to the self list, both on
 * the IO dispatcher. Both report through LiveData that postValue fills from the background thread.
 * Each LiveData is created lazily on first access.
 */
package com.calnetor.iia.fund.selffund.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.HomeFundBean
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 推荐加自选的精选基金，和把选中的基金加入自选（addedFunds 为加入的个数，失败为 0 或更小）。
 */
class RecommendFundViewModel : ViewModel() {

    private val api by lazy { FundsApiService.create() }
    private val selfFundService by lazy { ARouter.getInstance().navigation(ISelfFundService::class.java) }

    /**
     * A failed fetch, or a response with null data, leaves the last value in place, so observers
     * only see successful loads.
     */
    val goldenFundsResource: MutableLiveData<HomeFundBean> by lazy { MutableLiveData<HomeFundBean>() }

    val addedFunds: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun fetchGoldenFunds() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.fetchGoldenFunds(DyFund.getFundSubUrl()).data?.let { goldenFundsResource.postValue(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun pushSelectedFunds(codes: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val added = try {
                // -1 covers both a missing service and a thrown error; the codes are copied into a
                // mutable list before the call.
                selfFundService?.addSelfFunds(codes.toMutableList()) ?: -1
            } catch (e: Exception) {
                -1
            }
            addedFunds.postValue(added)
        }
    }
}
