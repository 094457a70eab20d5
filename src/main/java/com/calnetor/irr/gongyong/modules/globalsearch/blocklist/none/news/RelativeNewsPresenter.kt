/*
 * Loads news results for the current search input and shows them as a card of clickable cells.
 * start issues one request through a search service looked up by ARouter. The response's requestId
 * is stored and copied into every mapped RelativeAnnounceAndNewBean, and the list is handed to the
 * model. The card is then shown, or its box is hidden when no rows came back. A cell click opens
 * the news item through OuterNewsService and records a click track with the same requestId. The
 * more action switches the global search to a news tab.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.news

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.search.main.common.bean.NewsSearchResultBean
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.iia.search.v2.main.SearchMainViewModel
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.RelativeAnnounceAndNewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickListPresenter
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils
import com.calnetor.irr.rrp_api.news.OuterNewsService
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class RelativeNewsPresenter(context: Context, requestCls: Class<IRequestManager>) : BaseBoxClickListPresenter<RelativeAnnounceAndNewBean, RelativeNewsView, RelativeNewsModel>(context, requestCls) {

    /**
     * Looked up on first access; it stays null when no ISearchService is registered, and
     * requestNewsData then returns without requesting.
     */
    private val searchService: ISearchService? by lazy { ARouter.getInstance().navigation(ISearchService::class.java) }

    private var requestId: String? = null

    /**
     * The news request is issued right after the base class has taken the fragment, and each call
     * to start sends a new request.
     */
    override fun start(fragment: ITypeCastFragment?) {
        super.start(fragment)
        requestNewsData()
    }

    override fun onVisible() {

    }

    /**
     * mContext must be a FragmentActivity or the cast throws. setCurTabNews(0) is called on the
     * activity-scoped SearchMainViewModel before switching. The target tab index is 7 for ZuHu
     * accounts and 6 otherwise, and a missing account bean counts as not ZuHu. Nothing happens
     * when there is no fragment.
     */
    override fun onMoreClicked(view: View?) {
        if (mFragment != null) {
            val isZuHuAccount = User.getAccountBean()?.isZuHuAccount ?: false
            val viewModel = ViewModelProvider(mContext as FragmentActivity).get(SearchMainViewModel::class.java)
            viewModel.setCurTabNews(0)
            if (isZuHuAccount) {
                mFragment.goToGlobalSearchTab(7)
            } else {
                mFragment.goToGlobalSearchTab(6)
            }
        }
    }

    override fun onCellClicked(v: View?, bean: RelativeAnnounceAndNewBean?, position: Int) {
        if (bean != null) {
            val newsService = ARouter.getInstance().navigation(OuterNewsService::class.java)
            if (newsService != null) {
                newsService.adaptNewsJump(bean.id, bean.infoUrl, bean.isCopyrightLock)
            }
            // Tracking runs even when no OuterNewsService was found, and it uses the requestId of
            // the latest response.
            SearchTrackUtils.clickComplexTrack(mView.layoutView, bean.id, position, requestId)
        }
    }

    private fun requestNewsData() {
        if (searchService == null) {
            return
        }
        searchService?.getNewsResult(mModel.input, mModel.cellViewCount, 1)
                ?.map {
                    // requestId is stored before the beans are built, so each bean, and later
                    // click tracking, carries the id of this response.
                    requestId = it.requestId
                    if (it.infoNewsSearchResult?.isNotEmpty() == true) {
                        // Null entries are dropped; an empty or missing result list maps to an
                        // empty list rather than an error.
                        it.infoNewsSearchResult?.filterNotNull()
                                ?.map<NewsSearchResultBean.SearchResultDetail.InfoNewsSearchResult?, RelativeAnnounceAndNewBean> { bean ->
                                    RelativeAnnounceAndNewBean().apply {
                                        requestId = this@RelativeNewsPresenter.requestId
                                        isClickEnable = true
                                        id = bean?.nId.toString()
                                        title = bean?.highlightTitle
                                        source = bean?.source
                                        // Only the first highlighted body snippet is kept, and
                                        // getOrNull gives null when the list is empty.
                                        content = bean?.highlightBody?.getOrNull(0)
                                        // A missing publish time shows "--" instead of a formatted
                                        // date.
                                        time = if (bean?.publishtime != null) TimeUtils.getNewsCellDate(bean.publishtime!!) else "--"
                                        infoUrl = bean?.url
                                        isCopyrightLock = bean?.copyrightLock ?: false
                                    }
                                } ?: mutableListOf()
                    } else {
                        mutableListOf<RelativeAnnounceAndNewBean>()
                    }
                }
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.let {
                    // Lifecycle binding is applied only when the context is an
                    // RxAppCompatActivity; for any other context the stream is left unbound.
                    if (mContext is RxAppCompatActivity) {
                        it.compose((mContext as RxAppCompatActivity).bindToLifecycle<List<RelativeAnnounceAndNewBean>>())
                    } else {
                        it
                    }
                }
                ?.subscribe(object : NextErrorObserver<List<RelativeAnnounceAndNewBean>>() {
                    override fun onNext(t: List<RelativeAnnounceAndNewBean>) {
                        // The model is updated before showCard is called, while an empty result
                        // hides the whole box instead of showing an empty card.
                        mModel.setNewsSearchData(t.toMutableList())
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
