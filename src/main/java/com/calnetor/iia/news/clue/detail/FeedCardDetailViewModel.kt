/*
 * Extends NewsDetailViewModel for feed cards: it sets the collection, history and share kinds and
 * adds like and collection counts, video info and play records. checkStateNum loads the counts
 * into stateNum and favorCount, and onCollectionChanged then adjusts favorCount locally. Failures
 * of these requests are only printed.
 */
package com.calnetor.iia.news.clue.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.iia.news.detail.NewsDetailViewModel
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.collection.bean.CollectionStateNetBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.sales.ShareContentEnum
import kotlinx.coroutines.launch

/**
 * A feed (clue) detail: its like and collection counts (stateNum), its video and the actions of
 * the news detail.
 */
class FeedCardDetailViewModel : NewsDetailViewModel() {
    /**
     * Built on first use, so a model that never loads counts creates no request object.
     */
    private val request by lazy { RequestKt() }

    /** Like and collection state and counts of the feed; null until loaded. */
    val stateNum = MutableLiveData<CollectionStateNetBean?>()
    val videoInfoResource = MutableLiveData<FeedListBean.DataBean.ListBean>()
    /**
     * Kept apart from stateNum so that local collect and uncollect changes can adjust it without a
     * new request.
     */
    private var favorCount = 0

    override val collectionType: Int = BrowseHistoryEnum.CLUE.type
    override val historyType: BrowseHistoryEnum = BrowseHistoryEnum.CLUE
    override val shareType: ShareContentEnum = ShareContentEnum.FEED

    /**
     * A result in checkCollection comes first; without one, the loaded favor state is used, and
     * false if neither is there.
     */
    override fun isCollected(): Boolean = checkCollection.value?.success ?: stateNum.value?.favor?.state ?: false

    fun getFavorCount(): Int = favorCount

    override fun onCollectionChanged(collected: Boolean) {
        // Never below 0: uncollecting at 0 stays at 0.
        favorCount = (favorCount + if (collected) 1 else -1).coerceAtLeast(0)
    }

    fun checkStateNum(id: String) {
        request.getStateList(id, CommonConfig.deviceId)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<List<CollectionStateNetBean>>>() {
                override fun onNext(t: BaseRoboBean<List<CollectionStateNetBean>>) {
                    // Only the first entry is used; an empty or null list leaves the state
                    // unchanged.
                    val state = t.data?.firstOrNull() ?: return
                    favorCount = state.favor.count
                    stateNum.value = state
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    fun requestVideoInfo(id: String) {
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.fetchVideoInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, id)
                // Only code 1 updates the live data; other codes and exceptions keep the last
                // video info.
                if (resp.code == 1) {
                    // Set directly, as viewModelScope runs on the main thread.
                    videoInfoResource.value = resp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Only a feed with a video address shows the player. */
    fun checkShowVideoPlayer(bean: FeedListBean.DataBean.ListBean?): Boolean = !bean?.media?.url.isNullOrEmpty()

    fun recordVideoPlay(feedId: Long) {
        VideoApi.service.recordVideoPlay(CommonConfig.INSTANCE.rrpMammonSubUrl, feedId.toString(), CommonConfig.deviceId)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<Any>>() {
                override fun onNext(t: BaseRoboBean<Any>) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
