package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The data tab's two pages, 0 target data and 1 research data; it remembers the page shown, which
 * the tab hands its visibility.
 */
class PageAdapter extends FragmentPagerAdapter {

    private Fragment mCurrentPrimaryItem;

    PageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new TargetDataFragment() : new ResearchDataFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void setPrimaryItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPrimaryItem = (Fragment) object;
    }

    Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }
}
