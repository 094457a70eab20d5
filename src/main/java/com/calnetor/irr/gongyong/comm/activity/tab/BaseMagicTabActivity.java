/*
 * Base activity that links a tab strip to a ViewPager whose fragments and titles come from
 * subclasses. onCreate finds both views, then init reads an optional starting tab from the intent,
 * loads the titles, installs the inner Adapter and binds the tab strip to the pager. The adapter
 * takes its page count and titles from mTitleList, which notifyTabs later refills in place.
 * Subclasses may also override the tab style and the offscreen page limit. mCurTabIndex caches the
 * selected page between calls.
 */
package com.calnetor.irr.gongyong.comm.activity.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.baseapp.view.UnableTouchViewPage;

import java.util.List;

/**
 * 主要用于界面顶部带滑动Title和Tab关联的情况
 * {@link #mViewPager} 默认的ViewPager
 */
@Deprecated
public abstract class BaseMagicTabActivity extends BaseTitleActivity {

    /**
     * Intent extra key holding the tab index to open first.
     */
    public static String INIT_TAB_INDEX = "init_tab_index";

    protected DYTabLayout mDYTabLayout;
    protected ViewPager mViewPager;
    protected List<String> mTitleList;
    /**
     * Last tab index set or read; 0 until the intent, setTabIndex or getCurTabIndex changes it.
     */
    private int mCurTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDYTabLayout = findViewById(R.id.tl_tablayout);
        mViewPager = findViewById(R.id.vp_container);
        init();
    }

    /**
     * TabLayout和ViewPager结合
     */
    private void init() {
        Intent intent = getIntent();
        // A missing extra keeps index 0.
        if(intent.hasExtra(INIT_TAB_INDEX)) {
            mCurTabIndex = intent.getIntExtra(INIT_TAB_INDEX, 0);
        }
        // Titles are loaded before the adapter is attached, so getCount sees the real page count
        // when the tab strip binds to the pager.
        mTitleList = getTitleList();

        mAdapter = new Adapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(getOffscreenPageLimit());

        mDYTabLayout.setEModel(tabLayoutModel());
        mDYTabLayout.setupWithViewPager(mViewPager);

        // The pager already starts at page 0, so it jumps without animation only for a non-zero
        // index.
        if(mCurTabIndex != 0) {
            mViewPager.setCurrentItem(mCurTabIndex, false);
        }
    }

    protected DYTabLayout.EModel tabLayoutModel(){
        return DYTabLayout.EModel.AUTO_ADJUST;//默认样式
    }

    protected int getOffscreenPageLimit() {
        // By default three pages on each side of the current one are kept alive.
        return 3;
    }

    protected abstract Fragment getFragment(int position);

    protected abstract List<String> getTitleList();

    protected FragmentPagerAdapter mAdapter;

    /**
     * Finds a fragment the pager has already created by rebuilding the tag that
     * FragmentPagerAdapter gives it; it returns null if there is no pager or that page has not
     * been created yet.
     */
    public Fragment getFragmentByPosition(int index) {
        if(mViewPager != null) {
            String fname = makeFragmentName(mViewPager.getId(), index);
            return getSupportFragmentManager().findFragmentByTag(fname);
        }
        return null;
    }

    public String makeFragmentName(int viewId, long id) {
        // For example, view id 42 and index 2 give "android:switcher:42:2", which matches
        // FragmentPagerAdapter's tag when item ids equal positions.
        return "android:switcher:" + viewId + ":" + id;
    }



    public void setTabVisible(boolean visible) {
        if(mDYTabLayout != null) {
            mDYTabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            // When the pager is an UnableTouchViewPage, hiding the tabs also turns off swiping,
            // and showing them turns it back on.
            if(mViewPager instanceof UnableTouchViewPage) {
                ((UnableTouchViewPage)mViewPager).setTouchEnabled(visible);
            }
        }
    }

    public void setTabIndex(int tabIndex, boolean isScroll) {
        if(mViewPager != null) {
            mCurTabIndex = tabIndex;
            mViewPager.setCurrentItem(mCurTabIndex, isScroll);
        }
    }

    public int getCurTabIndex() {
        if(mViewPager != null) {
            // Refreshes the cached index from the pager when there is one; otherwise returns the
            // last stored value.
            mCurTabIndex = mViewPager.getCurrentItem();
        }
        return mCurTabIndex;
    }

    public void notifyTabs() {
        // Posted to the tab strip's message queue, so it runs after the current UI work; the list
        // is refilled in place, so the adapter keeps the same list object.
        mDYTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTitleList.clear();
                mTitleList.addAll(getTitleList());
                mDYTabLayout.notifyDataSetChanged();
            }
        });
    }

    /**
     * 注册切换tab的监听
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when no fragment with the position's tag exists
            // yet.
            return BaseMagicTabActivity.this.getFragment(position);
        }

        @Override
        public int getCount() {
            // A null title list gives zero pages.
            if (mTitleList != null) {
                return mTitleList.size();
            }

            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position beyond the title list falls back to the default title.
            if (mTitleList != null && mTitleList.size() > position) {
                return mTitleList.get(position);
            }

            return super.getPageTitle(position);
        }

    }
}
