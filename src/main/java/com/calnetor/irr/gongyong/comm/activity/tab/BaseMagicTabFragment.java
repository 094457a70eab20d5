/*
 * Builds a tabbed pager inside a fragment. onCreateView binds the views, copies the titles, and
 * gives the pager an adapter that asks the subclass for each page. It then links the tab layout to
 * the pager. The title list sets the page count.
 */
package com.calnetor.irr.gongyong.comm.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment of tabs over child pages: getTitleList names the tabs, getFragment makes each page.
 * The layout (getLayoutId) holds the tab layout tl_tablayout and the pager vp_container.
 */
public abstract class BaseMagicTabFragment extends BaseFragment {

    protected DYTabLayout mDYTabLayout;
    protected ViewPager mViewPager;
    protected final List<String> mTitleList = new ArrayList<>();
    private Unbinder mUnbinder;

    protected abstract List<String> getTitleList();

    protected abstract Fragment getFragment(int position);

    /** Pages kept alive beside the shown one. */
    protected int getCachePageSize() {
        // ViewPager counts this on each side of the shown page, so 3 keeps up to seven pages
        // alive.
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Cleared first so that a recreated view doesn't append the titles twice.
        mTitleList.clear();
        mTitleList.addAll(getTitleList());
        // The titles must be in place before the adapter is set, since getCount and getPageTitle
        // read mTitleList.
        mViewPager.setAdapter(new Adapter(getChildFragmentManager()));
        mViewPager.setOffscreenPageLimit(getCachePageSize());
        mDYTabLayout.setupWithViewPager(mViewPager);
        return view;
    }

    public void setTabIndex(int tabIndex, boolean isScroll) {
        // Before the view exists, or after unbind has nulled the pager, the call does nothing.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tabIndex, isScroll);
        }
    }

    public int getCurTabIndex() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    class Adapter extends FragmentPagerAdapter {
        Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position whose fragment it doesn't
            // already hold.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // One page per title.
            return mTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
