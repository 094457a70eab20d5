package com.calnetor.irr.gongyong.modules.selfstock.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

import java.util.List;

/**
 * A page of the self-selected stocks screen. It gets the current group and its stocks from its
 * arguments ("bundle_stock_group", "bundle_stock_list") and later from setSelfStockDatas, and
 * hands them to resetFragmentView the next time the page is shown.
 */
public abstract class BaseSelfStockMainFragment<T extends CellBean, M extends StringListHolder>
        extends BaseStringBeanListFragment<T, M> {

    private StockGroupBean mGroupBean;
    private List<StocksBean> mStockBeans;
    private boolean mStocksChanged;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getParcelable("bundle_stock_group") != null) {
            mGroupBean = args.getParcelable("bundle_stock_group");
            mStockBeans = args.getParcelableArrayList("bundle_stock_list");
            mStocksChanged = true;
        }
    }

    /** The new group and stocks reach the page now when it is shown, else when it is shown next. */
    public void setSelfStockDatas(StockGroupBean groupBean, List<StocksBean> stockBeans) {
        mGroupBean = groupBean;
        mStockBeans = stockBeans;
        mStocksChanged = true;
        if (isResumed() && getUserVisibleHint()) {
            onStocksShown();
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        if (isVisibleToUser && mStocksChanged) {
            onStocksShown();
        }
        resetFragmentView(isVisibleToUser);
    }

    private void onStocksShown() {
        mStocksChanged = false;
        if (mGroupBean != null) {
            resetFragmentView(mGroupBean, mStockBeans);
        }
    }

    /** Shows the group's stocks; called when the page is shown after the group or its stocks changed. */
    protected void resetFragmentView(StockGroupBean groupBean, List<StocksBean> stockBeans) {
    }

    /** Called each time the page is shown or hidden. */
    protected void resetFragmentView(boolean isVisibleToUser) {
    }
}
