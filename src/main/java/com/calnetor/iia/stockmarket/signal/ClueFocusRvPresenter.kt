package com.calnetor.iia.stockmarket.signal

import android.content.Context
import androidx.lifecycle.Observer
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.stockmarket.signal.model.ClueFocusItemBean
import com.trello.rxlifecycle3.LifecycleTransformer

/**
 * Pages one clue focus tab through its view model: the first page on start and refresh, the next
 * one on scrolling to the end until a short page; every list the view model publishes is shown.
 */
class ClueFocusRvPresenter(
    context: Context,
    view: IPageContract.IPageView<ClueFocusItemBean>,
    transformer: LifecycleTransformer<Any>,
    private val viewModel: ClueFocusViewModel
) : BasePagePresenter<ClueFocusItemBean>(context, view, transformer), Observer<MutableList<ClueFocusItemBean>> {

    override fun start() {
        mPageView.showLoading()
        onRefresh()
    }

    override fun startRequest(page: Int, pageSize: Int) {
        viewModel.requestSignalData(page == 1)
    }

    override fun isAllLoaded(): Boolean = viewModel.isAllLoaded

    override fun onDestroy() {}

    override fun onChanged(value: MutableList<ClueFocusItemBean>) {
        mPageView.hideLoading()
        mPageView.setList(value)
        mPageView.onRefreshComplete()
        mPageView.onMoreComplete()
    }
}
