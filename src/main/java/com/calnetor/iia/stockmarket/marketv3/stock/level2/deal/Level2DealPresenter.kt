package com.calnetor.iia.stockmarket.marketv3.stock.level2.deal

import android.content.Context
import com.calnetor.common_view.presenter.BasePagePresenter

/**
 * Drives the deal list's load-more: each further page comes from the fragment's view model,
 * which also pushes live rows, so start and startRequest have nothing to do.
 */
class Level2DealPresenter(private val fragment: Level2DealFragment, context: Context, pageView: RvWrapper?) :
    BasePagePresenter<RvWrapper.CellBean>(context, pageView) {

    override fun start() {}

    override fun onDestroy() {}

    override fun startRequest(curPage: Int, pageCount: Int) {}

    override fun onMore() {
        fragment.viewModel.getDownDealList()
    }

    override fun isAllLoaded(): Boolean = fragment.viewModel.isAllLoaded
}
