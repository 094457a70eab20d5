package com.calnetor.irr.gongyong.modules.selfstock.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

import java.util.List;

/**
 * A page of the self-selected stocks screen. It gets the current group and its stocks from its
 * arguments ("bundle_stock_group", "bundle_stock_list") and later from setSelfStockDatas; after a
 * setNeedReset(true) (and at first) it hands them to resetFragmentView when the page is shown.
 */
public abstract class BaseSelfStockMainFragment<T extends CellBean, M extends StringListHolder>
        extends BaseStringBeanListFragment<T, M> {

    private StockGroupBean mGroupBean;
    private List<StocksBean> mStockBeans;
    private boolean mNeedReset = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getParcelable("bundle_stock_group") != null) {
            mGroupBean = args.getParcelable("bundle_stock_group");
            mStockBeans = args.getParcelableArrayList("bundle_stock_list");
        }
    }

    /** Whether the next group and stocks set here are to be shown afresh. */
    public void setNeedReset(boolean needReset) {
        mNeedReset = needReset;
    }

    /** After a reset was asked for, the new group and stocks are shown now when the page is shown, else when it is shown next. */
    public void setSelfStockDatas(StockGroupBean groupBean, List<StocksBean> stockBeans) {
        mGroupBean = groupBean;
        mStockBeans = stockBeans;
        if (mNeedReset && isResumed() && getUserVisibleHint()) {
            onStocksShown();
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        if (isVisibleToUser && mNeedReset) {
            onStocksShown();
        }
        resetFragmentView(isVisibleToUser);
    }

    private void onStocksShown() {
        if (mGroupBean != null) {
            mNeedReset = false;
            resetFragmentView(mGroupBean, mStockBeans);
        }
    }

    /** Pages that request their own data have no page presenter; a list page returns its own. */
    @Override
    protected IPageContract.IPagePresenter<T> createPagePresenter() {
        return null;
    }

    /** Pages that show their own list have no rows in the base list; a list page makes its own. */
    @Override
    protected View createHolderView() {
        return null;
    }

    @Override
    protected M createHolder(View contentView) {
        return null;
    }

    /** Shows the group's stocks afresh. */
    protected void resetFragmentView(StockGroupBean groupBean, List<StocksBean> stockBeans) {
    }

    /** Called each time the page is shown or hidden. */
    protected void resetFragmentView(boolean isVisibleToUser) {
    }
}
