/*
 * Tracks which charts in the preview are favorites, using the same calls and favorite type as
 * ReportGraphViewModel. fetchFavoriteStatus replaces the whole set from the server, and doFavorite
 * flips one chart once the server agrees. Both post true, after which the screen rereads
 * checkFavoriteStatus.
 */
package com.calnetor.iia.report.detailv2.graph.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.FavoriteRequestBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.detailv2.graph.ReportGraphViewModel.Companion.FAVORITE_TYPE_GRAPH
import io.reactivex.Observable

/**
 * Which of the previewed charts are in the user's favorites; favoriteStatusResource posts true
 * when that changed.
 */
class ReportGraphPreviewViewModel : ViewModel() {

    private val apiService by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }
    /**
     * Changed only in the onNext callbacks below.
     */
    private val favoriteIds = mutableSetOf<Long>()

    val favoriteStatusResource = MutableLiveData<Boolean?>()

    fun checkFavoriteStatus(id: Long): Boolean = favoriteIds.contains(id)

    fun fetchFavoriteStatus(ids: List<Long>) {
        // One request per id, in order; the set changes only when all of them succeed. An empty
        // ids list clears the set and still posts true.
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
                    favoriteIds.addAll(t.filter { it.second }.map { it.first })
                    // The true value carries no detail, so the screen must recheck every shown
                    // chart.
                    favoriteStatusResource.value = true
                }

                // A failed request leaves the previous set in place.
                override fun onError(e: Throwable) {
                }
            })
    }

    /** Adds the chart to the favorites, or removes it when it is one. */
    fun doFavorite(id: Long) {
        // The state at call time chooses delete or add and also chooses the matching update below.
        val favorite = checkFavoriteStatus(id)
        val call = if (favorite) {
            // Server code 1 counts as success.
            apiService.deleteFavorite(CommonConfig.INSTANCE.adventureSubUrl, FAVORITE_TYPE_GRAPH, id).map { it.code == 1 }
        } else {
            apiService.addFavorite(CommonConfig.INSTANCE.adventureSubUrl, FavoriteRequestBean(id, FAVORITE_TYPE_GRAPH)).map { it.code == 1 }
        }
        call.compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // Nothing is posted on failure, so the screen keeps showing the old state.
                    if (!t) return
                    if (favorite) favoriteIds.remove(id) else favoriteIds.add(id)
                    favoriteStatusResource.value = true
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
