/*
 * Hosts a two-page tab fragment for one stock's finance data: page 0 is an indicator-analysis
 * fragment and page 1 a report fragment. The ticker, name, request manager and scroll view are
 * kept in fields and passed to each child when getFragment creates it. So the setters should run
 * before the pages are built if the children are to start with those values. Later calls to
 * setTicker push a new ticker to the children that already exist.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabFragment;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;

/**
 * @Description: 个股详情- 财务估值
 */
public class StockDetailFinanceFragment extends BaseMagicTabFragment {

    private String mTicker;
    private String mStockName;
    private StockDetailManager mRequestManager;

    private CListViewScrollView mScrollView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_finance;
    }

    @Override
    protected int getCachePageSize() {
        return 1;
    }

    @Override
    protected List<String> getTitleList() {
        return ConstantUtils.getResArrayList(R.array.financeTabTitles);
    }

    @SuppressLint({"RestrictedApi"})
    public void setTicker(String ticker, String name, boolean refresh) {
        mTicker = ticker;
        mStockName = name;

        // Before the fragment is attached, only the fields are updated; children built later read
        // them in getFragment.
        if (!isAdded()) {
            return;
        }

        final List<Fragment> list = getChildFragmentManager().getFragments();
        if (list == null || list.isEmpty()) {
            return;
        }

        // Children of other types are skipped, so only StockDetailBaseFragment pages receive the
        // new ticker.
        for (final Fragment child : list) {
            if (!(child instanceof StockDetailBaseFragment)) {
                continue;
            }

            // Only the child the user can see gets the caller's refresh flag; hidden children
            // always get false, so a ticker change never makes them refresh.
            if (child.getUserVisibleHint()) {
                ((StockDetailBaseFragment) child).setTicker(ticker, name, refresh);
            } else {
                ((StockDetailBaseFragment) child).setTicker(ticker, name, false);
            }
        }
    }

    public void setRequestManager(StockDetailManager requestManager) {
        mRequestManager = requestManager;
    }

    public void setScrollView(CListViewScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // 指标分析
                fragment = new FinanceIndicatorAnalysisFragment();
                break;
            case 1:
                // 财务报表
                fragment = new FinanceReportFragment();
                break;
            default:
                break;


        }

        // Positions other than 0 and 1 leave fragment null and return null; every page built here
        // is a StockDetailBaseFragment subclass, so the casts hold.
        if (fragment != null) {
            ((StockDetailBaseFragment) fragment).setRequestManager(mRequestManager);
            ((StockDetailBaseFragment) fragment).setTicker(mTicker, mStockName, false);
            ((StockDetailBaseFragment) fragment).setScrollView(mScrollView);
        }

        return fragment;
    }

}
