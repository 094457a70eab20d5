/*
 * Runs a keyword search for columns and clues and merges both into one row list. search() raises
 * the search number, clears the previous rows and sends the column and clue requests. An answer is
 * dropped unless its number is still the latest, so a slow reply to an older keyword cannot
 * overwrite newer rows. Each answer updates requestResultData and republishes columns followed by
 * clues in searchClueResource, tagged with the number, and checkAllCompleted tells when both
 * halves are in. The follow state of a column is read from the column attention service when rows
 * are built, on refreshColumns and in doFollowAction.
 */
package com.calnetor.iia.search.v2.clue

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.clue.model.ClueSearchMultiModel
import com.calnetor.iia.search.v2.clue.model.ColumnResultModel
import com.calnetor.iia.search.v2.common.beans.ClueItemBean
import com.calnetor.iia.search.v2.common.beans.SearchDataBean
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.Observable

/**
 * The clue search: the columns and the clues that match a keyword, and the follow of a column.
 * A search sends both requests; the list is shown once both have answered.
 */
class ClueSearchViewModel : ViewModel() {

    /** Which requests of a search have answered, and the column ids found. */
    data class RequestResult(
        val clueRequest: Boolean = false,
        val columnRequest: Boolean = false,
        val clueNoResult: Boolean = false,
        val columnIds: String = ""
    )

    /**
     * Looked up through ARouter on first use; when it is null, search only resets its state and
     * publishes nothing.
     */
    private val searchService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }
    /**
     * When null, every column is built as unfollowed, refreshColumns does nothing and
     * doFollowAction reports failure.
     */
    private val columnService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    /** (the search's number, its rows) */
    val searchClueResource = MutableLiveData<Pair<Int, List<MultiItemEntity>?>>()
    /**
     * Reset to an empty RequestResult when each search starts, then merged by answered().
     */
    val requestResultData = MutableLiveData<RequestResult>()

    /**
     * Below 0 means no column is set, and columns and clues are both searched. At 0 or more, the
     * clue search is limited to that column and the column search is skipped.
     */
    private var columnId = -1L
    private var wangPai = false
    /**
     * Raised once per search; each request keeps the value it started with and compares it when it
     * answers.
     */
    private var searchNo = 0
    /**
     * Columns and clues are kept apart so either answer can republish alone; the published list is
     * always columns followed by clues.
     */
    private var columns: List<MultiItemEntity> = emptyList()
    private var clues: List<MultiItemEntity> = emptyList()

    /** Whether the search runs over the trump (wangpai) clues. */
    val searchWangPai: Boolean get() = wangPai

    /** Whether the search runs over all trump clues, not one column's. */
    val searchAllWangPai: Boolean get() = wangPai && columnId < 0

    fun setSearchColumnId(id: Long) {
        columnId = id
    }

    fun setSearchWangPai(isTrump: Boolean) {
        wangPai = isTrump
    }

    /** True when rows belong to the latest search and both of its requests have answered. */
    fun checkAllCompleted(no: Int): Boolean {
        // False before any search has run.
        val result = requestResultData.value ?: return false
        return no == searchNo && result.clueRequest && result.columnRequest
    }

    fun search(input: String) {
        // Pre-increment, so the first search is number 1.
        val no = ++searchNo
        columns = emptyList()
        clues = emptyList()
        // Reset before the service check, so observers see both requests as unanswered even when
        // no request is sent.
        requestResultData.value = RequestResult()
        val service = searchService ?: return
        // One column's clues are searched without columns.
        val columnSearch = if (columnId < 0) {
            // Columns are searched only when no column is set: page 0, 3 hits, highlighted.
            service.getColumnResult(input, 0, 3, true)
        } else {
            // A bean with no hits still counts as a column answer with no rows, so the
            // both-answered check can complete.
            Observable.just(SearchDataBean())
        }
        columnSearch.compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<SearchDataBean<com.calnetor.iia.search.v2.common.beans.ColumnItemBean>?>() {
                override fun onNext(t: SearchDataBean<com.calnetor.iia.search.v2.common.beans.ColumnItemBean>) {
                    // Drops answers that belong to an older search.
                    if (no != searchNo) return
                    val hits = t.hits
                    // The hit's index is stored in the column model.
                    columns = hits.mapIndexed { index, hit ->
                        ClueSearchMultiModel(ColumnResultModel(hit.columnId, hit.columnLogo, highlight(hit.columnName), highlight(hit.columnSummary),
                            columnService?.checkFollowStatus(hit.columnId) ?: false, index, hit.goodsLink).apply { lecturer = hit.lecturer })
                    }
                    // Column ids are joined by commas for searchClueRelationResult; hits with ids
                    // 7 and 12 give "7,12".
                    answered(no, column = true, columnIds = hits.joinToString(",") { it.columnId.toString() })
                }

                override fun onError(e: Throwable) {
                    // A failed column request still counts as answered, with no column rows, so
                    // the list can complete.
                    if (no == searchNo) answered(no, column = true)
                }
            })
        // Clue search: page 0, PAGE_SIZE hits, highlighted, an empty column filter when no column
        // is set, and the trump flag.
        service.getClueResult(input, 0, PAGE_SIZE, true, if (columnId < 0) "" else columnId.toString(), wangPai)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(clueObserver(no, relation = false))
    }

    /** The clues of the columns found, shown when the keyword found no clue. */
    fun searchClueRelationResult(columnIds: String) {
        // With no column ids there is nothing to relate, and all state is left unchanged.
        if (columnIds.isEmpty()) return
        // Tagged with the current search number, so the answer is dropped if a new search starts
        // first.
        searchService?.getClueRelationResult(columnIds, 0, PAGE_SIZE)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(clueObserver(searchNo, relation = true))
    }

    private fun clueObserver(no: Int, relation: Boolean) = object : NextErrorObserver<SearchDataBean<ClueItemBean>?>() {
        override fun onNext(t: SearchDataBean<ClueItemBean>) {
            if (no != searchNo) return
            clues = t.hits.map { ClueSearchMultiModel(toModel(it)) }
            // Relation clues replace the clues and republish without touching requestResultData. A
            // first-round clue answer sets clueNoResult, which is true when it has zero hits.
            if (relation) publish(no) else answered(no, clue = true, clueNoResult = clues.isEmpty())
        }

        override fun onError(e: Throwable) {
            // A failed relation request is ignored and the earlier clues stay; a failed
            // first-round request counts as answered with no result.
            if (no == searchNo && !relation) answered(no, clue = true, clueNoResult = true)
        }
    }

    /**
     * Flags are merged with OR, so the two answers give the same final state in either order.
     * clueNoResult changes only on a clue answer, and columnIds only when ids are passed.
     */
    private fun answered(no: Int, clue: Boolean = false, column: Boolean = false, clueNoResult: Boolean = false, columnIds: String? = null) {
        val old = requestResultData.value ?: RequestResult()
        requestResultData.value = old.copy(
            clueRequest = old.clueRequest || clue,
            columnRequest = old.columnRequest || column,
            clueNoResult = if (clue) clueNoResult else old.clueNoResult,
            columnIds = columnIds ?: old.columnIds
        )
        // Publishes on each answer, so the screen may get a partial list; checkAllCompleted tells
        // whether it is final.
        publish(no)
    }

    private fun publish(no: Int) {
        searchClueResource.value = no to (columns + clues)
    }

    /** Reads the follow state of the columns shown again (it may change on other pages). */
    fun refreshColumns() {
        val service = columnService ?: return
        var changed = false
        columns.forEach { row ->
            val column = (row as ClueSearchMultiModel).t as ColumnResultModel
            val follow = service.checkFollowStatus(column.columnId)
            if (follow != column.isFollow) {
                // The shared model is changed in place; the list is republished, under the current
                // search number, only when at least one state changed.
                column.isFollow = follow
                changed = true
            }
        }
        if (changed) publish(searchNo)
    }

    /** Follows the column, or unfollows it when followed; done(columnId, whether it succeeded). */
    fun doFollowAction(columnId: Long, done: (Long, Boolean) -> Unit) {
        val service = columnService
        if (service == null) {
            done(columnId, false)
            return
        }
        // Reads the current follow state to choose the call, so a followed column is unfollowed
        // and any other is followed.
        val request = if (service.checkFollowStatus(columnId)) service.removeFollow(columnId) else service.addFollow(columnId)
        request.compose(RxJavaUtils.observableIoToMain()).subscribe(object : NextErrorObserver<Boolean>() {
            // The service's boolean is passed on as the success flag.
            override fun onNext(t: Boolean) = done(columnId, t)
            override fun onError(e: Throwable) = done(columnId, false)
        })
    }

    /** Turns on the push of a column just followed. */
    fun doPushAction(columnId: Long) {
        columnService?.changePushStateWithOnly(listOf(columnId), true)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Splits the targets by type: type 1 goes to stocks, and every other type, null included, goes
     * to keywords. Each pair holds the name with its em tags removed and a model carrying the
     * highlighted name.
     */
    private fun toModel(bean: ClueItemBean): ClueResultModel {
        val stocks = mutableListOf<Pair<String, ClueResultModel.TargetModel>>()
        val keywords = mutableListOf<Pair<String, ClueResultModel.TargetModel>>()
        bean.targetList?.forEach {
            val pair = HighlightTextUtils.removeEmTags(it.targetName) to
                    ClueResultModel.TargetModel(it.tag, it.type, it.targetId ?: "", highlight(it.targetName))
            if (it.type == 1) stocks.add(pair) else keywords.add(pair)
        }
        return ClueResultModel(bean.feedId, highlight(bean.feedTitle), highlight(bean.feedSummary), bean.feedImageUrl,
            stocks, keywords, bean.columnName, TimeUtils.formatDateByCompareNow(bean.feedPublishTime), bean.articleId)
    }

    /**
     * Null text becomes empty before highlighting; the em-tagged parts are coloured with color_R7.
     */
    private fun highlight(text: String?): CharSequence =
        HighlightTextUtils.highlightEmTagText(text.orEmpty(), ContextCompat.getColor(Utils.getContext(), R.color.color_R7))

    private companion object {
        // Page size of both the clue request and the relation request.
        const val PAGE_SIZE = 20
    }
}
