/*
 * Loads feed clue search results for the current input and turns them into cells for the global
 * search box. start runs the base setup and then requestClueData. requestClueData asks the routed
 * search service for as many hits as the model's cell count, maps each hit into a FeedClueViewBean
 * with highlighted text, and delivers the list through RxJavaUtils.observableIoToMain. The
 * requestId from the latest response is kept in a field and reused by the click tracking in
 * onCellClicked. The list is stored in the model, and the card is shown only when at least one
 * cell came back; otherwise the box view is hidden.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.clue

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedClueViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class FeedCluePresenter(context: Context, requestCls: Class<IRequestManager>) : BaseBoxClickListPresenter<FeedClueViewBean, FeedClueView, FeedClueModel>(context, requestCls) {
    /**
     * Resolved through ARouter on first use. When it is null, requestClueData makes no request.
     */
    private val searchService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }
    /**
     * Set from each response before its cells are built, copied into every cell, and passed to
     * click tracking. It stays null until the first response is mapped.
     */
    private var requestId: String? = null

    override fun start(fragment: ITypeCastFragment?) {
        super.start(fragment)
        // The request is issued on every start call, right after the base start has run.
        requestClueData()
    }

    override fun onMoreClicked(view: View?) {
        mFragment?.goToGlobalSearchTab(1)
    }

    override fun onCellClicked(v: View?, obj: FeedClueViewBean?, position: Int) {
        // A null cell does nothing. Otherwise it opens the feed detail route with the clue id and
        // a count of 0, then records both click tracks with the cell position and the current
        // requestId.
        if (obj != null) {
            ARouter.getInstance()
                .build("/feed/detail")
                .withLong("id", obj.clueId)
                .withLong("count", 0L)
                .navigation()
            SearchTrackUtils.clickComplexTrack(mView.layoutView, obj.clueId.toString(), position, requestId)
            SearchTrackUtils.clickComplexFeedTrack(mView.layoutView, obj.clueId.toString(), requestId)
        }
    }

    private fun requestClueData() {
        searchService?.let { service ->
            val clueResult = service.getClueResult(mModel.input, 0, mModel.getCellViewCount(), null, "", false)
            // The mapping and subscription happen only when getClueResult returns non-null; a null
            // result skips the whole chain.
            clueResult?.map { searchDataBean ->
                requestId = searchDataBean.requestId
                val clueList = searchDataBean.hits

                clueList.map { clueBean ->
                    val keywordList = ArrayList<Pair<String, FeedClueViewBean.TargetViewBean>>()
                    val stockList = ArrayList<Pair<String, FeedClueViewBean.TargetViewBean>>()

                    // Only targets of type 1 become stock entries. Each pair holds the name with
                    // em tags removed, which is used on click, and a bean with the highlighted
                    // name for display. A null targetId becomes an empty string, and keywordList
                    // is passed on empty.
                    if (clueBean.targetList != null && clueBean.targetList.isNotEmpty()) {
                        for (targetBean in clueBean.targetList) {
                            if (targetBean.type == 1) {
                                stockList.add(Pair(HighlightTextUtils.removeEmTags(targetBean.targetName),
                                        FeedClueViewBean.TargetViewBean(targetBean.tag, targetBean.type, targetBean.targetId
                                                ?: "", formatHighlightText(targetBean.targetName))))
                            }
                        }
                    }
                    return@map FeedClueViewBean(clueBean.feedId, formatHighlightText(clueBean.feedTitle), formatHighlightText(clueBean.feedSummary), clueBean.feedImageUrl,
                            stockList, keywordList, clueBean.columnLogo, clueBean.columnName,
                            TimeUtils.formatDateByCompareNow(clueBean.feedPublishTime), clueBean.contentType).apply {
                        // Each cell carries the requestId of the response it came from, which
                        // FeedClueView puts into the cell's tracking info.
                        this.requestId = this@FeedCluePresenter.requestId
                    }
                }
            }?.compose(RxJavaUtils.observableIoToMain())?.let {clueDataObservable ->
                val boundObservable = if (mContext is RxAppCompatActivity) clueDataObservable.compose((mContext as RxAppCompatActivity).bindUntilEvent<List<FeedClueViewBean>>(ActivityEvent.DESTROY)) else clueDataObservable
                boundObservable.subscribe(object : NextErrorObserver<List<FeedClueViewBean>>() {
                    override fun onNext(t: List<FeedClueViewBean>) {
                        // The list is stored even when empty, replacing any earlier result.
                        mModel.clueSearchData = t.toMutableList()
                        if (t.isNotEmpty()) {
                            showCard()
                        } else {
                            mView.boxView.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
            }
        }
    }

    /**
     * Turns em-tagged text into text highlighted with R.color.color_R7; this is used for titles,
     * summaries and stock names.
     */
    private fun formatHighlightText(text: CharSequence?): CharSequence {
        return HighlightTextUtils.highlightEmTagText(text, ContextCompat.getColor(mContext, R.color.color_R7))
    }

    override fun onVisible() {}
}
