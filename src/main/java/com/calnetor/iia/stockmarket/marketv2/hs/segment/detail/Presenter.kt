/*
 * Polls a sorted list of market segments on a market timer and hands the mapped cells to the page
 * view. start() shows loading only while the view's list is empty and cancels any earlier poll
 * through stop(). It then calls startRequest on every tick of MarketTime.marketInterval(). The
 * public fields type, sortKey and sortType are read on each request, so a change takes effect at
 * the next tick. mMaxSize keeps the total size reported by the server and is read back through
 * getTotalCount().
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.content.Context

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.MarketTime
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.HsMarketSegmentSortNetBean
import com.trello.rxlifecycle3.LifecycleTransformer

import io.reactivex.ObservableTransformer
import io.reactivex.observers.DisposableObserver

class Presenter(context: Context,
                view: IPageContract.IPageView<Model.CellBean?>,
                transformer: LifecycleTransformer<Any>)
    : BasePagePresenter<Model.CellBean?>(context, view, transformer) {
    private val request = Request()
    /**
     * Holds the running timer subscription so that stop() can cancel it before a new poll starts.
     */
    private var mDisposable: DisposableObserver<Long>? = null

    public var beginPosition = 0

    // 板块类型
    public var type = "industry"

    // 排序字段
    public var sortKey = "chgPct"

    // 升降序
    public var sortType = "down"

    override fun start() {
        if (CollectionUtils.isEmpty(mPageView.list)) {
            mPageView.showLoading()
        }
        stop()
        mDisposable = MarketTime.marketInterval()
                .subscribeWith(object : NextObserver<Long>() {
                    override fun onNext(t: Long) {
                        startRequest(curPage, pageSize)
                    }
                })
                as DisposableObserver<Long>?;

    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        request()
    }

    fun getTotalCount(): Int {
        return mMaxSize
    }

    private fun request() {
        // Every page up to the current one is fetched again from the start: with curPage 3 and
        // pageSize 20, beginPosition is 40 and the last two arguments become 0 and 60.
        beginPosition = if (curPage == 1) 0 else (curPage - 1) * pageSize
        request.fetchHsSegmentSort(type, reformParam(sortKey), sortType, 0, pageSize + beginPosition)
                .map { netBean ->
                    if (netBean.code == 1 && netBean.data != null && netBean.data.list != null) {
                        mMaxSize = netBean.data.size
                        val list: MutableList<HsMarketSegmentSortNetBean.ListBean> = netBean.data.list
                        return@map Model.setModel(list);
                    } else {
                        return@map null
                    }
                }
                .compose(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as ObservableTransformer<List<Model.CellBean>?, List<Model.CellBean>>)
                .subscribe(object : DisposableObserver<List<Model.CellBean>>() {
                    override fun onNext(bean: List<Model.CellBean>) {
                        // Hiding the loading first clears the spinner that start() shows for an
                        // empty list.
                        mPageView.hideLoading()
                        mPageView.list = onSuccess(null, bean, mMaxSize)
                    }

                    override fun onError(e: Throwable) {
                        // Failures go to the page view, and the timer keeps ticking because that
                        // subscription is separate from this one.
                        mPageView.onNetFail(e)
                    }

                    override fun onComplete() {

                    }

                })

    }

    private fun reformParam(sortType: String): String {
        // Translates the client key "chgPct" to "changePct" for the request; every other key
        // passes through unchanged.
        return if (sortType == "chgPct") "changePct" else sortType
    }

    override fun onDestroy() {
    }

    fun stop() {
        // Disposes only a subscription that is still live and always clears the reference, so a
        // second call does nothing.
        if (mDisposable != null && !mDisposable!!.isDisposed()) {
            mDisposable?.dispose()
        }
        mDisposable = null;
    }
}
