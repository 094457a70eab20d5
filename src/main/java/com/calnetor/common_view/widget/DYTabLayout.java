/*
 * Drives a MagicIndicator tab strip through one CommonNavigator whose adapter calls back into this
 * class for the tab count, each title view and the indicator. The count and titles come from the
 * bound ViewPager's adapter when there is one, otherwise from the list given to setTitles. Every
 * setter that changes what the tabs show ends in notifyDataSetChanged, which rebuilds the tabs,
 * and the first such call is what attaches the navigator. A tap on a title reports to the item
 * click listener, then selects the tab. Selection changes reach OnTabSelectedListener through the
 * title views.
 */
package com.calnetor.common_view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row over a ViewPager: titles from the pager's adapter (or from setTitles), a line under
 * the selected tab, a tap selects the page. Subclasses give their own title views and indicator.
 * FALSE_ADJUST scrolls the tabs; AUTO_ADJUST shares the width when there are at most five.
 */
public class DYTabLayout extends MagicIndicator {

    public enum EModel {
        AUTO_ADJUST,
        FALSE_ADJUST
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    /**
     * Largest tab count that AUTO_ADJUST still fits by sharing the width; with six tabs the strip
     * scrolls instead.
     */
    private static final int AUTO_ADJUST_MAX = 5;

    protected OnTabSelectedListener mOnTabSelectedListener;
    /**
     * Used only while no pager adapter is present. setTitles replaces it with a copy, but
     * getTitles hands out this list itself, so edits made through it show only after
     * notifyDataSetChanged.
     */
    protected List<String> mTitles = new ArrayList<>();
    protected ViewPager mViewPager;
    /**
     * Held in pixels, already converted from sp, so the title views apply it with COMPLEX_UNIT_PX.
     */
    protected float mDefaultTabTextSize;
    protected int mDefaultTextColor = Color.rgb(0x66, 0x66, 0x66);
    protected int mDefaultSelectedTextColor = Color.rgb(0x1E, 0x6F, 0xE0);
    private EModel mEModel = EModel.AUTO_ADJUST;
    private AdapterView.OnItemClickListener mItemClickListener;
    /**
     * The one navigator for this view. It is made in the constructor but attached only by the
     * first notifyDataSetChanged.
     */
    private final CommonNavigator mNavigator;

    public DYTabLayout(Context context) {
        this(context, null);
    }

    public DYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mNavigator = new CommonNavigator(context);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Asked on every rebuild, so the count follows whichever source getTabCount reads
                // at that moment.
                return getTabCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IPagerTitleView titleView = getPagerTitleView(context, index);
                if (titleView instanceof View) {
                    ((View) titleView).setOnClickListener(v -> {
                        if (mItemClickListener != null) {
                            // The parent argument is null, and both position and id are the tab
                            // index.
                            mItemClickListener.onItemClick(null, v, index, index);
                        }
                        selectTab(index);
                    });
                }
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return getPagerIndicator(context);
            }
        });
    }

    public void setEModel(EModel model) {
        mEModel = model;
        notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /** Told of every tap on a tab, before its page is selected; the parent is null. */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public List<String> getTitles() {
        return mTitles;
    }

    /** Titles for the tabs while no pager adapter gives them. */
    public void setTitles(List<String> titles) {
        mTitles = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    /** Text size in sp. */
    public void setTabTextSize(float sizeSp) {
        mDefaultTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        notifyDataSetChanged();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Routes the pager's scroll and selection events to this indicator. The count is read from
        // the adapter present now, so an adapter set later needs another notifyDataSetChanged.
        ViewPagerHelper.bind(this, viewPager);
        notifyDataSetChanged();
        // Pushes the pager's current page into the navigator at once, so the strip starts on the
        // page the pager already shows rather than waiting for the next page change.
        mNavigator.onPageSelected(viewPager.getCurrentItem());
    }

    public void notifyDataSetChanged() {
        int count = getTabCount();
        // Adjust mode is decided before the rebuild. For example, AUTO_ADJUST with 4 tabs shares
        // the width, AUTO_ADJUST with 7 tabs scrolls, and FALSE_ADJUST always scrolls.
        mNavigator.setAdjustMode(mEModel == EModel.AUTO_ADJUST && count <= AUTO_ADJUST_MAX);
        // The first call finds that this navigator is not yet attached and attaches it, which
        // builds the tabs; later calls only ask it to rebuild them.
        if (getNavigator() == mNavigator) {
            mNavigator.notifyDataSetChanged();
        } else {
            setNavigator(mNavigator);
        }
    }

    public int getCurrentTab() {
        return mNavigator.getCurrentIndex();
    }

    /** The title view of tab index, or null. */
    public View getTabView(int index) {
        IPagerTitleView view = mNavigator.getPagerTitleView(index);
        return view instanceof View ? (View) view : null;
    }

    /** Selects the tab, and its page when a pager is set. */
    public void selectTab(int index) {
        // With a pager, the page change flows back through the pager binding to move the
        // indicator; without one, the indicator is told directly.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        } else {
            onPageSelected(index);
        }
    }

    private int getTabCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        // An adapter, even one with zero pages, takes precedence over the titles list.
        return adapter != null ? adapter.getCount() : mTitles.size();
    }

    /** The title of tab index: the adapter's page title, else the set title. */
    protected CharSequence getTabTitle(int index) {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter != null) {
            // The adapter may return null, which leaves the title empty.
            return adapter.getPageTitle(index);
        }
        // An index past the end of the titles gives an empty title rather than an exception.
        return index < mTitles.size() ? mTitles.get(index) : "";
    }

    @NonNull
    protected IPagerTitleView getPagerTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onSelected(int i, int totalCount) {
                // The navigator calls these on each selection change, so both the old and the new
                // index are reported to the listener.
                super.onSelected(i, totalCount);
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(i);
                }
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                super.onDeselected(i, totalCount);
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabUnselected(i);
                }
            }
        };
        titleView.setText(getTabTitle(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTabTextSize);
        titleView.setNormalColor(mDefaultTextColor);
        titleView.setSelectedColor(mDefaultSelectedTextColor);
        return titleView;
    }

    protected IPagerIndicator getPagerIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 16dp width under any title. The 1dp radius is
        // half the 2dp height, so the ends are fully round.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setColors(mDefaultSelectedTextColor);
        return indicator;
    }
}
