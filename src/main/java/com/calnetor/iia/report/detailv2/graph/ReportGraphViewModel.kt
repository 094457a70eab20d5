/*
 * Loads all charts of one report in a single request and tracks which of them are favorites.
 * startRequest fills graphListResource and the page state, then starts refetchFavoriteStatus,
 * which reads that list. doFavorite flips one chart and changes favoriteIds only after the server
 * reports success. The screen observes favoriteStatusResource and calls checkFavoriteStatus for
 * each chart to redraw.
 */
package com.calnetor.iia.report.detailv2.graph

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.FavoriteRequestBean
import com.calnetor.iia.report.common.bean.ReportGraphListBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable

/**
 * The charts of one report, all in one page, and which of them are in the user's favorites.
 * favoriteStatusResource posts the adapter position of a chart whose state changed, or -1 when
 * all may have.
 */
class ReportGraphViewModel(private val reportId: Long) : BasePageViewModel<ReportGraphListBean.GraphItemBean>() {

    private val apiService by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }
    /**
     * Ids of favorite charts, the only thing checkFavoriteStatus reads; refetch refills it in full
     * and doFavorite changes one id at a time.
     */
    private val favoriteIds = mutableSetOf<Long>()

    val graphListResource = MutableLiveData<List<ReportGraphListBean.GraphItemBean>?>()
    val favoriteStatusResource = MutableLiveData<Int?>()

    override fun startRequest(page: Int) {
        apiService.fetchReportGraphList(CommonConfig.INSTANCE.adventureSubUrl, reportId)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<ReportGraphListBean>>() {
                override fun onNext(t: BaseRoboBean<ReportGraphListBean>) {
                    // A null data or list counts as empty.
                    val list = t.data?.list ?: listOf()
                    graphListResource.value = list
                    // Passing the list size as the total marks this single response as the whole
                    // list.
                    if (list.isEmpty()) onNoData() else onNewDataList(list, list.size)
                    // Must follow the assignment above, because refetch reads the list from
                    // graphListResource.
                    refetchFavoriteStatus()
                }

                override fun onError(e: Throwable) {
                    // A null value tells observers that the load failed, unlike an empty list.
                    graphListResource.value = null
                    onFail()
                }
            })
    }

    fun checkFavoriteStatus(id: Long): Boolean = favoriteIds.contains(id)

    /** Asks the server again whether each chart is a favorite. */
    fun refetchFavoriteStatus() {
        // Does nothing until a list has loaded.
        val ids = graphListResource.value?.map { it.id } ?: return
        // concatMap asks about one chart at a time, in list order, and toList waits for every
        // answer, so favoriteIds changes only when all requests succeed. An empty list clears the
        // set.
        Observable.fromIterable(ids)
            .concatMap { id ->
                apiService.fetchFavoriteStatus(CommonConfig.INSTANCE.adventureSubUrl, id, FAVORITE_TYPE_GRAPH)
                    .map { id to (it.data == true) }
            }
            .toList()
            .toObservable()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<Pair<Long, Boolean>>>() {
                override fun onNext(t: List<Pair<Long, Boolean>>) {
                    favoriteIds.clear()
                    // Replaces the set with the ids the server answered true for.
                    favoriteIds.addAll(t.filter { it.second }.map { it.first })
                    // -1 tells the screen to redraw every chart.
                    favoriteStatusResource.value = -1
                }

                // If any request fails, the previous favorite set stays as it was.
                override fun onError(e: Throwable) {
                }
            })
    }

    /** Adds the chart to the favorites, or removes it when it is one. */
    fun doFavorite(id: Long) {
        // The state at call time chooses delete or add and also chooses the matching update below.
        val favorite = checkFavoriteStatus(id)
        val call = if (favorite) {
            // Server code 1 counts as success; any other code maps to false.
            apiService.deleteFavorite(CommonConfig.INSTANCE.adventureSubUrl, FAVORITE_TYPE_GRAPH, id).map { it.code == 1 }
        } else {
            apiService.addFavorite(CommonConfig.INSTANCE.adventureSubUrl, FavoriteRequestBean(id, FAVORITE_TYPE_GRAPH)).map { it.code == 1 }
        }
        call.compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // On failure the set is left alone and nothing is posted.
                    if (!t) return
                    if (favorite) favoriteIds.remove(id) else favoriteIds.add(id)
                    // Posts the chart's position, for example 2 for the third chart; -1 when the
                    // id is not in the list or no list is loaded.
                    favoriteStatusResource.value = graphListResource.value?.indexOfFirst { it.id == id } ?: -1
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * The preview model imports this value, so both models ask about the same favorite type.
     */
    companion object {
        /** The favorite type of a report's chart. */
        const val FAVORITE_TYPE_GRAPH = 2
    }
}
