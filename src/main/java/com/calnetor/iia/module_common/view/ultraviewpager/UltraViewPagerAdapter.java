/*
 * Wraps a PagerAdapter and, when looping with more than one real page, reports LOOP_COUNT times
 * the real count so the pager seems endless. Every position is folded back to a real one before
 * the inner adapter sees it, and changes in the inner adapter are passed on through a registered
 * observer.
 */
package com.calnetor.iia.module_common.view.ultraviewpager;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 包装一个 PagerAdapter；循环播放时页数放大，第 n 页对应原来的第 n % 页数 页。
 */
public class UltraViewPagerAdapter extends PagerAdapter {

    /**
     * Also used by UltraViewPager to start in the middle of the enlarged range.
     */
    static final int LOOP_COUNT = 1000;

    private final PagerAdapter mAdapter;
    private boolean mInfiniteLoop;

    public UltraViewPagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    public boolean isInfiniteLoop() {
        return mInfiniteLoop;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        mInfiniteLoop = infiniteLoop;
        notifyDataSetChanged();
    }

    private boolean looping() {
        // A single page is never multiplied, so it cannot be swiped past itself.
        return mInfiniteLoop && getRealCount() > 1;
    }

    int toRealPosition(int position) {
        int count = getRealCount();
        // Position 2005 with 4 real pages gives 1; with no pages it returns 0 instead of dividing
        // by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        return looping() ? getRealCount() * LOOP_COUNT : getRealCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public float getPageWidth(int position) {
        return mAdapter.getPageWidth(toRealPosition(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so each data change rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(toRealPosition(position));
    }
}
