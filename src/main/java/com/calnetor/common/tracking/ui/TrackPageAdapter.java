/*
 * Supplies the three pages of the tracking list: for each position it builds a full-size
 * RecyclerView, picks the record type position + 1, and fills a TrackRecyclerAdapter with that
 * type's records from the Tracking helper. Titles, count and types all rely on the same fixed
 * order of three pages, so adding a page means changing getCount, getPageTitle and the type
 * formats in TrackRecyclerAdapter together.
 */
package com.calnetor.common.tracking.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common.tracking.Tracking;

public class TrackPageAdapter extends PagerAdapter {

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page is built from scratch, so its data reflects the store at the moment the pager
        // creates it.
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL));

        final ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setLayoutParams(lp);

        // Position 0 maps to type 1 (page duration), 1 to type 2 (clicks) and 2 to type 3
        // (exposure), matching the type branches in TrackRecyclerAdapter.
        final int type = position + 1;
        TrackRecyclerAdapter adapter = new TrackRecyclerAdapter(type);
        recyclerView.setAdapter(adapter);
        adapter.setList(Tracking.INSTANCE.getHelper().queryAllTrackByType(type, true));

        // The page must be attached to the container here, since ViewPager expects instantiateItem
        // to add the view itself.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches pages the pager drops, and instantiateItem rebuilds them, with fresh data, when
        // they return.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "页面时长";
            case 1:
                return "点击事件";
            case 2:
                return "页面曝光";
        }
        // Positions beyond the three known pages get the PagerAdapter default, which is null.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // Fixed count, which must agree with the three titles and the type mapping above.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The returned object is the page view itself, so identity comparison is enough.
        return view == object;
    }
}
