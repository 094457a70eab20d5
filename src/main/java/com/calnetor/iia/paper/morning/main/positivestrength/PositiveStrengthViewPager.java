/*
 * Shows the two card pages as a ViewPager. Both pages are inflated once in the constructor and
 * kept for the pager's life, each bound to the holder at the same index. setPagerData routes a
 * bean to that holder by tab index.
 */
package com.calnetor.iia.paper.morning.main.positivestrength;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.positivestrength.tab01.Tab01Holder;
import com.calnetor.iia.paper.morning.main.positivestrength.tab02.Tab02Holder;

/**
 * 利好强度的两页：热度分布的气泡图，利好、利空最强的个股。
 */
public class PositiveStrengthViewPager extends ViewPager {

    private final View[] mPages = new View[2];
    private final BaseHolder<PositiveStrengthBean>[] mHolders;

    @SuppressWarnings("unchecked")
    public PositiveStrengthViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pages are inflated with no parent so that instantiateItem can add them to the
        // pager's container later.
        mPages[0] = View.inflate(context, R.layout.paper_view_positive_strength_tab_01, null);
        mPages[1] = View.inflate(context, R.layout.paper_view_positive_strength_tab_02, null);
        // The holder order must match mPages: index 0 is Tab01Holder and index 1 is Tab02Holder.
        mHolders = new BaseHolder[]{new Tab01Holder(context, mPages[0]), new Tab02Holder(context, mPages[1])};
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the comparison is by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(mPages[position]);
                return mPages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The same view object is removed and later added again, so a page keeps its
                // holder's content across swipes.
                container.removeView((View) object);
            }
        });
    }

    public void setPagerData(int tabPos, PositiveStrengthBean bean) {
        // Any index outside 0 and 1 is ignored.
        if (tabPos >= 0 && tabPos < mHolders.length) {
            mHolders[tabPos].setBean(bean);
        }
    }
}
