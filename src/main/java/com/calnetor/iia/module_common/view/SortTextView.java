/*
 * Turns a given view into a sort toggle without subclassing it. The constructor finds the TextView
 * to decorate, sets itself as the view's click listener and draws the first arrow. onClick moves
 * the sort to its next state, redraws, tells the listener, and then reports the click to two
 * analytics trackers. setSort changes the state from code and redraws without telling the
 * listener.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calnetor.common_view.inter.view.ISortView;
import com.calnetor.iia.module_common.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A sortable column header over a given view: its TextView (the view itself, or its first
 * TextView child) shows an arrow for the current sort, and each click cycles
 * NORMAL → REVERSE → POSITIVE → NORMAL and tells the listener. Subclasses may give other icons.
 */
public class SortTextView implements ISortView, View.OnClickListener {

    private final Context mContext;
    private final boolean mShowTextDrawable;
    /**
     * Stays null when the view is neither a TextView nor a group with a direct TextView child; no
     * arrow is drawn then.
     */
    private TextView mTextView;
    private ESort mCurSort;
    private ISortChangedListener mListener;

    public SortTextView(Context context, View sortView) {
        this(context, sortView, ESort.NORMAL);
    }

    public SortTextView(Context context, View sortView, ESort sort) {
        this(context, sortView, sort, true);
    }

    /** With showTextDrawable false the text gets no arrow; clicks still cycle the sort. */
    public SortTextView(Context context, View sortView, ESort sort, boolean showTextDrawable) {
        mContext = context;
        mCurSort = sort;
        mShowTextDrawable = showTextDrawable;
        if (sortView instanceof TextView) {
            mTextView = (TextView) sortView;
        } else if (sortView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) sortView;
            // Only direct children are searched, and the loop stops at the first TextView; deeper
            // ones are never found.
            for (int i = 0; i < group.getChildCount() && mTextView == null; i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    mTextView = (TextView) group.getChildAt(i);
                }
            }
        }
        // A null view gets no click listener, so the sort never changes by clicking.
        if (sortView != null) {
            sortView.setOnClickListener(this);
        }
        // Shows the arrow for the starting sort at once.
        refreshSortView();
    }

    @DrawableRes
    public int normalSortIconId() {
        // Subclasses override these three ids to supply their own icons.
        return R.drawable.common_ic_sort_normal;
    }

    @DrawableRes
    public int downSortIconId() {
        return R.drawable.common_ic_sort_down;
    }

    @DrawableRes
    public int upSortIconId() {
        return R.drawable.common_ic_sort_up;
    }

    @Override
    public ESort getSort() {
        return mCurSort;
    }

    @Override
    public void setSort(ESort sort) {
        // Unlike onClick, this does not call the listener.
        mCurSort = sort;
        refreshSortView();
    }

    @Override
    public void setSortChangedListener(ISortChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mCurSort == ESort.NORMAL) {
            mCurSort = ESort.REVERSE;
        } else if (mCurSort == ESort.REVERSE) {
            mCurSort = ESort.POSITIVE;
        } else {
            // Any other state, including null, goes back to NORMAL.
            mCurSort = ESort.NORMAL;
        }
        refreshSortView();
        // The listener sees the new state after the arrow has been updated.
        if (mListener != null) {
            mListener.onSortChanged(mCurSort);
        }
        // Both analytics trackers get the click after the listener has run.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** REVERSE (desc) shows the down arrow, POSITIVE (asc) the up arrow. */
    private void refreshSortView() {
        // With showTextDrawable false, any right drawable already on the text is left as it is.
        if (mTextView == null || !mShowTextDrawable) {
            return;
        }
        Drawable drawable = null;
        if (mCurSort == ESort.NORMAL) {
            drawable = ContextCompat.getDrawable(mContext, normalSortIconId());
        } else if (mCurSort == ESort.REVERSE) {
            drawable = ContextCompat.getDrawable(mContext, downSortIconId());
        } else if (mCurSort == ESort.POSITIVE) {
            drawable = ContextCompat.getDrawable(mContext, upSortIconId());
        }
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // minimum size first; a null sort leaves drawable null and clears the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // The left, top and bottom drawables are cleared too.
        mTextView.setCompoundDrawables(null, null, drawable, null);
    }
}
