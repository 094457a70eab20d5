/*
 * Loads the user's paid store orders ten per page and hands each page to the paged list view.
 * startRequest calls getRobostoreOrders on an IO thread, delivers results on the main thread, and
 * ends the subscription along with the view's lifecycle. A response with a negative code or no
 * data goes down the error path. Otherwise its goods are filtered and then merged through
 * onSuccess with the page total.
 */
package com.calnetor.irr.balance.goods.mygoods

import android.content.Context
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.MaMmonRequest
import com.calnetor.irr.rrp_api.balance.beans.Goods
import com.calnetor.irr.balance_api.beans.RoboStoreOrdersBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.ObservableTransformer

class Presenter(private val isIrr: Boolean, context: Context, view: IPageContract.IPageView<Goods>, lifecycleTransformer: LifecycleTransformer<Any>):
    BasePagePresenter<Goods>(context, view, 10, lifecycleTransformer){

    val request by lazy { MaMmonRequest.get() }

    override fun onDestroy() {}

    override fun start() {
        startRequest(curPage, pageSize)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // A null list means nothing has loaded yet, so pages loaded on top of an existing list
        // skip the loading view.
        if(mPageView.list == null) {
            mPageView.showLoading()
        }
        request.getRobostoreOrders(curPage, pageSize, "app,appiia","PAYED", "")
            .compose(RxJavaUtils.observableIoToMain())
            .compose(lifecycleTransformer as ObservableTransformer<BaseRoboBean<RoboStoreOrdersBean>, BaseRoboBean<RoboStoreOrdersBean>>?)
            .subscribe(object: NextErrorObserver<BaseRoboBean<RoboStoreOrdersBean>>(){
                override fun onNext(t: BaseRoboBean<RoboStoreOrdersBean>) {
                    if(t.code < 0 || t.data == null) {
                        onError(Throwable(t.message))
                        return
                    }
                    mPageView.hideLoading()
                    val info = t.data!!
                    var resultList =
                        if(info.list.isNullOrEmpty())
                            mutableListOf()
                        else
                            info.list
                    mPageView.list = onSuccess(mPageView.list, filterResultData(resultList), info.total)
                }

                override fun onError(e: Throwable) {
                    mPageView.hideLoading()
                    onFail(e)
                }
            })
    }

    // In the irr app, stock pool and strategy goods are left out of the list
    private fun filterResultData(resultList: List<Goods>) : MutableList<Goods>{
        val filterList = mutableListOf<Goods>()
        if(resultList.isEmpty()) {
           return filterList
        }
        // In irr mode goodsType is lowercased first, so StockPool or STRATEGY are dropped too.
        // Every other type is kept, and outside irr mode every item is kept.
        if (isIrr) {
            filterList.addAll(
                resultList.filter {
                    val goodsType = it.goodsType.lowercase()
                    !(goodsType == "stockpool" || goodsType == "strategy")
                }.toMutableList()
            )
        } else {
            filterList.addAll(resultList)
        }
        return filterList
    }
}
