/*
 * Puts a fixed list of ready-made views into a ViewPager: instantiateItem attaches the view for a
 * position and destroyItem detaches it. The same view objects are reused on every swipe. Page
 * titles come from a string array in resources, indexed by position.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnetor.irr.gongyong.R;

import java.util.List;

/** The filter popup's pages: each page is one of the views handed in, shown as it is, under its tab's title. */
class FilterPopPageAdapter extends PagerAdapter {

    private final List<View> mPages;

    FilterPopPageAdapter(List<View> pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array is indexed by page position, so it needs at least getCount() entries and
        // must be in the same order as the list of views.
        return mPages.get(position).getResources().getStringArray(R.array.announce_filter_titles)[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = mPages.get(position);
        // The view is attached, not recreated, so whatever the user set on it stays when the page
        // comes back. It must not still have a parent when it is added.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached and stays in mPages for the next instantiateItem.
        container.removeView((View) object);
    }
}
