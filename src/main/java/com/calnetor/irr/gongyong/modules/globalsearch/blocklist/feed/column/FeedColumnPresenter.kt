/*
 * Drives the column block of the search results. On start it queries the search service with the
 * model's input and maps each hit into a FeedColumnViewBean with a highlighted name and summary
 * and the current follow status. It then stores the list on the model, shows the card when the
 * list has entries and hides the box view when it is empty. On becoming visible again, it
 * refreshes the stored list's follow flags from the follow service before redrawing. A cell click
 * opens the column through ColumnService and sends two click tracking events carrying the last
 * request id.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.column

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.HighlightTextUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedColumnViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils
import com.calnetor.irr.rrp_api.feed.column.ColumnService
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class FeedColumnPresenter(context: Context, requestCls: Class<IRequestManager>) : BaseBoxClickListPresenter<FeedColumnViewBean, FeedColumnView, FeedColumnModel>(context, requestCls){

    /**
     * Request id of the latest column search response, written inside the map step and copied into
     * each bean and both click tracking calls; null until a response arrives.
     */
    private var requestId: String? = null

    /**
     * Resolved through ARouter on first use and may be null, in which case requestColumnData
     * issues no request at all.
     */
    private val searchService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }

    /**
     * Also looked up lazily; wherever it is null, every follow status falls back to false.
     */
    private val columnFollowService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    override fun start(fragment: ITypeCastFragment) {
        super.start(fragment)
        requestColumnData()
    }

    override fun onVisible() {
        // Does nothing until a response has stored a list, so becoming visible before the first
        // result leaves the box untouched; re-reading each follow flag here lets the cards show
        // the current status when redrawn.
        mModel.columnList?.let { list ->
            list.forEach { item ->
                item.isFollow = columnFollowService?.checkFollowStatus(item.columnId)?:false
            }
            if (list.isNotEmpty()) {
                showCard()
            } else {
                mView.boxView.visibility = View.GONE
            }
        }
    }

    override fun onMoreClicked(view: View?) {

    }

    override fun onCellClicked(v: View?, obj: FeedColumnViewBean?, position: Int) {
        obj?.let {
            // The lecturer id is read null-safely, so a bean without a lecturer still jumps,
            // passing a null lecturer id.
            ARouter.getInstance().navigation(ColumnService::class.java)?.onColumnJump(obj.lecturer?.lecturerId, obj.columnId, obj.goodsLink)
            SearchTrackUtils.clickComplexTrack(mView.layoutView, obj.columnId.toString(), position, requestId)
            SearchTrackUtils.clickComplexFeedTrack(mView.layoutView, obj.columnId.toString(), requestId)
        }
    }

    private fun requestColumnData() {
        searchService?.getColumnResult(mModel.input, 0, 1, null)
            ?.map { columnResult ->
                requestId = columnResult.requestId
                columnResult.hits.map { hit ->
                    FeedColumnViewBean(hit.columnId, hit.columnLogo, formatHighlightText(hit.columnName)
                        , formatHighlightText(hit.columnSummary), columnFollowService?.checkFollowStatus(hit.columnId)?:false, hit.goodsLink).apply {
                        // Read after the assignment above within the same map call, so every bean
                        // of one response carries that response's request id.
                        this.requestId = this@FeedColumnPresenter.requestId
                        this.lecturer = hit.lecturer
                    }
                }
            }
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.let {
                // Tie the request to the hosting activity's lifecycle when possible
                if (mContext is RxAppCompatActivity) {
                    it.compose((mContext as RxAppCompatActivity).bindToLifecycle<List<FeedColumnViewBean>>())
                } else {
                    it
                }
            }?.subscribe(object : NextErrorObserver<List<FeedColumnViewBean>>() {
                override fun onNext(t: List<FeedColumnViewBean>) {
                    mModel.columnList = t.toMutableList()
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

    /**
     * Resolves the color resource against mContext on each call and hands it to HighlightTextUtils
     * together with the raw text.
     */
    private fun formatHighlightText(source: CharSequence): CharSequence {
        return HighlightTextUtils.highlightEmTagText(source, ContextCompat.getColor(mContext, R.color.color_R7))
    }
}
