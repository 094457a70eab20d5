package com.calnetor.iia.module_common.view.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnetor.common_view.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's pager of tabCount pages, made once by createTabs; each page's data is set by
 * setPagerData and shown by the page's cached holder.
 */
public abstract class BaseTabCardViewPager<T> extends UltraViewPager {

    /** Holders of the pages made so far, by position. */
    protected final SparseArray<BaseHolder> mCacheHolders = new SparseArray<>();
    private final List<T> mPages = new ArrayList<>();
    private int tabCount = 2;

    public BaseTabCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Sets the adapter and the indicator. */
    protected abstract void init();

    protected abstract void createIndicator();

    protected abstract View createItemView(Context context, ViewGroup parent, int position);

    /** The holder of the page at position, made and cached when context and itemView are given. */
    protected abstract BaseHolder<?> createItemHolder(Context context, View itemView, int position);

    /** How many pages createTabs makes; two unless set. */
    public int getTabCount() {
        return tabCount;
    }

    public void setTabCount(int count) {
        tabCount = count;
    }

    /** Makes count empty pages. */
    public void createTabs(int count) {
        mPages.clear();
        for (int i = 0; i < count; i++) {
            mPages.add(null);
        }
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows data on the page at position; a position past the pages made is ignored. */
    @SuppressWarnings("unchecked")
    public void setPagerData(int position, T data) {
        if (position < 0 || position >= mPages.size()) {
            return;
        }
        mPages.set(position, data);
        BaseHolder holder = createItemHolder(null, null, position);
        if (holder != null) {
            holder.setBean(data);
        }
    }

    /** One page per tab; a page shows its data once it has some. */
    public class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = createItemView(getContext(), container, position);
            BaseHolder holder = createItemHolder(getContext(), view, position);
            T data = mPages.get(position);
            if (holder != null && data != null) {
                holder.setBean(data);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            mCacheHolders.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
