package com.calnetor.iia.stockmarket.common.view;

import android.view.Gravity;

import com.calnetor.common_view.inter.view.ISortView;

/**
 * One header column of a {@link ScrollTopHeaderView}: its title, width and gravity, and whether it
 * sorts (showSort), starting in which order (eSort) and whether it is the column sorted at first.
 */
public class TopData {
    private final String title;
    private boolean showSort;
    private boolean defaultSort;
    private ISortView.ESort eSort = ISortView.ESort.NORMAL;
    private int gravity = Gravity.RIGHT;
    private int itemWidth;

    public TopData(String title, int itemWidth) {
        this.title = title;
        this.itemWidth = itemWidth;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSort() {
        return showSort;
    }

    public boolean isDefaultSort() {
        return defaultSort;
    }

    public ISortView.ESort getESort() {
        return eSort;
    }

    public int getGravity() {
        return gravity;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public TopData setShowSort(boolean showSort) {
        this.showSort = showSort;
        return this;
    }

    public TopData setDefaultSort(boolean defaultSort) {
        this.defaultSort = defaultSort;
        return this;
    }

    public TopData setESort(ISortView.ESort eSort) {
        this.eSort = eSort;
        return this;
    }

    public TopData setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
