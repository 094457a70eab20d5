/*
 * Runs the news tab's search summary. It fires two searches at once for the keyword, one for news
 * and one for big-V posts, and zips their results into a single list of display cells for the page
 * view. Paging through startRequest is not used, so results come only from doSearch. The
 * subscription flag shown in the top tip cell comes from the fixed-news list or from the
 * ARouter-provided subscribe service. doSubscribe writes keyword subscriptions back to that same
 * service.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news.v2

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.news.common.bean.SearchNewsCombineBean
import com.calnetor.iia.news.common.net.Request
import com.calnetor.iia.news.custom.FixedNewsHelper
import com.calnetor.iia.news.search.common.ISearchBean
import com.calnetor.iia.news.search.common.beans.DividerCellBean
import com.calnetor.iia.news.search.common.beans.HeaderCellBean
import com.calnetor.iia.news.search.common.beans.MoreCellBean
import com.calnetor.iia.news.search.common.beans.NewsCellBean
import com.calnetor.iia.news.search.common.beans.TopTipsCellBean
import com.calnetor.iia.news.search.common.beans.VSaidCellBean
import com.calnetor.irr.rrp_api.news.INewsSubscribeService
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

class NewsSearchPresenter(
    context: Context,
    view: IPageContract.IPageView<ISearchBean>,
    lifecycleTransformer: LifecycleTransformer<Any>
) : BasePagePresenter<ISearchBean>(context, view, lifecycleTransformer) {

    private val request = Request()

    /**
     * navigation may return null when no implementation is registered, so every use goes through a
     * null check or a safe call.
     */
    private val newsSubscribeService by lazy {
        ARouter.getInstance().navigation(INewsSubscribeService::class.java)
    }

    override fun start() {
        startRequest(curPage, pageSize)
    }

    /**
     * The body is empty, so start() triggers no load; results arrive only through doSearch.
     */
    override fun startRequest(curPage: Int, pageSize: Int) {
    }

    fun doSearch(input: CharSequence) {
        mPageView.showLoading()

        // Both requests ask for page 1 with 3 items; they differ only in the last argument, which
        // is null here and 1 for the big-V request.
        val newsOb = request.searchNewsInfoRequest(
            input.toString(),
            1,
            3,
            null
        )

        val bigVSaysOb = request.searchNewsInfoRequest(
            input.toString(),
            1,
            3,
            1
        )

        // zip emits once both requests have returned. A failure in either one fails the whole
        // search and reaches doError. A response whose code is not 1 leaves its section null, so
        // that section is simply left out.
        Observable.zip(newsOb, bigVSaysOb,
            BiFunction<SearchNewsBean, SearchNewsBean, SearchNewsCombineBean> { t1, t2 ->

                val bean = SearchNewsCombineBean()

                if (t1.code == 1) {
                    t1.searchResultDetail?.let { bean.newsBean = it.searchNewsResult }
                }
                if (t2.code == 1) {
                    t2.searchResultDetail?.let { bean.vSaidBean = it.searchNewsResult }
                }
                bean
            })
            .compose(lifecycleTransformer as ObservableTransformer<SearchNewsCombineBean, SearchNewsCombineBean>)
            .map { combineBean ->
                val list = ArrayList<ISearchBean>(6)

                val newsHit = combineBean.newsBean
                val vSayHit = combineBean.vSaidBean

                // Uses the server's total count, not the size of the returned list, to decide
                // whether a section exists.
                val hasNews = newsHit != null && (newsHit.count > 0)
                val hasSay = vSayHit != null && (vSayHit.count > 0)

                // The top tip appears only when at least one section has hits. The fixed-news list
                // is checked first, and the service is asked only if the keyword is not already
                // marked as subscribed.
                if (hasNews || hasSay) {
                    var isSub = false
                    val fixedNewsList = FixedNewsHelper.getFixedNewsList()
                    if (!CollectionUtils.isEmpty(fixedNewsList)) {
                        isSub = fixedNewsList.contains(input.toString())
                    }
                    if (!isSub && newsSubscribeService != null) {
                        isSub = newsSubscribeService!!.contains(input.toString())
                    }
                    list.add(TopTipsCellBean(input, isSub))
                }

                if (hasNews) {
                    val newsList = newsHit!!.searchNewsItemList
                    list.add(DividerCellBean())
                    list.add(HeaderCellBean("资讯"))
                    // Shows at most 3 items; for example, a count of 10 with 3 returned items
                    // gives 3 cells plus a "资讯" more cell.
                    for (i in 0 until Math.min(newsList.size, 3)) {
                        val bean = newsList[i]
                        // A null rNewsId throws inside map, which sends the whole search to
                        // doError.
                        val cellBean = NewsCellBean(bean.rNewsId!!)
                        cellBean.setInfoUrl(bean.url)
                        cellBean.setCopyrightLock(bean.isCopyrightLock)
                        cellBean.setTitle(bean.highlightTitle)
                        if (!CollectionUtils.isEmpty(bean.highlightBody)) {
                            // Only the first highlight fragment is shown; an empty highlight list
                            // shows "--" instead.
                            cellBean.setContent(bean.highlightBody[0] as String)
                        } else {
                            cellBean.setContent("--")
                        }
                        cellBean.setBottomLeft(bean.source)
                        bean.publishTime?.let {
                            cellBean.setBottomRight(TimeUtils.getDayFromTodayString(it, true))
                        }
                        list.add(cellBean)
                    }

                    // A count of 4 or more adds the more cell even if fewer than 4 items came
                    // back.
                    if (newsHit.count > 3) {
                        list.add(MoreCellBean("资讯"))
                    }
                }

                if (hasSay) {
                    val newsList = vSayHit!!.searchNewsItemList
                    list.add(DividerCellBean())
                    list.add(HeaderCellBean("大V说"))
                    for (i in 0 until Math.min(newsList.size, 3)) {
                        val bean = newsList[i]
                        // Built like the news cells, but it also carries the big-V photo and shows
                        // bigVName where news shows the source.
                        val cellBean = VSaidCellBean(bean.rNewsId!!, bean.bigVPhoto)
                        cellBean.setInfoUrl(bean.url)
                        cellBean.setCopyrightLock(bean.isCopyrightLock)
                        cellBean.setTitle(bean.highlightTitle)
                        if (!CollectionUtils.isEmpty(bean.highlightBody)) {
                            cellBean.setContent(bean.highlightBody[0] as String)
                        } else {
                            cellBean.setContent("--")
                        }
                        cellBean.setBottomLeft(bean.bigVName)
                        bean.publishTime?.let {
                            cellBean.setBottomRight(TimeUtils.getDayFromTodayString(it, true))
                        }
                        list.add(cellBean)
                    }

                    if (vSayHit.count > 3) {
                        list.add(MoreCellBean("大V说"))
                    }
                }
                // When neither section has hits the list is empty and contains no tip cell.
                list
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : BaseNetObserver<List<ISearchBean>>() {
                // The list is set even when empty, and onNoDataFail is reported afterwards.
                override fun doNext(list: List<ISearchBean>) {
                    mPageView.hideLoading()
                    mPageView.setList(list)
                    if (CollectionUtils.isEmpty(list)) {
                        mPageView.onNoDataFail()
                    }
                }

                override fun doError(e: Throwable) {
                    mPageView.onNetFail(e)
                }

                override fun doComplete() {

                }
            })
    }

    fun doSubscribe(keyword: CharSequence, operateStatus: Boolean) {
        // Fixed-news keywords are never added or removed, whatever operateStatus says.
        if (FixedNewsHelper.isFixedNews(keyword.toString())) {
            return
        }

        val newsName = keyword.toString()
        // true subscribes the keyword and false unsubscribes it; nothing happens if the service is
        // null.
        if (operateStatus) {
            newsSubscribeService?.add(newsName)
        } else {
            newsSubscribeService?.delete(newsName)
        }
    }

    override fun onDestroy() {

    }
}
