/*
 * Abstract base for the tabs of the stock detail screen. It holds the current ticker and stock
 * name, plus a service and request manager that callers can inject through setters. setTicker
 * stores the new stock; for every call after the first, it marks the next request as a first
 * request and calls the subclass's resetView. onActivityCreated also sets the first-request flag.
 * The list holder, holder view and page presenter factories all return null here.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;

/**
 * 说明：个股详情几个tab的父类，切换股票时重置显示。
 * <p>
 * 需要调用 setTicker方法
 */

public abstract class StockDetailBaseFragment<T extends CellBean, M extends StringListHolder> extends BaseStringBeanListFragment<T, M> {

    /**
     * 第一次进入判断
     */
    protected boolean isFirstRequest;

    protected CListViewScrollView mScrollView;

    /**
     * 请求的股票code
     */
    protected String mTicker;
    private String mStockName;

    /**
     * 请求的股票code
     */
    protected String mRequestTicker;

    /**
     * Shared with callers through setService; created lazily in initService when nothing was
     * injected.
     */
    private StockPoolForDetailsService mService;

    /**
     * 请求的接口
     */
    protected StockDetailManager mRequestManager;


    public StockDetailManager getRequestManager() {
        return mRequestManager;
    }

    public void setRequestManager(StockDetailManager mRequestManager) {
        this.mRequestManager = mRequestManager;
    }

    /**
     * Returns null until setService or initService has supplied a service.
     */
    protected StockPoolForDetailsService getService() {
        return mService;
    }

    public void setService(StockPoolForDetailsService service) {
        this.mService = service;
    }

    @Override
    public BaseBusinessProcess initService() {
        // An injected service is kept; a new one is created only when none exists yet.
        if (mService == null) {
            mService = new StockPoolForDetailsService();
        }
        return mService;
    }

    protected String getTicker() {
        return mTicker;
    }

    protected String getStockName() {
        return mStockName;
    }

    public void setTicker(String ticker, String stockName, boolean needRequest) {

        // A previous ticker is what triggers the reset. On the first call mTicker is still null,
        // so the values are only stored. Passing a null ticker makes the next call count as a
        // first call again.
        boolean hadTicker = mTicker != null;
        this.mTicker = ticker;
        this.mStockName = stockName;
        if (hadTicker) {
            isFirstRequest = true;
            // needRequest is passed on to the subclass, which decides whether to reload.
            resetView(needRequest);
        }
    }

    public CListViewScrollView getScrollView() {
        return mScrollView;
    }

    public void setScrollView(CListViewScrollView mScrollView) {
        this.mScrollView = mScrollView;
    }

    /**
     * 第一次进入的判断
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the first load for subclasses that check the flag when they request data.
        isFirstRequest = true;

    }

    @Override
    protected View createHolderView() {
        return  null;
    }

    @Override
    protected M createHolder(View convertView) {
        return  null;
    }

    @Override
    protected IPageContract.IPagePresenter<T> createPagePresenter() {
        return null;
    }

    /**
     * Subclasses reset their display for the new mTicker; it is called only when a ticker was
     * already set.
     */
    protected abstract void resetView(boolean needRequest);
}
