package com.calnetor.irr.home.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.irr.home.common.bean.LiveShowHomePageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared by the home page and its tabs (scoped to the host activity): the tab badges (message,
 * column updates, live video) and the requests to switch tab.
 */
class HomeMainViewModel : ViewModel() {

    private val service by lazy { ServiceCreator() }

    val noticeRemindResource = MutableLiveData<Boolean>()

    /** A tab asks the home page to switch to another tab. */
    val jumpPageEvent = MutableLiveData<HomeTabEnum>()

    /** Whether a followed column has clues since the follow tab was last opened. */
    val followRemindResource = MutableLiveData<Boolean>()

    val videoRemindResource = MutableLiveData<AudioRemindBean?>()

    /**
     * Asks whether the followed columns have updates since the last visit of the follow tab; any
     * column with an update shows the badge. A failure leaves the badge as it is.
     */
    fun fetchColumnFollowUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = service.fetchColumnFollowUpdate(
                    CommonConfig.INSTANCE.rrpMammonSubUrl,
                    ColumnFollowUpdateManager.obtainLastTimestamp()
                )
                if (result.code == 1) {
                    followRemindResource.postValue(result.data?.containsValue(true) == true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Whether a live show is on now, from the home live list: the first valid show is live.
     * A failure posts null, which hides the video tab's badges.
     */
    fun fetchAudioStatus() {
        service.fetchLiveCard(CommonConfig.INSTANCE.rrpMammonSubUrl)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRrpBean<List<LiveShowHomePageBean>>>() {
                override fun onNext(t: BaseRrpBean<List<LiveShowHomePageBean>>) {
                    videoRemindResource.value = AudioRemindBean(t.data?.any { it.status } == true, null)
                }

                override fun onError(e: Throwable) {
                    videoRemindResource.value = null
                }
            })
    }

    /** The video tab's badge state: live now, and when the latest show was published. */
    data class AudioRemindBean(val isLiveNow: Boolean?, val livePublishTime: Long?)
}
