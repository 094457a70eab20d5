/*
 * Base activity that pairs a ViewPager of fragments with a MagicIndicator tab strip, both fed by
 * one title list from the subclass. onCreate binds the views, then init builds a
 * FragmentPagerAdapter and a CommonNavigator whose title views and line indicator read the same
 * mTitleList. ViewPagerHelper links the strip to the pager, so swipes and tab clicks stay in step.
 * Subclasses supply the titles and a fragment for each position, and may override getAdjustMode.
 * notifyTabs reloads the titles and refreshes both adapters.
 */
package com.calnetor.irr.gongyong.modules.news.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class BaseMagicTabActivity extends BaseTitleActivity {
    @BindView(R.id.magicIndicator)
    protected MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_container)
    protected ViewPager mViewPager;
    @BindColor(R.color.color_H1)
    int mH1Color;
    @BindColor(R.color.color_H8)
    int mH8Color;
    @BindColor(R.color.color_B1)
    int mB1Color;

    /**
     * Both the navigator adapter and the pager adapter read this one list, so its size is the tab
     * count for both. notifyTabs clears and refills it in place, so getTitleList must return a
     * mutable list.
     */
    protected List<String> mTitleList;
    protected Adapter mAdapter;

    /**
     * Holds the last index set through setTabIndex; getCurTabIndex overwrites it from the pager
     * whenever the pager exists.
     */
    private int mCurTabIndex = 0;
    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, because init uses mViewPager, mMagicIndicator and the
        // bound colours right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTitleList = getTitleList();
        mAdapter = new Adapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mCommonNavigator = new CommonNavigator(this) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
            }
        };
        // The adjust mode is read once here, so an override of getAdjustMode takes effect only at
        // creation.
        mCommonNavigator.setAdjustMode(getAdjustMode());
        // When the strip scrolls, the selected title is moved toward 65% of its width rather than
        // the left edge.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of a NullPointerException.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared as SimplePagerTitleView so the colour, text and size setters below
                // apply to it.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setNormalColor(mH8Color);
                simplePagerTitleView.setSelectedColor(mB1Color);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // A tap only moves the pager; the bound helper then moves the indicator, so both
                // follow one source of position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the 12dp width set below instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mB1Color);
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the strip; without it the indicator
        // would not follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Default false keeps natural tab widths in a scrollable strip; returning true spreads the
     * tabs to fill the width.
     */
    protected boolean getAdjustMode(){
        return false;
    }

    /**
     * Does nothing before the pager is bound, so an early call neither records nor applies the
     * index.
     */
    public void setTabIndex(int tabIndex, boolean smoothScroll) {
        if (mViewPager != null) {
            mCurTabIndex = tabIndex;
            mViewPager.setCurrentItem(tabIndex, smoothScroll);
        }
    }

    /**
     * Returns the pager's live position when it exists, otherwise the last stored index, which
     * starts at 0.
     */
    public int getCurTabIndex() {
        if (mViewPager != null) {
            mCurTabIndex = mViewPager.getCurrentItem();
        }
        return mCurTabIndex;
    }

    /**
     * Must run after init, because it uses mTitleList and mCommonNavigator without null checks.
     * The list is refilled first so both notify calls see the new count.
     */
    public void notifyTabs() {
        mTitleList.clear();
        mTitleList.addAll(getTitleList());
        mCommonNavigator.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    protected abstract List<String> getTitleList();

    protected abstract Fragment getFragment(int position);

    /**
     * FragmentPagerAdapter keeps the fragments it has already created, so getItem runs only for
     * positions with no existing fragment. After notifyTabs, existing positions keep their old
     * fragments.
     */
    class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return mTitleList != null ? mTitleList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An index past the list end, or a null list, falls back to the parent's title instead
            // of throwing.
            return mTitleList != null && mTitleList.size() > position ? mTitleList.get(position) : super.getPageTitle(position);
        }
    }
}
