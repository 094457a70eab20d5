/*
 * Supplies a two-page fragment pager, with a NormalNewsFragment at position 0 and a
 * PriceNewsFragment at position 1. startSearch forwards a key to fragments that the inherited
 * fragment manager already holds.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.NormalNewsFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.PriceNewsFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;

import java.util.List;

/**
 * 搜索结果页面适配器
 *
 */

public class GlobalSearchNewsPageAdapter extends BaseFragmentPageAdapter {

    public GlobalSearchNewsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void startSearch(String key) {
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            // Only NormalNewsFragment instances receive the key. A PriceNewsFragment held by the
            // manager is passed over, and pages not yet created get nothing.
            if (fragment instanceof NormalNewsFragment) {
                ((GlobalSearchBaseFragment) fragment).startSearch(key);
            }
        }

    }

    @Override
    public Fragment getItem(int position) {
        GlobalSearchBaseFragment globalSearchDataFragment = null;
        switch (position) {
            case 0:
                globalSearchDataFragment = new NormalNewsFragment();
                break;
            case 1:
                globalSearchDataFragment = new PriceNewsFragment();
                break;
            // Any other position yields null. getCount keeps the pager's positions to 0 and 1.
            default:
                break;
        }
        return globalSearchDataFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
