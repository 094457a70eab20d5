/*
 * Wires a ViewPager and tab strip found in rootView to an inner adapter whose count and titles
 * come from getTitleList and whose pages come from getFragment. The adapter records each page it
 * creates in mPages and forgets it when the pager destroys it. It also remembers the page the
 * pager marks as primary, which setCurUserVisibleHint reads. If either view is missing from
 * rootView, the wrapper still builds, but the missing parts stay null.
 */
package com.calnetor.iia.module_common.base;

import android.util.SparseArray;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.R;

import java.util.List;

/**
 * 标签页：rootView 中的 modulecommon_tablayout 与 modulecommon_tab_viewpage，页面标题取自
 * {@link #getTitleList()}，每页的 Fragment 取自 {@link #getFragment(int)}。
 */
public abstract class BaseTabWrapper {

    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected View mRootView;
    protected ViewPager mViewPager;
    protected DYTabLayout mTabLayout;
    protected TabAdapter mAdapter;
    /** The page each position got from getFragment. */
    private final SparseArray<Fragment> mPages = new SparseArray<>();

    public BaseTabWrapper(Context context, FragmentManager fragmentManager, View rootView) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mRootView = rootView;
        if (rootView != null) {
            mViewPager = rootView.findViewById(R.id.modulecommon_tab_viewpage);
            mTabLayout = rootView.findViewById(R.id.modulecommon_tablayout);
        }
        if (mViewPager != null) {
            mAdapter = new TabAdapter(fragmentManager);
            mViewPager.setAdapter(mAdapter);
            if (mTabLayout != null) {
                // tabLayoutModel is called from this constructor, before a subclass's own fields
                // are initialised, so an override must not rely on them.
                mTabLayout.setEModel(tabLayoutModel());
                mTabLayout.setupWithViewPager(mViewPager);
            }
        }
    }

    protected abstract List<String> getTitleList();

    protected abstract Fragment getFragment(int position);

    /** 标签的排布：少量标签时是否平分宽度（构造时读取） */
    protected DYTabLayout.EModel tabLayoutModel() {
        return DYTabLayout.EModel.AUTO_ADJUST;
    }

    /** 标题列表变了：重建页面与标签 */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mTabLayout != null) {
            mTabLayout.notifyDataSetChanged();
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public DYTabLayout getDYTabLayout() {
        return mTabLayout;
    }

    public TabAdapter getAdapter() {
        return mAdapter;
    }

    /** Hands the page's visibility to the page shown now. */
    public void setCurUserVisibleHint(boolean visible) {
        // Null until the pager has chosen a primary page.
        Fragment current = mAdapter == null ? null : mAdapter.getCurFrament();
        if (current != null) {
            current.setUserVisibleHint(visible);
        }
    }

    /** The page made for position, or null before the pager has made it. */
    public Fragment getFragmentByPosition(int position) {
        return mPages.get(position);
    }

    /**
     * Pages from the wrapper; remembers the page shown now.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {

        private Fragment mCurFragment;

        TabAdapter(FragmentManager fm) {
            // Only the page in front reaches RESUMED; the others stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getFragment(position);
            mPages.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed, so after notifyDataSetChanged the pager drops all pages
            // and asks getItem again for the ones it shows.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            // Removes the entry only if it is this page, so a newer page already stored at the
            // same position stays.
            if (mPages.get(position) == object) {
                mPages.remove(position);
            }
        }

        @Override
        public int getCount() {
            List<String> titles = getTitleList();
            // A null title list gives no pages.
            return titles == null ? 0 : titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getTitleList().get(position);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager calls this with the page in front whenever it settles, so mCurFragment
            // follows swipes.
            mCurFragment = (Fragment) object;
        }

        public Fragment getCurFrament() {
            return mCurFragment;
        }
    }
}
