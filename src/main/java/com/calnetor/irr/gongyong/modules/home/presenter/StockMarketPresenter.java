/*
 * Fills the home stock box with at most three stocks from the current stock group and requests
 * quotes for their tickers each time the box becomes visible. refreshMarketData shortens the group
 * list to three, registers each stock in StocksBeanManager by ticker, and then sends the ticker
 * request. With no group id or an empty group, it clears the model and calls networkFinished
 * itself, so the box is refreshed as empty without a network call. A cell click opens that stock's
 * detail page.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.home.base.manager.IRequestManager;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxClickListPresenter;
import com.calnetor.irr.gongyong.modules.home.manager.StocksBeanManager;
import com.calnetor.irr.gongyong.modules.home.model.StockMarketModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.StockMarketBean;
import com.calnetor.irr.gongyong.modules.home.view.StockMarketView;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class StockMarketPresenter extends BaseBoxClickListPresenter<StockMarketBean, StockMarketView, StockMarketModel> {

    /**
     * Obtained from the TICKER sync data in the constructor; it supplies the group's stocks and
     * joins them into the ticker string.
     */
    private SelfSelectStockDataManager mSelectStockDataManager;
    /**
     * Holds the shortened list from the last refresh, which getTickers reads.
     */
    private List<StocksBean> mGroupStocks;

    public StockMarketPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);

        if (mSelectStockDataManager == null) {
            mSelectStockDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        }
    }

    @Override
    protected boolean titleClickable() {
        return false;
    }

    private void refreshMarketData() {
        String mGroupID = StockGroupManager.getInstance().getCurrentGroupId();

        if (!TextUtils.isEmpty(mGroupID)) {
            // With no current group id, the list is dropped and the box is cleared below.
            mGroupStocks = mSelectStockDataManager.getStockBeansByGroupId(mGroupID);
        } else {
            mGroupStocks = null;
        }

        if(!GlobalUtil.checkListEmpty(mGroupStocks)) {
            // For example, a group of five stocks is cut to its first three; a group of three or
            // fewer is kept as it is.
            if (mGroupStocks.size() > 3) {
                mGroupStocks = mGroupStocks.subList(0, 3);
            }

            // Each shown stock is put in StocksBeanManager under its ticker before the quote
            // request is sent.
            for (StocksBean stocksBean : mGroupStocks) {
                StocksBeanManager.INSTANCE.putStockBean(stocksBean.ticker, stocksBean);
            }
            String mTickers = getTickers();

            if (!TextUtils.isEmpty(mTickers)) {
                // The presenter is passed in both of the first two argument positions; no request
                // goes out if the joined ticker string is empty.
                mRequestManager.stockTickerRequest(this, this, "0", mTickers, getLifecycleProvider());
            }
        } else {
            // Clears the cached rows and reports a finished load with total 0, so the view drops
            // stocks from a previous group.
            mModel.clearCacheData();
            networkFinished("", mModel, 0, "");
        }
    }

    @Override
    public void onCellClicked(View v, StockMarketBean obj, int position) {
        //点击
        if(obj != null) {
            // Opens the detail page for the clicked stock's ticker with needMore set to false; a
            // null cell skips navigation, but the click is still recorded.
            ARouter.getInstance().build("/home/stock/detail")
                .withString("stockCode", obj.stockBean.ticker)
                .withBoolean("needMore", false)
                .navigation();
        }
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HOME_STOCK_CELL_CLICK);
    }

    @Override
    public void onVisible() {
        refreshMarketData();
    }

    @Override
    public void onMoreClicked(View view) {//点击更多
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_tab_index",0);
        BaseApp.getInstance().gotoMenuTab(1, null);
    }

    /**
     * Built from the shortened list, so it never holds more than the three shown stocks.
     */
    private String getTickers() {
        return mSelectStockDataManager.getTickersByBeans(mGroupStocks);
    }

}
