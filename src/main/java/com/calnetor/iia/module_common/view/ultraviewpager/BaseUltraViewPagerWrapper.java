/*
 * Turns a list into pager pages: the built-in Adapter asks the subclass for a view and a holder
 * for each position and binds the holder to the item there. setList swaps the list, then notifies
 * the adapter and refreshes the pager, so every page is rebuilt from the new data.
 */
package com.calnetor.iia.module_common.view.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnetor.common_view.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 以列表为数据的翻页控件：每页的视图与 holder 由子类给出，setList 后刷新。
 */
public abstract class BaseUltraViewPagerWrapper<T> extends UltraViewPager {

    /**
     * Never null: setList turns null into an empty list, so getCount returns 0 instead of failing.
     */
    private List<T> mList = new ArrayList<>();

    public BaseUltraViewPagerWrapper(Context context) {
        super(context);
        init();
    }

    public BaseUltraViewPagerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** 装上默认的 {@link Adapter}；子类可以在此换成自己的 */
    protected void init() {
        // Called from the constructors before a subclass's field initialisers run, so an override
        // must not rely on those fields.
        setAdapter(new Adapter());
    }

    protected abstract View createItemView(Context context, ViewGroup parent, int position);

    protected abstract BaseHolder<T> createItemHolder(Context context, View view, int position);

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh();
    }

    /** 每页一条数据 */
    public class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = createItemView(getContext(), container, position);
            BaseHolder<T> holder = createItemHolder(getContext(), view, position);
            if (holder != null) {
                // A null holder leaves the view unbound, but the view is still added.
                holder.setBean(mList.get(position));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so each data change destroys and rebuilds all pages
            // rather than keeping them.
            return POSITION_NONE;
        }
    }
}
