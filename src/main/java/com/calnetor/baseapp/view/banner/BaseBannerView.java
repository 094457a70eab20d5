/*
 * Banner view built on UltraViewPager that installs its own PagerAdapter when constructed and
 * shows one page per element of a list. Subclasses supply the page view and a BaseHolder for it.
 * instantiateItem adds the view to the container, wraps it in a holder and binds the element, and
 * the pager then uses that holder as the key to match and later remove the view.
 */
package com.calnetor.baseapp.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public abstract class BaseBannerView<T> extends UltraViewPager {

    private List<T> mBeans;

    public BaseBannerView(Context context) {
        super(context);
        init();
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        Adapter adapter = new Adapter();
        setAdapter(adapter);
    }


    public void setList(List<T> beans) {
        mBeans = beans;
        // Relies on the adapter installed by init; notifying it makes the pager read the new page
        // count.
        getViewPager().getAdapter().notifyDataSetChanged();
    }

    public List<T> getList() {
        return mBeans;
    }

    public class Adapter extends PagerAdapter {


        @Override
        public int getCount() {
            return mBeans != null ? mBeans.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page object matches a view only if it is a BaseHolder whose layout view is that
            // exact view; a null page object matches nothing.
            boolean bInUse = false;
            if (object instanceof BaseHolder) {
                BaseHolder holder = (BaseHolder) object;
                if (view == holder.getLayoutView()) {
                    bInUse = true;
                }
            }
            return bInUse;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof BaseHolder) {
                BaseHolder holder = (BaseHolder) object;
                if (holder.getLayoutView() != null) {
                    container.removeView(holder.getLayoutView());
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseHolder<T> holder = null;
            // Returns null when the list is unset or too short, or when a subclass returns no view
            // or holder; if only the holder is null, the view still stays in the container.
            if (mBeans != null && mBeans.size() > position) {
                View view = createItemView(getContext(), container);
                if (view != null) {
                    container.addView(view);
                    holder = createItemHolder(getContext(), view);
                    if (holder != null) {
                        holder.setBean(mBeans.get(position));
                    }
                }
            }
            return holder;
        }
    }

    protected abstract BaseHolder<T> createItemHolder(Context context, View layoutView);

    protected abstract View createItemView(Context context, ViewGroup container);

}
