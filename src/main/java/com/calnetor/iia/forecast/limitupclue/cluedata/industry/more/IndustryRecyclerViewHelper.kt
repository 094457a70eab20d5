/*
 * Presenter that loads industry pages from IndustryViewModel using the current sort field and
 * order, and pushes each result to the page view. Results arrive only through the observer set in
 * init, so startRequest just starts the view model call.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry.more

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean

/**
 *  Desc: 行业涨跌一览
 */
class IndustryRecyclerViewHelper(context: Context, private val mViewModel: IndustryViewModel, mLifecycleOwner: LifecycleOwner, rootView: IPageContract.IPageView<IndustryLimitBean.IndustryBean>) :
    BasePagePresenter<IndustryLimitBean.IndustryBean>(context, rootView) {

    var mSortField: String? = null
    var mSortOrder: String? = null

    init {
        mViewModel.mIndustryData.observe(mLifecycleOwner, Observer {
            if (it == null) {
                // A failed request with no rows on screen shows the no-data state. With rows already
                // shown, the failure keeps them, and the failed page is asked again on the next load.
                if (mPageView.list.isNullOrEmpty()) {
                    mPageView.onNoDataFail()
                } else {
                    onFail(null)
                }
                return@Observer
            }

            // onSuccess gets the page and the total count. When mTotalSize is null, the page's own
            // row count is used, so 15 rows with a null total gives 15.
            mPageView.setList(onSuccess(null, it, mViewModel.mTotalSize ?: it.size))
        })
    }

    override fun start() {
        // The loading state shows only on an empty list, so a reload keeps the current rows on
        // screen.
        if (mPageView.list.isNullOrEmpty()) {
            mPageView.showLoading()
        }
        startRequest(curPage, pageSize)
    }

    override fun startRequest(curPage: Int, pageSize: Int) {
        // pageSize is not passed on; the request carries the sort field, the order and the page
        // number.
        mViewModel.getIndustryData(mSortField, mSortOrder, curPage)
    }

    override fun onRefresh() {
        if (!mPageView.list.isNullOrEmpty()) {
            mPageView.scrollToPosition(0)
        }
        super.onRefresh()
    }

    override fun onDestroy() {

    }
}
