/*
 * Searches organizations by name off the main thread and publishes the non-null items through
 * orgListResource on the main thread. A new search cancels the previous job. A failure publishes
 * null rather than an empty list.
 */
package com.calnetor.iia.fund.topflow.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.fund.IFundService
import com.calnetor.irr.rrp_api.fund.bean.OrgSearchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 机构搜索：输入的机构名给出的机构列表（失败时为 null）。
 */
class OrgSearchViewModel : ViewModel() {

    private val fundService by lazy { ARouter.getInstance().navigation(IFundService::class.java) }
    private var searchJob: Job? = null

    val orgListResource: MutableLiveData<List<OrgSearchBean.Item>?> by lazy { MutableLiveData<List<OrgSearchBean.Item>?>() }

    /** 新的输入取代还未返回的上一次搜索 */
    fun searchOrgList(input: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val items = try {
                // Null entries are dropped, and a missing service gives null, the same as a
                // failure.
                fundService?.searchOrgList(input)?.items?.filterNotNull()
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                // isActive is read on the main thread just before posting, so a search cancelled
                // meanwhile does not overwrite a newer result.
                if (isActive) orgListResource.value = items
            }
        }
    }
}
