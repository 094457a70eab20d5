/*
 * Builds the video search's rows in viewModelScope. One coroutine asks the routed search service
 * for up to four lives and then for one page of videos, each call on Dispatchers.IO. It then sets
 * the combined list on resultResource back on the main thread. Each new search cancels the one
 * still running, so a slower, older keyword cannot overwrite newer rows. Live reminders are booked
 * or cancelled through a Retrofit api created by ApiServiceGenerator, and no result is returned.
 */
package com.calnetor.iia.search.v2.video

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.common.info.SearchSectionInfo
import com.calnetor.iia.search.v2.common.info.video.LiveItemInfo
import com.calnetor.iia.search.v2.common.info.video.VideoItemInfo
import com.calnetor.iia.search.v2.common.network.IApiService
import com.calnetor.iia.search.v2.common.router.ISearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The video search: the lives, then the videos that match a keyword.
 */
class VideoSearchViewModel : ViewModel() {

    /**
     * Null when no provider is routed; doSearch then returns without searching.
     */
    private val searchService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }
    private val api by lazy { ApiServiceGenerator.createService(IApiService::class.java) }

    /** The rows found; empty when nothing (or no answer) came. */
    val resultResource = MutableLiveData<List<MultiItemEntity>?>()

    /**
     * The search in flight, kept so the next doSearch can cancel it before it sets stale rows.
     */
    private var searchJob: Job? = null

    fun doSearch(input: String) {
        val service = searchService ?: return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = mutableListOf<MultiItemEntity>()
            // A thrown error or a null answer becomes an empty list, so a failed live request
            // still lets the videos load.
            val lives = withContext(Dispatchers.IO) { runCatching { service.fetchLiveInfos(input, 4) }.getOrNull() }?.lives.orEmpty()
            if (lives.isNotEmpty()) {
                result.add(SearchSectionInfo("直播"))
                lives.forEach {
                    result.add(LiveItemInfo(it.liveId, it.title, it.coverUrl, it.liveUrl,
                        TimeUtils.formatDateByCompareNow(it.startTime), it.status, it.booked))
                }
            }
            // Asks page 0 with PAGE_SIZE rows, highlighting on and onlyVideo true. A failure again
            // gives an empty list.
            val videos = withContext(Dispatchers.IO) { runCatching { service.fetchVideoInfos(input, 0, PAGE_SIZE, true, null, true) }.getOrNull() }?.hits.orEmpty()
            if (videos.isNotEmpty()) {
                result.add(SearchSectionInfo("视频"))
                videos.forEach { bean ->
                    val targets = bean.targetList.orEmpty().map {
                        // The em tags are stripped from the target name both for the shown text
                        // and inside the TargetModel.
                        Pair(HighlightTextUtils.removeEmTags(it.targetName), ClueResultModel.TargetModel(it.tag, it.type, it.targetId ?: "", HighlightTextUtils.removeEmTags(it.targetName)))
                    }
                    // The title keeps its matched words highlighted in color_R7. The targets are
                    // split by type: those whose type is not 1 go first, those of type 1 second.
                    result.add(VideoItemInfo(bean.feedId, bean.columnId,
                        HighlightTextUtils.highlightEmTagText(bean.feedTitle, ContextCompat.getColor(Utils.getContext(), R.color.color_R7)),
                        TimeUtils.formatDateByCompareNow(bean.feedPublishTime), bean.columnName, bean.feedImageUrl,
                        targets.filter { it.second.type != 1 }, targets.filter { it.second.type == 1 }))
                }
            }
            // Set even when empty, so the page learns that the search finished with nothing. If
            // both requests fail, this is an empty list.
            resultResource.value = result
        }
    }

    /** Books the reminder of a live. */
    fun onSubscribe(liveId: Long?) = subscribe(liveId, true)

    fun cancelSubscribe(liveId: Long?) = subscribe(liveId, false)

    private fun subscribe(liveId: Long?, book: Boolean) {
        // A null id leaves the reminder unchanged.
        liveId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are swallowed and nothing is reported back, so the list's booked state is
            // not changed here.
            runCatching { api.subscribeLive(CommonConfig.rrpMammonSubUrl, liveId, book) }
        }
    }

    private companion object {
        /**
         * The number of videos asked for per search; doSearch only ever requests page 0.
         */
        const val PAGE_SIZE = 20
    }
}
