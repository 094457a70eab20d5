/*
 * Header label that moves through its own sort states on each click and reports the new state.
 * Each constructor stores its starting sort in mCurSort, and setSort keeps mCurSort in step with
 * the superclass. onClick picks the next state, applies it through setSort, notifies the optional
 * listener, then passes the view to two click-tracking helpers.
 */
package com.calnetor.iia.stockmarket.common.view;

import android.content.Context;
import android.view.View;

import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.iia.module_common.view.SortTextView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ChildSortTextView extends SortTextView {

    private ISortView.ISortChangedListener mISortChangedListener;

    /**
     * Local copy of the current sort, read by onClick to pick the next state; NORMAL until a
     * constructor or setSort changes it.
     */
    private ISortView.ESort mCurSort = ISortView.ESort.NORMAL;

    public ChildSortTextView(Context context, View targetView) {
        // The sort passed to super is NORMAL, which matches the field's starting value, so
        // mCurSort is not set here.
        super(context, targetView, ISortView.ESort.NORMAL, true);
    }

    public ChildSortTextView(Context context, View targetView, ISortView.ESort sort) {
       super(context, targetView, sort);
        mCurSort = sort;
    }

    public ChildSortTextView(Context context, View targetView, ISortView.ESort sort, boolean showTextDrawable) {
        super(context, targetView, sort, showTextDrawable);
        mCurSort = sort;
    }

    @Override
    public void setSort(ISortView.ESort sort) {
        // The superclass is updated first, then the local copy, so the two always hold the same
        // sort afterwards.
        super.setSort(sort);
        this.mCurSort = sort;
    }

    @Override
    public void onClick(View view) {
        // The cycle is NORMAL to REVERSE, then REVERSE and POSITIVE in turn, so NORMAL is never
        // reached again by clicking; any other value falls back to NORMAL.
        if (mCurSort == ISortView.ESort.NORMAL) {
            mCurSort = ISortView.ESort.REVERSE;
        } else if (mCurSort == ISortView.ESort.REVERSE) {
            mCurSort = ISortView.ESort.POSITIVE;
        } else if (mCurSort == ISortView.ESort.POSITIVE) {
            mCurSort = ISortView.ESort.REVERSE;
        } else {
            mCurSort = ISortView.ESort.NORMAL;
        }
        // Goes through setSort rather than only the field, so the superclass shows the new state;
        // subclasses that override setSort also run here.
        setSort(mCurSort);
        // A null listener only skips the notification; the sort still changes.
        if (this.mISortChangedListener != null) {
            this.mISortChangedListener.onSortChanged(mCurSort);
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setSortChangedListener(ISortView.ISortChangedListener iSortChangedListener) {
        this.mISortChangedListener = iSortChangedListener;
    }
}
