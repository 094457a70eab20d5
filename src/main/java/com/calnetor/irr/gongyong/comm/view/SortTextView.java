/*
 * Binds a three-step sort state to a TextView's right-hand arrow icon without being a view itself.
 * On construction it finds a TextView in the given view, makes the whole given view clickable, and
 * draws the icon for the current state. Each click cycles NORMAL, REVERSE, POSITIVE and back to
 * NORMAL, redraws the icon and notifies the listener. The three icons are loaded on first use and
 * cached in fields.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.baseapp.view.inter.ISortView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SortTextView implements ISortView, View.OnClickListener {

    /**
     * Starts at NORMAL unless the three-argument constructor supplies another state, null
     * included.
     */
    private ESort mCurSort = ESort.NORMAL;
    private TextView mTextView;
    private Drawable mNormalDrawable;
    private Drawable mReverseDrawable;
    private Drawable mPositiveDrawable;
    private final Context mContext;
    private ISortChangedListener mListener;

    public SortTextView(Context context, View sortView) {
        mContext = context;
        init(sortView);
    }

    /**
     * A null sort is allowed; refreshSortView then clears the icons, and the first click moves to
     * NORMAL.
     */
    public SortTextView(Context context, View sortView, ESort sort) {
        mContext = context;
        this.mCurSort = sort;
        init(sortView);
    }

    @Override
    public void setSort(ESort esort) {
        this.mCurSort = esort;
        refreshSortView();
    }

    @Override
    public ESort getSort() {
        return this.mCurSort;
    }

    @Override
    public void setSortChangedListener(ISortChangedListener listner) {
        mListener = listner;
    }

    /**
     * Search order: the view itself if it is a TextView, then the tv_content id, then the tag
     * "TextView", then the first TextView among direct children only, never nested ones.
     */
    private void init(View sortView) {
        if(sortView == null) {
            return;
        }
        if(sortView instanceof TextView) {
            mTextView = (TextView) sortView;
        } else {
            // 尝试找到id是tv_content的view
            mTextView = sortView.findViewById(R.id.tv_content);
            if(mTextView == null) {
                mTextView = sortView.findViewWithTag("TextView");
            }
            if(sortView instanceof ViewGroup) {
                if(mTextView == null) {
                    // 直接给第一个TextView对象
                    ViewGroup viewGroup = (ViewGroup) sortView;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = viewGroup.getChildAt(i);
                        if(childView instanceof TextView) {
                            mTextView = (TextView) childView;
                            break;
                        }
                    }
                }
            }
        }
        // 找到TextView时才给整个View设置点击事件
        if(mTextView != null) {
            sortView.setOnClickListener(this);
        }
        refreshSortView();
    }

    @Override
    public void onClick(View v) {
        // A null state falls to the last branch and resets to NORMAL.
        if(mCurSort == ESort.NORMAL) {
            mCurSort = ESort.REVERSE;
        } else if(mCurSort == ESort.REVERSE) {
            mCurSort = ESort.POSITIVE;
        } else if(mCurSort == ESort.POSITIVE) {
            mCurSort = ESort.NORMAL;
        } else {
            mCurSort = ESort.NORMAL;
        }
        // The icon is redrawn before the listener runs, so the listener sees the view already
        // updated.
        refreshSortView();
        if(mListener != null) {
            mListener.onSortChanged(mCurSort);
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新顺序方向
     * */
    private void refreshSortView() {
        // No TextView means nothing to draw; mContext is final and set in both constructors.
        if(mTextView == null || mContext == null) {
            return;
        }
        if(mCurSort == null) {
            mTextView.setCompoundDrawables(null, null, null,null);
        } else if(mCurSort == ESort.NORMAL) {
            if(mNormalDrawable == null) {
                // setCompoundDrawables draws nothing without bounds, so each icon is sized once to
                // its minimum width and height when it is first loaded.
                mNormalDrawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_btn);
                if(mNormalDrawable != null) {
                    mNormalDrawable.setBounds(0, 0, mNormalDrawable.getMinimumWidth(), mNormalDrawable.getMinimumHeight());
                }
            }
            // Only the right position holds an icon; passing null clears the other three.
            mTextView.setCompoundDrawables(null,null,mNormalDrawable,null);
        } else if(mCurSort == ESort.REVERSE) {
            if(mReverseDrawable == null) {
                mReverseDrawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_btn_below);
                if(mReverseDrawable != null) {
                    mReverseDrawable.setBounds(0, 0, mReverseDrawable.getMinimumWidth(), mReverseDrawable.getMinimumHeight());
                }
            }
            mTextView.setCompoundDrawables(null,null,mReverseDrawable,null);
        } else if(mCurSort == ESort.POSITIVE) {
            if(mPositiveDrawable == null) {
                mPositiveDrawable = mContext.getResources().getDrawable(R.drawable.ic_arrow_btn_top);
                if(mPositiveDrawable != null) {
                    mPositiveDrawable.setBounds(0, 0, mPositiveDrawable.getMinimumWidth(), mPositiveDrawable.getMinimumHeight());
                }
            }
            mTextView.setCompoundDrawables(null,null,mPositiveDrawable,null);
        }
    }
}
