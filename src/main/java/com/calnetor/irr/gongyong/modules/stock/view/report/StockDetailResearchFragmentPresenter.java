/*
 * Loads pages of research reports for one stock through StockDetailManager and handles the click
 * on the list's "more" footer. The view passed in shows loading on page 1 and receives the
 * results. resetView switches to another ticker by emptying the view's list in place and, when
 * asked, requesting the current page again. onClick routes to the full report list for the current
 * ticker and name.
 */
package com.calnetor.irr.gongyong.modules.stock.view.report;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.report.presenter.BaseQuanShangPresenter;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

class StockDetailResearchFragmentPresenter extends BaseQuanShangPresenter implements View.OnClickListener {
    private String mTicker;
    private String mStockName;
    private StockDetailManager mRequestManager;

    StockDetailResearchFragmentPresenter(Context context, IResearchQuanShangContract.IBaseView view, String ticker, String stockName, int pageSize) {
        super(context, view, pageSize);
        mTicker = ticker;
        mStockName = stockName;
        mRequestManager = new StockDetailManager();
    }

    /**
     * Swaps in the new ticker and name first, so any request started below and any later footer
     * click use the new stock.
     */
    public void resetView(String ticker, String stockName, boolean isRequest) {
        mTicker = ticker;
        mStockName = stockName;
        List<QuanShangCellBean> list = mView.getList();
        if (list != null) {
            // The view's own list is cleared and passed back, so setList sees an empty list and
            // hides the footer.
            list.clear();
            mView.setList(list);
        }
        if (isRequest) {
            startRequest(getCurPage(), getPageSize());
        }
    }

    @Override
    protected void startRequest(int mPageNow, int pageSize) {
        // The presenter itself and mModel go to the manager with a lifecycle provider when the
        // context is one, and null otherwise.
        mRequestManager.sendGetReportWithPageRequest(this, mModel, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null, mPageNow, pageSize, mTicker);
        // Only page 1 shows the full loading state; later pages load without hiding the list.
        if (getCurPage() == 1) {
            mView.showLoading();
        }
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onCellClicked(QuanShangCellBean content) {
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // Opens the stock's full report list by route, passing the ticker code and stock name as
        // extras.
        ARouter.getInstance()
                .build("/stock/relative/report/list")
                .withString("tickerCode", mTicker)
                .withString("bundle_ticker_name", mStockName)
                .navigation();
    }
}
