/*
 * Drives a polled, paged list of theme hot-track cells. It observes viewModel.options, a triple of
 * topic, sortKey and sortType, and restarts from page 1 whenever any part changes. start()
 * replaces the running MarketTime.marketInterval subscription, and every tick re-fetches all rows
 * up to the current page. Each response is mapped through Model.setModel, delivered on the main
 * thread and bound to the lifecycle transformer before it reaches the page view. stop() cancels
 * the polling, and onDestroy does nothing.
 */
package com.calnetor.iia.stockmarket.theme.track

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.MarketTime
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.theme.track.bean.Model
import com.trello.rxlifecycle3.LifecycleTransformer

import io.reactivex.ObservableTransformer
import io.reactivex.observers.DisposableObserver

class Presenter(context: Context, view: IPageContract.IPageView<Model.CellBean>, val viewModel: ThemeHotTrackListViewModel,
                transformer: LifecycleTransformer<Any>) : BasePagePresenter<Model.CellBean>(context, view, transformer) {

    /**
     * Holds the polling subscription created in start() so that stop() can cancel it before a new
     * one begins.
     */
    private var mDisposable: DisposableObserver<Long>? = null
    /**
     * Returns mMaxSize, which request() sets to the number of rows in the last successful
     * response.
     */
    val totalCount: Int
        get() = mMaxSize

    var beginPosition: Int = 0

    var topic: String?= null
    var sortKey: String?= null
    var sortType: String?= null

    /**
     * Options are only observed when the context is a LifecycleOwner; otherwise, changing the
     * options never calls start().
     */
    init {
        if (context is LifecycleOwner) {
            viewModel.options.observe(context, Observer {
                // The triple is compared field by field, so re-emitting identical options does not
                // reset the page or restart polling.
                if (topic != it.first || sortKey != it.second
                    || sortType != it.third) {
                    curPage = 1
                    this.topic = it.first
                    this.sortKey = it.second
                    this.sortType = it.third
                    start()
                }
            })
        }
    }

    override fun onDestroy() { }

    override fun start() {
        mPageView.showLoading()
        // The previous timer is stopped first, so only one polling subscription stays alive.
        stop()
        mDisposable = object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                startRequest(curPage, pageSize)
            }
        }.also {
            // Every emission from marketInterval triggers a full request; the timing of the ticks
            // comes from MarketTime.
            MarketTime.marketInterval().subscribeWith(it)
        }
    }

    /**
     * The parameters are ignored because request() reads the curPage and pageSize fields directly.
     */
    override fun startRequest(curPage: Int, pageSize: Int) {
        request()
    }

    private fun request() {
        // For example, curPage 3 with pageSize 20 gives a beginPosition of 40, and the request
        // asks for 60 rows from offset 0, so every earlier page is reloaded too.
        beginPosition = if (curPage == 1) 0 else (curPage - 1) * pageSize
        viewModel.fetchThemeHotTrackList(topic?: "", sortKey?: "", sortType?: "", 0, beginPosition + pageSize)
            .map {
                // A response counts as a success only when code is 1 and data is non-null.
                // mMaxSize then equals the number of rows loaded, not a total reported by the
                // server.
                if (it.code == 1 && it.data != null) {
                    mMaxSize = it.data.size
                    Model.setModel(it.data)
                } else {
                    // In RxJava 2, map throws when its function returns null, so a failed response
                    // ends in onError and then onNetFail.
                    null
                }
            }
            .compose(RxJavaUtils.observableIoToMain())
            .compose(lifecycleTransformer as ObservableTransformer<Any?, MutableList<Model.CellBean>>)
            .subscribe(object : DisposableObserver<MutableList<Model.CellBean>>() {
                override fun onNext(bean: MutableList<Model.CellBean>) {
                    mPageView.hideLoading()
                    mPageView.setList(onSuccess(null, bean, mMaxSize))
                }

                override fun onError(e: Throwable) {
                    mPageView.onNetFail(e)
                }

                override fun onComplete() {}

            })
    }

    /**
     * This can be called repeatedly; when there is no subscription, it only sets the field back to
     * null.
     */
    fun stop() {
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mDisposable = null
    }
}
