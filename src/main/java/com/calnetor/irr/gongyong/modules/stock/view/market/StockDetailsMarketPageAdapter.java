/*
 * Supplies a four-tab pager of market fragments for one stock ticker, giving each page the shared
 * request manager, parent view and orientation before it is shown. The constructor first removes
 * any market fragments the fragment manager still holds, so every page comes from getItem instead
 * of being reused. After that the adapter reaches live pages by scanning the fragment manager.
 * setTickRTSnapshotList forwards snapshot data to the first-tab fragment. resetView pushes a new
 * ticker to every market fragment and marks the one for the chosen tab.
 */
package com.calnetor.irr.gongyong.modules.stock.view.market;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.Arrays;
import java.util.List;

public class StockDetailsMarketPageAdapter extends BaseFragmentPageAdapter {
    /**
     * Not final because resetView replaces it, and getItem reads it, so pages created after a
     * reset start on the new ticker.
     */
    private String mTicker;
    private final StockDetailManager mRequestManager;
    private final boolean mIsLandscape;
    private final CListViewScrollView mScrollView;
    private final View mParentView;
    private final List<String> mTitles;

    public StockDetailsMarketPageAdapter(FragmentManager fm,
                                         StockDetailManager requestManager,
                                         String ticker,
                                         View parentView,
                                         boolean isLandscape) {
        super(fm);

        mRequestManager = requestManager;
        mTicker = ticker;
        mParentView = parentView;
        mScrollView = null;
        mIsLandscape = isLandscape;

        // Titles come from a string array resource indexed by tab position, so it must hold at
        // least getCount() entries or getPageTitle throws for the missing positions.
        mTitles = Arrays.asList(Utils.getContext().getResources().getStringArray(R.array.stock_detail_market_tab));

        // Clears market fragments left in the manager, so the fragments built by getItem are the
        // only ones the later scans find.
        removeFragment();
    }

    /**
     * Only the first StockDetailMarketOneFragment found gets the list, since the loop returns at
     * that point. If none is attached yet, nothing happens and the data is not kept for later.
     */
    public void setTickRTSnapshotList(TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotList) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof StockDetailMarketOneFragment) {
                    ((StockDetailMarketOneFragment)fragment).setTickRTSnapshotList(tickRTSnapshotList);
                    return;
                }
            }
        }
    }

    private void removeFragment() {
        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            // Any exception from building or committing the transaction is printed and swallowed,
            // which leaves those fragments in place.
            try {
                FragmentTransaction transition = mFragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof StockDetailMarketBaseFragment) {
                        transition.remove(fragment);
                    }
                }
                // commit() schedules the removal to run later on the main thread instead of
                // running it now.
                transition.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the four tab classes, and any other position returns null, which
        // getCount() of 4 keeps the pager from requesting.
        StockDetailMarketBaseFragment fragment = null;
        if (position == 0) {
            fragment = new StockDetailMarketOneFragment();
        } else if (position == 1) {
            fragment = new StockDetailMarketTwoFragment();
        } else if (position == 2) {
            fragment = new StockDetailMarketThreeFragment();
        } else if (position == 3) {
            fragment = new StockDetailMarketFourFragment();
        }

        if (fragment != null) {
            // 初始化fragment
            fragment.setRequestManager(mRequestManager);
            // resetView passes true for the first flag and, for its chosen tab, for the second; a
            // freshly built page gets false for both.
            fragment.setTicker(mTicker, false, false);
            fragment.setParentView(mParentView);
            fragment.setLandscape(mIsLandscape);
            if (mScrollView != null) {
                fragment.setScrollView(mScrollView);
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public int getCount() {
        return 4;
    }

    /**
     * An empty ticker, as judged by GlobalUtil.checkStringEmpty, leaves everything unchanged.
     * Otherwise the ticker is stored for later getItem calls and pushed to every attached market
     * fragment. position picks which class gets true as the third setTicker flag; for example,
     * position 2 marks only StockDetailMarketThreeFragment, and a position outside 0 to 3 leaves
     * clazz null so no fragment is marked.
     */
    public void resetView(String ticker, int position) {
        if (!GlobalUtil.checkStringEmpty(ticker)) {
            mTicker = ticker;
            List<Fragment> fragments = mFragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                Class clazz = null;
                if (position == 0) {
                    clazz = StockDetailMarketOneFragment.class;
                } else if (position == 1) {
                    clazz = StockDetailMarketTwoFragment.class;
                } else if (position == 2) {
                    clazz = StockDetailMarketThreeFragment.class;
                } else if (position == 3) {
                    clazz = StockDetailMarketFourFragment.class;
                }
                for (Fragment fragment : fragments) {
                    if (fragment instanceof StockDetailMarketBaseFragment) {
                        StockDetailMarketBaseFragment baseFragment = (StockDetailMarketBaseFragment)fragment;
                        baseFragment.setTicker(mTicker, true, fragment.getClass() == clazz);
                        baseFragment.setLandscape(mIsLandscape);
                    }
                }
            }
        }
    }
}
