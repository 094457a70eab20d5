/*
 * A titled screen with tabs over pages. onCreate finds or creates the tab bar and the pager, reads
 * the titles from getInitTabTitles, and attaches an adapter. The adapter asks getFragment for each
 * page. The number of titles sets the number of pages, and each title labels its tab. The other
 * public methods read or change the current tab, and reach a page's fragment or a tab's text.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.irr.gongyong.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A titled screen of tabs over pages: getInitTabTitles names the tabs and getFragment makes each
 * page. The layout's tab_layout and vp_container are used when it has them; otherwise both are
 * added above and below its content.
 */
public abstract class BaseTabActivity extends BaseTitleActivity {

    protected TabLayout mTabLayout;
    protected ViewPager mVpContainer;
    private List<String> mTitles;
    private PagerAdapter mAdapter;

    protected abstract List<String> getInitTabTitles();

    protected abstract Fragment getFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout = findViewById(R.id.tab_layout);
        mVpContainer = findViewById(R.id.vp_container);
        // Only the missing view is created, so a layout can provide one of the two and get the
        // other added.
        if (mTabLayout == null || mVpContainer == null) {
            ViewGroup root = (ViewGroup) mTitleBar.getParent();
            if (mTabLayout == null) {
                mTabLayout = new TabLayout(this);
                mTabLayout.setId(R.id.tab_layout);
                // The tab bar goes in as the root's second child. The pager is appended last with
                // height 0 and weight 1, so in a LinearLayout it fills the height that is left.
                root.addView(mTabLayout, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mVpContainer == null) {
                mVpContainer = new ViewPager(this);
                mVpContainer.setId(R.id.vp_container);
                root.addView(mVpContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }
        // The titles must be set before the adapter, because getCount reads them. Null titles give
        // zero pages.
        mTitles = getInitTabTitles();
        mAdapter = new PagerAdapter();
        mVpContainer.setAdapter(mAdapter);
        // Builds one tab per page, labelled by getPageTitle.
        mTabLayout.setupWithViewPager(mVpContainer);
    }

    /** Told when the pages are scrolled or another page is selected. */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mVpContainer.addOnPageChangeListener(listener);
    }

    public int getCurTabIndex() {
        return mVpContainer.getCurrentItem();
    }

    public void setTabIndex(int index, boolean smoothScroll) {
        mVpContainer.setCurrentItem(index, smoothScroll);
    }

    public void setTabVisible(boolean visible) {
        mTabLayout.setVisibility(visible ? TabLayout.VISIBLE : TabLayout.GONE);
    }

    /** The page shown at position, once made. */
    public Fragment getFragmentByPosition(int position) {
        // FragmentPagerAdapter tags its pages this way, for example "android:switcher:<pager
        // id>:2" for position 2. This gives null if that page has not been created yet.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mVpContainer.getId() + ":" + position);
    }

    /** The text view of tab position, or null. */
    public TextView getTabTextView(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab == null) {
            return null;
        }
        // Returns the first TextView directly under the tab's view, or null if there is none.
        ViewGroup tabView = tab.view;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            if (tabView.getChildAt(i) instanceof TextView) {
                return (TextView) tabView.getChildAt(i);
            }
        }
        return null;
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter() {
            // Only the current page is moved to resumed; the other pages stay started.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Null titles give zero pages instead of throwing.
            return mTitles == null ? 0 : mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
