/*
 * Supplies the five fixed tabs of the self-stock screen. For each position it builds a fresh page
 * fragment and passes it the current stock group and stock list as arguments. setSelfStockDatas
 * remembers its data for pages created later and also pushes it to every BaseSelfStockMainFragment
 * the FragmentManager already holds. setNeedReset reaches only those existing fragments. Titles
 * come from five string resources, in the same order as the pages.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.BaseSelfStockMainFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.announce.SelfStockAnnoucementPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.SelfStockEventPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.news.SelfStockNewsPageFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.yanbao.SelfStockYanBaoPageFragment;

import java.util.ArrayList;
import java.util.List;

public class SelfStockMainPageAdapter extends BaseFragmentPageAdapter {

    /**
     * The last group and list given to setSelfStockDatas. They are copied into the arguments of
     * each page getItem builds, so a page created before the first call receives nulls.
     */
    private StockGroupBean mCurGroupBean;
    private ArrayList<StocksBean> mStocksBeen;

    public SelfStockMainPageAdapter(FragmentManager fm) {
        super(fm);
        init();
    }

    /**
     * Tab titles indexed by page position and built once in init. Their order must match the
     * position order in getItem.
     */
    private String[] mTitles = null;

    private void init() {
        BaseApp app = BaseApp.getInstance();
        mTitles = new String[]{app.getString(R.string.hangqing), app.getString(R.string.information)
                , app.getString(R.string.announcement), app.getString(R.string.event)
                , app.getString(R.string.research_report)};
    }

    public void setNeedReset(boolean needReset) {
        if (mFragmentManager != null) {
            // getFragments returns all fragments added to this manager, not just the pages, so the
            // instanceof check keeps only the self-stock pages.
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseSelfStockMainFragment) {
                        ((BaseSelfStockMainFragment) fragment).setNeedReset(needReset);
                    }
                }
            }
        }
    }

    public void setSelfStockDatas(StockGroupBean groupBean, ArrayList<StocksBean> stockBeans) {
        // Stored before the loop so pages created later through getItem start with the same data
        // as the pages updated now.
        mCurGroupBean = groupBean;
        mStocksBeen = stockBeans;
        if (mFragmentManager != null) {
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseSelfStockMainFragment) {
                        ((BaseSelfStockMainFragment) fragment).setSelfStockDatas(groupBean, stockBeans);
                    }
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 4 matches no branch and returns null. getCount keeps the pager
        // inside that range.
        BaseSelfStockMainFragment fragment = null;
        if (position == 0) {
            fragment = new SelfStockMarketPageFragment();
        } else if (position == 1) {
            fragment = new SelfStockNewsPageFragment();
        } else if (position == 2) {
            fragment = new SelfStockAnnoucementPageFragment();
        } else if (position == 3) {
            fragment = new SelfStockEventPageFragment();
        } else if (position == 4) {
            fragment = new SelfStockYanBaoPageFragment();
        }

        if (fragment != null) {
            Bundle args = new Bundle();
            // The stored objects are put as they are, so a group and list never set are carried as
            // null values.
            args.putParcelable("bundle_stock_group", mCurGroupBean);
            args.putParcelableArrayList("bundle_stock_list", mStocksBeen);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must equal the length of mTitles and the number of branches in getItem.
        // Raising it alone makes getPageTitle index past the array and getItem return null.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
