/*
 * Loads the video tabs and pages through the videos of the tab set by setTabId. Results reach the
 * base page model through onNewDataList, onNoData and onFail. setTabId must come before
 * startRequest, because an unset tab is sent as an empty string. The hasMore flag of the latest
 * page decides isAllLoaded.
 */
package com.calnetor.iia.video.pages.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.iia.video.net.bean.ListBean
import com.calnetor.iia.video.net.bean.TagBean
import kotlinx.coroutines.launch

/**
 * The video tabs and the paged video list of one tab.
 */
class HomeVideoViewModel : BasePageViewModel<ListBean>() {
    /** The tabs; null or empty when the fetch failed or gave none. */
    val videoTabResource = MutableLiveData<List<TagBean>?>()
    val autoRefreshData = MutableLiveData<Boolean>()
    /** (list source, tip) after a list was refreshed over an earlier one. */
    val countUpdateTipsData = MutableLiveData<Pair<String, String>>()

    private var tabId: String? = null
    /**
     * True before any page loads, so paging does not count as finished at first.
     */
    private var hasMore = true

    fun setTabId(id: String?) {
        tabId = id
    }

    fun fetchVideoTab() {
        viewModelScope.launch {
            videoTabResource.value = try {
                val resp = VideoApi.service.fetchVideoTab(CommonConfig.INSTANCE.rrpMammonSubUrl)
                if (resp.code == 1) resp.data?.list else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun isAllLoaded(): Boolean = !hasMore

    override fun startRequest(page: Int) {
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.fetchVideoList(CommonConfig.INSTANCE.rrpMammonSubUrl, page, tabId ?: "")
                val data = resp.data
                // An unsuccessful answer or missing data counts as a failure, and hasMore keeps
                // its earlier value.
                if (resp.code != 1 || data == null) {
                    onFail()
                    return@launch
                }
                hasMore = data.hasMore
                val rows = data.list
                // An empty first page is reported as no data; an empty later page still goes to
                // onNewDataList.
                if (page == 1 && rows.isNullOrEmpty()) {
                    onNoData()
                    return@launch
                }
                // The tip shows only when page 1 reloads while the base model's list is non-null.
                if (page == 1 && list != null) {
                    countUpdateTipsData.value = "recommonend" to "已刷新"
                }
                // A null row list on a later page is passed on as empty.
                onNewDataList(rows ?: emptyList(), Int.MAX_VALUE)
            } catch (e: Exception) {
                e.printStackTrace()
                onFail()
            }
        }
    }
}
