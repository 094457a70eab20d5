/*
 * Loads a stock's research reports page by page for either the detail-page fragment or the full
 * list activity, each passing its own page size. It keeps the ticker and stock name as mutable
 * state: resetView replaces them, clears the view's current list and optionally requests again.
 * Requests go through StockDetailManager, and as a click listener it opens the full list route
 * with the same ticker and name.
 */
package com.calnetor.irr.gongyong.modules.stock.view.yanbao;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.quanshang.presenter.BaseQuanShangResenter;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

class StockDetailResearchFragmentPresenter extends BaseQuanShangResenter implements View.OnClickListener {
    private StockDetailManager mRequestManager;
    private String mTicker;
    private String mStockName;

    StockDetailResearchFragmentPresenter(Context context, IResearchQuanShangContract.IBaseView baseView, String ticker,String stockName,int pageSize) {
        super(context, baseView,pageSize);
        mTicker = ticker;
        mStockName = stockName;
        mRequestManager = new StockDetailManager();
    }

    /**
     * Clears the list in place and hands it back to the view, so old stock data disappears before
     * any new request returns.
     */
    public void resetView(String ticker,String stockName,boolean isFirstRequest){
        mTicker = ticker;
        mStockName = stockName;
        List<QuanShangCellBean> data = mView.getList();
        if(data!=null) {
            data.clear();
            mView.setList(data);
        }
        if(isFirstRequest){
            // Requests the current page of the base paging state with the new ticker.
            startRequest(getCurPage(),getPageSize());
        }
    }

    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        // The context serves as the lifecycle provider only when it implements LifecycleProvider;
        // otherwise null is passed.
        mRequestManager.sendGetReportWithPageRequest(this, mModel, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null, pageIndex, pageSize,  mTicker );
        // The loading state is shown only for page 1, so loading further pages keeps the current
        // list on screen.
        if(getCurPage()==1) {
            mView.showLoading();
        }
    }
    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onCellClicked(QuanShangCellBean quanShangCellBean) {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void onClick(View v) {
        // Opens the route declared by StockDetailResearchListActivity, passing the extras that
        // screen reads for ticker and title.
        ARouter.getInstance().build("/research/report/picture/list")
                .withString(StockDetailResearchListActivity.INTENT_KEY_TICKER,mTicker)
                .withString(StockDetailResearchListActivity.STOCK_DETAIL_STOCK_NAME_KEY ,mStockName)
                .navigation();
    }
}
