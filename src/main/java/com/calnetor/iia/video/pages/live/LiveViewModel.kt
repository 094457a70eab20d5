/*
 * Loads the live tabs into liveTabResource and books or cancels lives on the server. Each
 * successful booking call updates bookState and then publishes a copy of the whole map. Observers
 * therefore see every live changed so far in this ViewModel, not only the latest one.
 * viewModelScope runs on the main thread, so value is set directly.
 */
package com.calnetor.iia.video.pages.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.iia.video.net.bean.LiveTabBeanWrapper
import kotlinx.coroutines.launch

/**
 * Live tabs and the booking state of lives.
 */
class LiveViewModel : ViewModel() {
    /** The tabs; null when the fetch failed. */
    val liveTabResource = MutableLiveData<LiveTabBeanWrapper?>()
    /** live id -> booked, for every live booked or cancelled here. */
    val liveBookResource = MutableLiveData<Map<String?, Boolean>>()
    /**
     * The working map; only copies of it are published, so later changes do not alter a map
     * already delivered.
     */
    private val bookState = HashMap<String?, Boolean>()

    fun fetchLiveTab() {
        viewModelScope.launch {
            liveTabResource.value = try {
                val resp = VideoApi.service.fetchLiveTab(CommonConfig.INSTANCE.rrpMammonSubUrl)
                val tabs = resp.data
                // Titles are made index by index from the tabs, and an absent name becomes an
                // empty string.
                if (resp.code == 1 && tabs != null) LiveTabBeanWrapper(tabs.map { it.name ?: "" }, tabs) else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 预约直播
     */
    fun onSubscribe(id: String?) {
        // A null id sends no request.
        id ?: return
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.liveshowsBook(CommonConfig.INSTANCE.rrpMammonSubUrl, id)
                if (resp.code == 1) {
                    // Only a successful answer changes the state; failures leave the map and the
                    // LiveData unchanged.
                    bookState[id] = true
                    liveBookResource.value = HashMap(bookState)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消预约
     */
    fun cancelSubscribe(id: String?) {
        id ?: return
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.cancelLiveshowsBook(CommonConfig.INSTANCE.rrpMammonSubUrl, id)
                if (resp.code == 1) {
                    bookState[id] = false
                    liveBookResource.value = HashMap(bookState)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
