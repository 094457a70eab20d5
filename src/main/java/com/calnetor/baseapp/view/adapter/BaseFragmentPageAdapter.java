/*
 * Tracks which fragment the ViewPager treats as the current page. The pager calls setPrimaryItem,
 * which compares the object with the stored fragment and tells the listener only when it differs.
 * Subclasses still supply getItem and getCount as FragmentPagerAdapter requires.
 */
package com.calnetor.baseapp.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Fragment pager adapter that remembers the page on screen and tells its IOnCurrentItemChanged
 * listener each time another page becomes current.
 */
public abstract class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    protected FragmentManager mFragmentManager;
    protected Fragment mCurrentPrimaryItem;
    private IOnCurrentItemChanged mOnCurrentItemChanged;

    public interface IOnCurrentItemChanged {
        void onCurrentItemChanged(Fragment currentFragment, int position);
    }

    public BaseFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Anything that is not a Fragment is stored as null, so the comparison below still works.
        Fragment fragment = object instanceof Fragment ? (Fragment) object : null;
        // The pager may call setPrimaryItem more than once for the same page; comparing references
        // reports each change of page only once.
        if (fragment != mCurrentPrimaryItem) {
            mCurrentPrimaryItem = fragment;
            if (mOnCurrentItemChanged != null) {
                mOnCurrentItemChanged.onCurrentItemChanged(fragment, position);
            }
        }
    }

    public void setOnCurrentItemChanged(IOnCurrentItemChanged listener) {
        mOnCurrentItemChanged = listener;
    }

    public Fragment getCurrentPrimaryItem() {
        // Null until the pager sets a primary item for the first time.
        return mCurrentPrimaryItem;
    }
}
