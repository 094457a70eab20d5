/*
 * Two-tab container for a stock's finance pages, where a segment tab bar drives a ViewPager whose
 * swiping is turned off, so pages change only through tab taps. The StockBean arrives in the
 * arguments under "stockBean", is read in onCreate and handed to FinancePagerAdapter, which builds
 * FinanceAnalysisFragment at position 0 and FinanceReportsFragment at position 1. The adapter is
 * created on the first visible call. From then on this fragment passes its own visibility to
 * whichever child page the adapter last recorded as primary, through setUserVisibleHint. Each tab
 * selection is also sent as a click-tracking event.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.utils.TrackingUtils;
import com.calnetor.common_view.widget.viewpage.TouchEnableViewPage;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis.FinanceAnalysisFragment;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.FinanceReportsFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import skin.support.flycotablayout.widget.SkinSegmentTabLayout;

@PageTracking(hasSubPage = true, moduleId = 8, pageId = 18, pageName = "个股-财务Tab页面")
public class FinanceMainFragment extends BaseFragment {

    public static FinanceMainFragment newInstance(StockBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("stockBean", bean);
        FinanceMainFragment stockReportFragment = new FinanceMainFragment();
        stockReportFragment.setArguments(bundle);
        return stockReportFragment;
    }

    @BindView(R.id.rg_group)
    SkinSegmentTabLayout mRadioGroup;
    @BindView(R.id.vp_content)
    TouchEnableViewPage mViewPager;

    private StockBean mStockBean;
    private FinancePagerAdapter mPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mStockBean = args.getParcelable("stockBean");
        }
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        // Swiping is off so the page changes only through onTabSelect, keeping the tab bar and the
        // pager in step.
        mViewPager.setTouchEnabled(false);
        initEvent();
    }

    /**
     * Runs from onViewCreated, before onVisible has created the adapter, so the pager has no pages
     * yet when the tabs are set up.
     */
    private void initEvent() {
        if (mRadioGroup != null){
            mRadioGroup.setTabData(new String[]{"指标分析","财务报表"});
            mRadioGroup.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The tab index is used directly as the pager position, so tab order must
                    // match getItem: 0 is the analysis page and 1 the reports page.
                    mViewPager.setCurrentItem(position);

                    // The info field gets the first tab title for position 0, and the second title
                    // for any other position.
                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(TrackingUtils.moduleId(FinanceMainFragment.this))
                            .setPageId(TrackingUtils.pageId(FinanceMainFragment.this))
                            .setName("个股财务-切换Tab")
                            .setClickId(1)
                            .setInfo(position == 0 ? "指标分析" : "财务报表")
                            .build());
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Selects the first tab, matching the pager's initial item 0.
            mRadioGroup.setCurrentTab(0);
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        // The adapter is built once, on the first visible call, and later calls skip this because
        // mPagerAdapter is no longer null, so no child page is created while this tab has not been
        // shown.
        if (visible && isFirstVisible() && mPagerAdapter == null) {
            mPagerAdapter = new FinancePagerAdapter(getChildFragmentManager(), mStockBean);
            mViewPager.setAdapter(mPagerAdapter);
        }

        // Marks the current child visible each time this fragment is shown; getCurFragment stays
        // null until the pager has called setPrimaryItem.
        if (mPagerAdapter != null && mPagerAdapter.getCurFragment() != null && visible) {
            mPagerAdapter.getCurFragment().setUserVisibleHint(true);
        }
        super.onVisible(visible);
    }

    @Override
    protected void onInvisible() {
        // Counterpart of onVisible: the current child page is marked not visible when this
        // fragment goes off screen.
        if (mPagerAdapter != null && mPagerAdapter.getCurFragment() != null) {
            mPagerAdapter.getCurFragment().setUserVisibleHint(false);
        }
        super.onInvisible();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_fragment_stockdetail_finance_main;
    }

    /**
     * Static, so it holds only the StockBean and the current page, with no reference to the outer
     * fragment.
     */
    static class FinancePagerAdapter extends FragmentPagerAdapter {
        /**
         * Updated by setPrimaryItem each time the pager reports its primary page, and read by the
         * outer fragment to pass visibility on.
         */
        private BaseFragment mCurFragment;
        private StockBean mStockBean;

        FinancePagerAdapter(FragmentManager fm, StockBean stockBean) {
            super(fm);
            mStockBean = stockBean;
        }

        @Override
        public BaseFragment getItem(int position) {
            // Positions other than 0 and 1 return null, but getCount limits the pager to two
            // pages, so they are not requested.
            switch (position) {
                case 0:
                    return FinanceAnalysisFragment.newInstance(mStockBean);
                case 1:
                    return FinanceReportsFragment.newInstance(mStockBean);
                default:
                    break;
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because getItem returns only BaseFragment instances.
            mCurFragment = ((BaseFragment) object);
        }

        public BaseFragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and the two tab titles in initEvent.
            return 2;
        }
    }
}
