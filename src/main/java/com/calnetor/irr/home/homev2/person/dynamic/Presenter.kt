/*
 * Loads one author's feed page by page and lets the user delete an entry from it. Each request
 * sends the publish time and id of the last item received, so paging moves by cursor rather than
 * by page number. Every page goes through onSuccess, and the result is stored in mSuccessList and
 * handed to the page view. The server's hasMore flag decides when loading stops. A successful
 * delete removes the entry from that same list and then asks the host view to refresh.
 */
package com.calnetor.irr.home.homev2.person.dynamic

import android.content.Context
import android.text.TextUtils
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.common.Request
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.ObservableTransformer

class Presenter(
        context: Context,
        view: IPageContract.IPageView<FeedListBean.DataBean.ListBean>?,
        private val mHostView: IContract.IView?,
        private val mRoboAuthor: String,
        lifecycleTransformer: LifecycleTransformer<*>?
) : BasePagePresenter<ListBean>(context, view, lifecycleTransformer) {
    /**
     * Used only by deleteItem. Feed pages come from mFeedRequest.
     */
    private val mRequest: Request = Request()
    private val mFeedRequest: FeedRequest = FeedRequest()
    /**
     * Cursor for the next page: the publishTime of the last item received, and 0 for the first
     * request.
     */
    private var mLastTs: Long = 0
    /**
     * Id of the last item received, sent as a string together with mLastTs.
     */
    private var mLastId: Long = 0

    /**
     * Null until the first non-empty page arrives. deleteItem removes entries from it in place.
     */
    private var mSuccessList: MutableList<ListBean>? = null
    /**
     * Starts true so the first load runs. A response with no data sets it to false.
     */
    private var mHasMore = true

    override fun start() {
        mPageView.showLoading()
        startRequest(curPage, pageSize)
    }

    /**
     * curPage and pageSize are not sent, because the cursor fields decide which page comes back. A
     * blank author reports no data and makes no request.
     */
    override fun startRequest(curPage: Int, pageSize: Int) {
        if (!TextUtils.isEmpty(mRoboAuthor)) {
            // The loading state is shown only while the view has no items, so loading more pages
            // does not hide the current list.
            if (CollectionUtils.isEmpty(mPageView.list)) {
                mPageView.showLoading()
            }
            mFeedRequest.getRoboFeedList(mLastTs, mLastId.toString(), mRoboAuthor)
                    .compose(lifecycleTransformer as ObservableTransformer<FeedV6ListBean, FeedV6ListBean>)
                    .compose(RxJavaUtils.observableIoToMain())
                    .map { rrpBean ->
                        mHasMore = rrpBean.data?.hasMore ?: false
                        // mHasMore is already updated before the code is checked. With code 1 and
                        // item types [1, 5, 3], only the two items that are not type 5 remain; any
                        // other code gives an empty list.
                        val roboList = if (rrpBean.code == 1) rrpBean.data?.list?.filter { it.type != 5 } else null
                        roboList ?: emptyList()
                    }
                    .subscribe(object : BaseNetObserver<List<ListBean>>() {
                        override fun doNext(netBean: List<ListBean>) {
                            mPageView.hideLoading()
                            // An empty page leaves the cursor and the shown list as they were.
                            if (netBean.isNotEmpty()) {
                                mLastTs = netBean[netBean.size - 1].publishTime
                                mLastId = netBean[netBean.size - 1].id
                                // onSuccess merges the current list with the new page, with
                                // Integer.MAX_VALUE as its third argument.
                                mSuccessList = onSuccess(mPageView.list, netBean, Integer.MAX_VALUE)
                                mPageView.setList(mSuccessList)
                            }
                        }

                        override fun doError(e: Throwable) {
                            mPageView.hideLoading()
                            // Errors are shown only when nothing is on screen yet; otherwise the
                            // loaded items stay visible.
                            if (mSuccessList == null || mSuccessList!!.isEmpty()) {
                                mPageView.onNetFail(e)
                            }
                        }

                        override fun doComplete() {
                            mPageView.hideLoading()
                            // Completion runs after doNext, so a first load that returned nothing
                            // ends in the no-data state.
                            if (mSuccessList == null || mSuccessList!!.isEmpty()) {
                                mPageView.onNoDataFail()
                            }
                        }
                    })
        } else {
            mPageView.onNoDataFail()
        }
    }

    override fun onDestroy() {

    }

    override fun isAllLoaded(): Boolean {
        return !mHasMore
    }

    /**
     * A null bean is ignored and no request is sent.
     */
    fun deleteItem(feedBean: ListBean?) {
        if (feedBean == null) {
            return
        }
        val feedId = feedBean.id
        mRequest.requestDeleteFeed(feedId)
                .compose(lifecycleTransformer as ObservableTransformer<BaseRrpBean<String>, BaseRrpBean<String>>)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : BaseNetObserver<BaseRrpBean<String>>() {
                    override fun doNext(result: BaseRrpBean<String>) {
                        if (result.code == 1) {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "删除成功")
                            // Only the first item with the matching id is removed. If no item
                            // matches, the success toast is the only result.
                            if (!mSuccessList.isNullOrEmpty()) {
                                val it = mSuccessList?.iterator()
                                while (it?.hasNext() == true) {
                                    val bean = it.next()
                                    if (feedId == bean.id) {
                                        it.remove()
                                        mPageView.notifyDataSetChanged()
                                        mHostView?.onRefresh()
                                        break
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "删除失败")
                        }
                    }

                    override fun doError(e: Throwable) {
                        ToastUtils.showShortToastSafe(Utils.getContext(), "删除失败")
                    }

                    override fun doComplete() {

                    }

                })
    }
}
