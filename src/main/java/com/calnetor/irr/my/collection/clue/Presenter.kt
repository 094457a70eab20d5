/*
 * Fetches pages of CLUE-type collection entries through Request, runs the call on IO, and delivers
 * results on the main thread. The stream ends with the screen's lifecycle. A successful page is
 * merged into the view's list by the base onSuccess, using the reported total. A negative code or
 * missing data goes to onFail with the server message. Transport errors clear the loading and
 * refresh state and report a network failure.
 */
package com.calnetor.irr.my.collection.clue

import android.content.Context
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.collection.CollectionTypeEnum
import com.calnetor.irr.my.common.network.Request
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean
import com.trello.rxlifecycle3.LifecycleTransformer

class Presenter(
        context: Context,
        view: IPageContract.IPageView<CollectionListNetBean.ListBean>,
        lifecycleTransformer: LifecycleTransformer<CollectionListNetBean.ListBean>
) : BasePagePresenter<CollectionListNetBean.ListBean>(context, view, lifecycleTransformer) {

    private val request: Request by lazy {
        Request()
    }

    override fun start() {
        startRequest(curPage, pageSize)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // The loading indicator appears only while the list is empty, so paging or refreshing does
        // not cover rows already shown.
        if (CollectionUtils.isEmpty(mPageView.list)) {
            mPageView.showLoading()
        }
        request.getMyCollectionList(CollectionTypeEnum.CLUE.type, curPage, pageSize)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as LifecycleTransformer<BaseRrpBean<CollectionListNetBean>>)
                .subscribe(object : NextErrorObserver<BaseRrpBean<CollectionListNetBean>>() {

                    override fun onNext(result: BaseRrpBean<CollectionListNetBean>) {
                        // Any code of zero or above with data counts as success. For example, code
                        // -1, or code 0 with null data, takes the onFail path.
                        if (result.code >= 0 && result.data != null) {
                            mPageView.hideLoading()
                            mPageView.list = onSuccess(mPageView.list, result.data.list, result.data.total)
                        } else {
                            this@Presenter.onFail(Throwable(result.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        mPageView.hideLoading()
                        mPageView.onRefreshComplete()
                        mPageView.onNetFail(e)
                    }
                })
    }
    override fun onDestroy() {

    }
}
