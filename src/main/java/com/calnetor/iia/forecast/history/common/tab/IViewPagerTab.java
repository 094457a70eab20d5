package com.calnetor.iia.forecast.history.common.tab;

import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip that follows a ViewPager: its tabs, the selected one, and the pager it drives.
 */
public interface IViewPagerTab {

    void addTabs(String... tabTitles);

    void setCurrentItem(int index);

    void setupWithViewPager(ViewPager viewPager);
}
