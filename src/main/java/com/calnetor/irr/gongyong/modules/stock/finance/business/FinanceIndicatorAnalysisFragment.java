/*
 * Shows a stock's finance indicator charts in two paging chart views, top and bottom, inside a
 * nested scroll view, acting as the view for an IContract presenter. onCreate builds the presenter
 * once from the ticker and lifecycle, and onActivityCreated builds both adapters and forwards page
 * and child-tab changes to it. The presenter answers through the refresh, loading and empty
 * methods, which route by fragment position (0 top, 1 bottom) to the matching adapter. Loading
 * starts only when the fragment first becomes visible.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;
import com.calnetor.irr.gongyong.modules.stock.finance.widget.FinanceBottomPagerAdapter;
import com.calnetor.irr.gongyong.modules.stock.finance.widget.FinanceTopPagerAdapter;
import com.calnetor.irr.gongyong.modules.stock.finance.widget.FinanceViewPager;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;

import java.util.List;

public class FinanceIndicatorAnalysisFragment extends StockDetailBaseFragment implements IContract.IView {

    @BindView(R.id.fvp_chart0)
    FinanceViewPager mTopViewPager;
    @BindView(R.id.fvp_chart1)
    FinanceViewPager mBottomViewPager;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView mNestedScrollView;
    private FinanceTopPagerAdapter mTopAdapter;
    private FinanceBottomPagerAdapter mBottomAdapter;

    private IContract.IPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_finance_indicator_analysis;
    }

    @Override
    protected void setHolderContent(int position, View convertView, Object item, ViewGroup parent) {

    }

    @Override
    protected void resetView(boolean isForceRefresh) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built only when none exists, so a fragment instance keeps a single
        // presenter tied to its ticker and lifecycle.
        if (null == mPresenter) {
            mPresenter = new FinanceIndicatorPresenter(this, bindToLifecycle(), getTicker());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapters are null on first creation and again after onDestroyView, so each new view gets
        // fresh adapters and listeners bound to its own view pagers.
        if (null == mTopAdapter) {
            mTopAdapter = new FinanceTopPagerAdapter();
            mTopViewPager.setAdapter(mTopAdapter);
            mTopViewPager.setOnPageChangeListener(new FinanceViewPager.SimplePageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The selected top page index goes straight to the presenter, which later
                    // answers through refreshTopChartView or showLoadingView with fragment
                    // position 0.
                    mPresenter.onTopTabChanged(position);
                }
            });

            mTopAdapter.setChildTabChangedListener(new FinanceTopPagerAdapter.IOnPagerChildTabChangedListener() {
                @Override
                public void onTopChildTabChanged(int leftPosition, int rightPosition) {
                    // Both child tab positions go to the presenter together, so it can reload the
                    // top chart for that left and right pairing.
                    mPresenter.onTopChildTabChanged(leftPosition, rightPosition);
                }
            });
        }

        if (null == mBottomAdapter) {
            mBottomAdapter = new FinanceBottomPagerAdapter(getActivity());
            mBottomViewPager.setAdapter(mBottomAdapter);
            mBottomViewPager.setOnPageChangeListener(new FinanceViewPager.SimplePageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mPresenter.onBottomTabChanged(position);
                }
            });

            mBottomAdapter.setOnPagerChildTabChangedListener(new FinanceBottomPagerAdapter.IOnPagerChildTabChangedListener() {
                @Override
                public void onRightTabChanged(int rightPosition) {
                    // The bottom adapter reports only a right tab position; the presenter answers
                    // through refreshBottomChartView.
                    mPresenter.onBottomChildTabChanged(rightPosition);
                }
            });

            // nested scrolling is enabled only once the content has been scrolled down
            mNestedScrollView.setNestedScrollingEnabled(false);
            // Any positive offset turns nested scrolling on and a return to the top turns it off;
            // for example, scrollY 30 enables it and scrollY 0 disables it again.
            mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > 0) {
                        mNestedScrollView.setNestedScrollingEnabled(true);
                    } else {
                        mNestedScrollView.setNestedScrollingEnabled(false);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets new adapters and listeners in onActivityCreated.
        mTopAdapter = null;
        mBottomAdapter = null;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // isFirstVisible limits presenter start to the first time the fragment becomes visible, so
        // later visibility changes do not reload data.
        if (isVisible && isFirstVisible()) {
            mPresenter.start();
        }
        super.onVisible(isVisible);
        // mScrollView can be null, so the child-list hook is set only when it exists; isScrolled
        // is true whenever the inner nested scroll view sits below its top.
        if (null != mScrollView) {
            mScrollView.setListView(new CListViewScrollView.IChildListView() {
                @Override
                public boolean isScrolled() {
                    return mNestedScrollView.getScrollY() > 0;
                }
            });
        }
    }

    @Override
    public void showErrorToast() {
        DYToast.makeText(getContext(), "请求失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void refreshTopChartView(int fragmentPosition, int topChildLeftTabPosition, int topChildRightTabPosition, String leftTopTick, String rightTopTick, DataSlotBean rightData) {
        // Adapters are null between onDestroyView and the next onActivityCreated, so any refresh
        // arriving in that window is dropped.
        if (mTopAdapter != null)
            mTopAdapter.refreshChartView(fragmentPosition, topChildLeftTabPosition, topChildRightTabPosition, leftTopTick, rightTopTick, rightData);
    }

    @Override
    public void showLoadingView(int fragmentPosition, int tabPosition) {
        // Position 0 targets the top adapter and 1 the bottom one; any other value does nothing.
        switch (fragmentPosition) {
            case 0:
                if (mTopAdapter != null)
                    mTopAdapter.showLoadingView(tabPosition);
                break;
            case 1:
                if (mBottomAdapter != null)
                    mBottomAdapter.showLoadingView(tabPosition);
                break;
        }
    }

    @Override
    public void hideLoadingView(int fragmentPosition, int tabPosition) {
        // Same routing as showLoadingView: 0 top, 1 bottom, other values ignored, with a null
        // adapter skipped.
        switch (fragmentPosition) {
            case 0:
                if (mTopAdapter != null)
                    mTopAdapter.hideLoadingView(tabPosition);
                break;
            case 1:
                if (mBottomAdapter != null)
                    mBottomAdapter.hideLoadingView(tabPosition);
                break;
        }
    }

    @Override
    public void showEmptyView(int fragmentPosition, int tabPosition) {
        // Routes the empty state with the same 0-top, 1-bottom rule, calling each adapter's
        // showEmptyChartView.
        switch (fragmentPosition) {
            case 0:
                if (mTopAdapter != null)
                    mTopAdapter.showEmptyChartView(tabPosition);
                break;
            case 1:
                if (mBottomAdapter != null)
                    mBottomAdapter.showEmptyChartView(tabPosition);
                break;
        }
    }

    @Override
    public void refreshBottomChartView(int leftBottomTabPosition, String stockTick, List<PEBand.PEBandInfoBean.DataListBean> beans) {
        // Only the bottom adapter takes PE band data, so no fragment position is needed here.
        if (mBottomAdapter != null)
            mBottomAdapter.refreshChartView(leftBottomTabPosition, stockTick, beans);
    }
}
