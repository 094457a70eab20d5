/*
 * Supplies a two-page fragment pager, with a TargetDataFragment at position 0 and a
 * ResearchDataFragment at position 1. A search key goes to whichever of those fragments the
 * inherited fragment manager already holds, not to new instances.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.TargetDataFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;

import java.util.List;

/**
 * 搜索结果页面适配器
 *
 */

public class GlobalSearchDataPageAdapter extends BaseFragmentPageAdapter {

    public GlobalSearchDataPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Walks only the fragments the manager holds right now, so a page not yet created gets no key.
     * Each TargetDataFragment or ResearchDataFragment found receives the key through
     * GlobalSearchBaseFragment.startSearch.
     */
    public void startSearch(String key) {
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof TargetDataFragment || fragment instanceof ResearchDataFragment) {
                ((GlobalSearchBaseFragment) fragment).startSearch(key);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        GlobalSearchBaseFragment globalSearchDataFragment = null;
        switch (position) {
            case 0:
                globalSearchDataFragment = new TargetDataFragment();
                break;
            case 1:
                globalSearchDataFragment = new ResearchDataFragment();
                break;
            // Any other position yields null. getCount reports 2, so the pager's positions run 0
            // to 1.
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
