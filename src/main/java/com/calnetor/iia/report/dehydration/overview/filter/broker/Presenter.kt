/*
 * Loads the hot institution list and turns it, together with the user's current picks, into rows
 * for a paged list view. The hot list is requested on an IO thread and delivered on the main
 * thread, and the result is kept in mHotBrokers so later redraws need no new request. Every
 * selection change edits mSelectBrokers and then rebuilds all rows through refreshList. The view
 * model's mInstitutionFilterList stays untouched until onOk copies the picks into it, saves them
 * to the filter cache and posts a change notice.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.net.Request
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.irr.rrp_api.report.bean.HotBrokerBean
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.observers.DisposableObserver

class Presenter(context: Context, view: IPageContract.IPageView<BrokerItem>, lifecycle: LifecycleTransformer<*>) : BasePagePresenter<BrokerItem>(context, view, lifecycle) {

    var mRequest = Request()

    var mHotBrokers : List<String>? = null
    var mSelectBrokers : MutableList<String>
    var mOldSelectBrokers : List<String>

    var mViewModel: ReportOverviewViewModel

    init {
        // The cast needs a FragmentActivity, and the view model is scoped to that activity, so
        // anything else getting it from the same activity sees what onOk writes.
        mViewModel = ViewModelProviders.of(context as FragmentActivity).get(ReportOverviewViewModel::class.java)
        mOldSelectBrokers = mViewModel.mInstitutionFilterList
        // Picks go into a separate new list, so toggling, removing and resetting change nothing
        // outside this presenter until onOk runs.
        mSelectBrokers = mutableListOf<String>().apply { addAll(mOldSelectBrokers) }
    }

    override fun onDestroy() {

    }

    override fun start() {
        startRequest(curPage, pageSize)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // The spinner only shows on the first load, so later requests do not cover rows that are
        // already on screen.
        if (CollectionUtils.isEmpty(mPageView.list)) {
            mPageView.showLoading()
        }
        mRequest.hotBroker
                .compose<HotBrokerBean>(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as ObservableTransformer<HotBrokerBean, HotBrokerBean>)
                .subscribe(object : DisposableObserver<HotBrokerBean>() {
                    override fun onNext(result: HotBrokerBean) {
                        mPageView.hideLoading()
                        // A code of zero or above counts as success, and a negative code is sent
                        // to this observer's own onError with the server message.
                        if (result.code >= 0) {
                            mHotBrokers = result.data.organizationList
                            refreshList()
                        } else {
                            onError(Throwable(result.message))
                        }
                    }

                    // Both failure paths come here, so the spinner is hidden before onFail reports
                    // the error.
                    override fun onError(e: Throwable) {
                        mPageView.hideLoading()
                        onFail(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun refreshList() {
        // Nothing is drawn until the hot list has loaded once, so picks made earlier stay in
        // mSelectBrokers and only show up on the first redraw after the load.
        mHotBrokers?.let { hotBrokerList  ->
            val list = mutableListOf<BrokerItem>()
            list.add(BrokerItem(2, "我选择的机构"))
            list.add(BrokerItem(3, mSelectBrokers))
            list.add(BrokerItem(2, "热门机构"))
            //热门data 是个string list，其中sb是我选中的，hb是hot
            val hb = arrayListOf<String>()
            //遍历热门去除sb
            for (hb1 in hotBrokerList) {
                // Hot entries already picked are left out, e.g. hot [A, B, C] with picks [B] gives
                // a picked row [B] and a hot row [A, C].
                if (!mSelectBrokers.contains(hb1)) {
                    hb.add(hb1)
                }
            }

            list.add(BrokerItem(4, hb))
            mPageView.setList(onSuccess(null, list, 0))
        }
    }

    fun onDefault() {
        // Only the local picks are cleared, and the view model keeps its old filter unless onOk
        // follows.
        mSelectBrokers.clear()
        refreshList()
    }

    fun onOk() {
        // The list is cleared and refilled in place rather than replaced, so code holding a
        // reference to it sees the new picks.
        mViewModel.mInstitutionFilterList.clear()
        mViewModel.mInstitutionFilterList.addAll(mSelectBrokers)
        //刷新缓存
        FilterCacheHelper.restoreFilterCondition(FilterCacheType.INSTITUTION_CACHE, mSelectBrokers)
        // A null value is posted because listeners only need the signal that the filter changed.
        mViewModel.mFilterChangeNotify.postValue(null)

    }

    fun onMySelected(broker : String) {
        if (!TextUtils.isEmpty(broker)) {
            mSelectBrokers.remove(broker)
            refreshList()
        }
    }

    fun onSearchCellSelected(broker : String) {
        onHotSelected(broker)
    }

    fun onHotSelected(broker: String) {
        if (!TextUtils.isEmpty(broker)) {
            // Tapping a name toggles it: with picks [A], tapping B gives [A, B] and tapping A
            // gives [B]. Empty names are ignored.
            if (!mSelectBrokers.contains(broker)) {
                mSelectBrokers.add(broker)
            } else {
                mSelectBrokers.remove(broker)
            }
            refreshList()
        }
    }

    fun requestBroker() {
        //加载热门机构
        if (mHotBrokers == null) {
            start()
        } else {
            refreshList()
        }
    }

}
