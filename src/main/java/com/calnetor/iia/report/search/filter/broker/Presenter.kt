/*
 * Drives the broker filter list: it fetches hot brokers once, keeps a working copy of the chosen
 * brokers, and rebuilds a four-row list whenever that copy changes. The toggle, remove and reset
 * calls edit only the copy and then call refreshList. refreshList does nothing until the
 * hot-broker response has arrived. onOk is the one path that writes the copy back to the view
 * model and the filter cache, and then posts a change notice.
 */
package com.calnetor.iia.report.search.filter.broker

import io.reactivex.ObservableTransformer
import com.calnetor.iia.report.dehydration.overview.filter.broker.BrokerItem
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.net.Request
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.irr.rrp_api.report.bean.HotBrokerBean
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.observers.DisposableObserver

class Presenter(context: Context, view: IPageContract.IPageView<BrokerItem>, lifecycle: LifecycleTransformer<*>)
    : BasePagePresenter<BrokerItem>(context, view, lifecycle) {

    var mRequest: Request = Request()

    var mSelectBrokers: MutableList<String>

    /**
     * Null until the first successful response; requestBroker uses that null to decide whether to
     * fetch.
     */
    var mHotBrokers: List<String>? = null
    /**
     * Refers to the view model's own list, not a copy of it.
     */
    var mOldSelectBrokers: MutableList<String>
    var mViewModel: ReportSearchMainViewModel

    init {
        mViewModel = ViewModelProvider(context as FragmentActivity).get(ReportSearchMainViewModel::class.java)
        mOldSelectBrokers = mViewModel.mInstitutionFilterList
        // work on a copy so the filter only changes when confirmed
        mSelectBrokers = mutableListOf<String>().apply {
            for (broker in mOldSelectBrokers){
                add(broker)
            }
        }
    }

    override fun start() {
        startRequest(curPage, pageSize)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // Loading is shown only while the list is empty, so later reloads keep the current rows on
        // screen.
        if (CollectionUtils.isEmpty(mPageView.getList())) {
            mPageView.showLoading()
        }
        mRequest.hotBroker
                .compose(RxJavaUtils.observableIoToMain())
                .compose(lifecycleTransformer as ObservableTransformer<HotBrokerBean, HotBrokerBean>)
                .subscribe(object: DisposableObserver<HotBrokerBean>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: HotBrokerBean) {
                        mPageView.hideLoading()
                        // A negative code counts as failure and is routed into onError with the
                        // server message, which hides loading and calls onFail.
                        if (result.code >= 0) {
                            mHotBrokers = result.data.organizationList
                            refreshList()
                        } else {
                            onError(Throwable(result.message))
                        }
                    }

                    override fun onError(e: Throwable) {
                        mPageView.hideLoading()
                        onFail(e)
                    }
                })
    }

    private fun refreshList() {
        // Skipped while mHotBrokers is null. The rows are the "my selected" heading, the
        // selection, the hot heading, and the hot brokers not already selected; for example, hot
        // [A, B, C] with selection [B] gives a hot row of [A, C].
        mHotBrokers?.run {
            val list: MutableList<BrokerItem> = mutableListOf()
            list.add(BrokerItem(2, "我选择的机构"))
            list.add(BrokerItem(3, mSelectBrokers))
            list.add(BrokerItem(2, "热门机构"))
            val hotList: MutableList<String> = arrayListOf()
            for (broker in this){
                if (!mSelectBrokers.contains(broker)) {
                    hotList.add(broker)
                }
            }
            list.add(BrokerItem(4, hotList))
            mPageView.setList(onSuccess(null, list, 0))
        }
    }

    override fun onDestroy() {

    }

    fun onDefault() {
        mSelectBrokers.clear()
        refreshList()
    }

    fun onOk() {
        // Clearing first does not lose data because mSelectBrokers is a separate copy. The cache
        // write and the notify come after, so listeners see the committed list.
        mViewModel.mInstitutionFilterList.clear()
        mViewModel.mInstitutionFilterList.addAll(mSelectBrokers)
        FilterCacheHelper.restoreFilterCondition(FilterCacheType.INSTITUTION_CACHE, mSelectBrokers)
        mViewModel.mFilterChangeNotify.postValue(null)
    }

    fun onMySelected(broker: String) {
        if (!TextUtils.isEmpty(broker)) {
            mSelectBrokers.remove(broker)
            refreshList()
        }
    }

    fun onSearchCellSelected(broker: String) {
        onHotSelected(broker)
    }

    /**
     * Toggles the broker: one already selected is removed, otherwise it is appended, and empty
     * names are ignored. Search picks also go through here.
     */
    fun onHotSelected(broker: String) {
        if (!TextUtils.isEmpty(broker)) {
            if (!mSelectBrokers.contains(broker)) {
                mSelectBrokers.add(broker)
            } else {
                mSelectBrokers.remove(broker)
            }
            refreshList()
        }
    }

    fun requestBroker() {
        // Fetches only on first show; afterwards it redraws from the stored hot list and keeps any
        // pending selection.
        if(mHotBrokers == null) {
            start()
        }else{
            refreshList()
        }

    }
}
