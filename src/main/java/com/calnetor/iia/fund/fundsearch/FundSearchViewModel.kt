/*
 * Runs fund searches and self-list queries and changes on viewModelScope using the IO dispatcher,
 * and returns each result on the main thread. Search results go out through one shared LiveData;
 * the self-list calls answer through the callback each caller passes. Only the search keeps its
 * job, so a new query cancels the previous one. The self-list calls run independently until the
 * view model is cleared.
 */
package com.calnetor.iia.fund.fundsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.fund.IFundService
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 基金搜索：输入的联想结果，和结果中一只基金的加、删自选。
 */
class FundSearchViewModel : ViewModel() {

    /**
     * Both services are resolved through ARouter on first use and may be null; each call site
     * treats a missing service as no result.
     */
    private val fundService by lazy { ARouter.getInstance().navigation(IFundService::class.java) }
    private val selfFundService by lazy { ARouter.getInstance().navigation(ISelfFundService::class.java) }
    private val searchListData = MutableLiveData<List<FundBean>>()
    private var searchJob: Job? = null

    fun getSearchListData(): MutableLiveData<List<FundBean>> = searchListData

    /** 搜索 input；空输入给出空结果。新的输入取代还未返回的上一次搜索 */
    fun doSearch(input: CharSequence?) {
        // Cancelling before the empty check means even clearing the input stops a pending search
        // from posting over the empty list.
        searchJob?.cancel()
        val text = input?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            searchListData.value = emptyList()
            return
        }
        // Once the job is cancelled, withContext does not run its block, so a superseded search
        // never posts its list.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val list = try {
                fundService?.searchFundQuick(text)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { searchListData.value = list ?: emptyList() }
        }
    }

    fun isSelfFund(code: String?, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null code or a missing service answers false without a service call.
            val isSelf = code != null && selfFundService?.isSelfFund(code) == true
            withContext(Dispatchers.Main) { callBack(isSelf) }
        }
    }

    fun addSelfFund(code: String?, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null code gives 0, so the callback gets false; success means the service returned
            // a count above 0.
            val result = code?.let { selfFundService?.addSelfFund(it, "") } ?: 0
            withContext(Dispatchers.Main) { callBack(result > 0) }
        }
    }

    fun removeSelfFund(code: String?, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = selfFundService?.removeSelfFund(code, "") ?: 0
            withContext(Dispatchers.Main) { callBack(result > 0) }
        }
    }
}
