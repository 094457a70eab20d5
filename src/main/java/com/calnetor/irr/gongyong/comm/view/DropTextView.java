/*
 * Wraps an existing view as a toggle between down and up arrow states, drawing the matching arrow
 * at the end of a text view and telling a listener when a click flips the state. The constructor
 * finds the text view, makes the wrapped view its click target and draws the starting arrow;
 * dropDown and dropUp change the state without notifying the listener. Arrow drawables are loaded
 * on first need and kept once loaded.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.inter.IDropView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DropTextView implements IDropView, View.OnClickListener {
    /**
     * Starts as down; the three-argument constructor may pass null, and with a null state no arrow
     * is drawn and clicks change nothing.
     */
    private EDrop mCurDrop = EDrop.DROP_DOWN;
    private TextView mTextView;
    private Drawable mUpDrawable, mDownDrawable;
    private IDropChangedListener mListener;
    private final Context mContext;

    public DropTextView(Context context, View view) {
        mContext = context;
        init(view);
    }

    public DropTextView(Context context, View view, EDrop curDrop) {
        mContext = context;
        mCurDrop = curDrop;
        init(view);
    }

    public void setText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    /**
     * Lookup order: the view itself, a child with id tv_content, a child tagged "TextView", then
     * the first direct TextView child.
     */
    private void init(View view) {
        if (view instanceof TextView) {
            mTextView = (TextView) view;
        } else {
            mTextView = view.findViewById(R.id.tv_content);
            if (mTextView == null) {
                mTextView = view.findViewWithTag("TextView");
            }
            if(view instanceof ViewGroup && mTextView == null)
            {
                ViewGroup viewGroup =(ViewGroup)view;
                // Only direct children are scanned; a TextView nested deeper is not found here.
                for (int i = 0,size = viewGroup.getChildCount(); i < size; i++) {
                    View childView = viewGroup.getChildAt(i);
                    if (childView instanceof TextView) {
                        mTextView = (TextView) childView;
                        break;
                    }
                }
            }
        }

        // The click handler is attached to the wrapped view only when a text view was found, so
        // without one the toggle never reacts to clicks.
        if (mTextView != null) {
            view.setOnClickListener(this);
        }
        refreshDropView();
    }

    @Override
    public void onClick(View view) {
        // A click on DROP_DOWN switches to DROP_UP, redraws the up arrow, then passes the view and
        // DROP_UP to the listener; any other state is left as is but still refreshed and reported.
        if (mCurDrop != null) {
            if (mCurDrop == EDrop.DROP_DOWN) {
                mCurDrop = EDrop.DROP_UP;
            } else if (mCurDrop == EDrop.DROP_UP) {
                mCurDrop = EDrop.DROP_DOWN;
            }
            refreshDropView();
            if (mListener != null) {
                mListener.onDropChanged(view, mCurDrop);
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public EDrop getDrop() {
        return mCurDrop;
    }

    @Override
    public void dropDown() {
        // Sets the state directly; the change listener is not called.
        mCurDrop = EDrop.DROP_DOWN;
        refreshDropView();
    }

    @Override
    public void dropUp() {
        mCurDrop = EDrop.DROP_UP;
        refreshDropView();
    }

    @Override
    public void setDropChangedListener(IDropChangedListener listener) {
        this.mListener = listener;
    }

    private void refreshDropView() {
        // The arrow is drawn only when a text view, a context and a state are all present.
        if (mTextView != null && mContext != null && mCurDrop != null) {
            if (mCurDrop == EDrop.DROP_DOWN) {
                if (mDownDrawable == null) {
                    mDownDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_gray);
                    if (mDownDrawable != null) {
                        // Bounds from the drawable's minimum size are needed for
                        // setCompoundDrawables to draw it; if loading returns null, the next
                        // refresh tries again.
                        mDownDrawable.setBounds(0, 0, mDownDrawable.getMinimumWidth(), mDownDrawable.getMinimumHeight());
                    }
                }
                mTextView.setCompoundDrawables(null, null, mDownDrawable, null);
            } else if (mCurDrop == EDrop.DROP_UP) {
                if (mUpDrawable == null) {
                    mUpDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_gray);
                    if (mUpDrawable != null) {
                        mUpDrawable.setBounds(0, 0, mUpDrawable.getMinimumWidth(), mUpDrawable.getMinimumHeight());
                    }
                }
                mTextView.setCompoundDrawables(null, null, mUpDrawable, null);
            }
        } else if (mTextView != null && mContext != null) {
            // With a null state any compound drawables on the text view are cleared.
            mTextView.setCompoundDrawables(null, null, null, null);
        }
    }
}
