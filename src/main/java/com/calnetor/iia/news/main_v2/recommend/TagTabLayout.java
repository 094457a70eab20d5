/*
 * Tab layout that supplies TagPagerTitleView tabs, so titles change color and weight while paging,
 * and forwards each tab's selection changes to the layout's listener.
 */
package com.calnetor.iia.news.main_v2.recommend;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.news.main_v2.common.TagPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TagTabLayout extends DYTabLayout {
    public TagTabLayout(Context context) {
        super(context);
    }

    public TagTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    protected IPagerTitleView getPagerTitleView(Context context, final int i) {
        // This anonymous subclass routes onSelected and onDeselected to mOnTabSelectedListener
        // with the tab index. The listener is read at call time, so one set after the tab is built
        // still gets events.
        TagPagerTitleView pagerTitleView = new TagPagerTitleView(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(index);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabUnselected(index);
                }
            }
        };
        pagerTitleView.setSelectedTextColor(mDefaultSelectedTextColor);
        pagerTitleView.setNormalTextColor(mDefaultTextColor);
        // Titles are taken from the ViewPager adapter's page title first, then from mTitles at
        // index i, then from a literal placeholder. For example, with no pager and three titles,
        // i=3 fails size() > 3 and shows "error".
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            pagerTitleView.setTabTitle(mViewPager.getAdapter().getPageTitle(i));
        } else if (mTitles != null && mTitles.size() > i) {
            pagerTitleView.setTabTitle(mTitles.get(i));
        } else {
            pagerTitleView.setTabTitle("error");
        }
        return pagerTitleView;
    }
}
