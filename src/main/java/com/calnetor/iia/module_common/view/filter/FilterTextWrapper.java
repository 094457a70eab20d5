package com.calnetor.iia.module_common.view.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.R;

/**
 * One label of a filter bar: its text (the root itself, or its first TextView child) turns blue
 * with an up arrow while its filter is open, gray with a down arrow while closed. A tap opens it
 * and tells the listener; the owner closes it with {@link #setOpen(boolean)} when its popup goes.
 */
public class FilterTextWrapper {

    /** Told the new state when the label is tapped. */
    public interface IFilterListener {
        void onOpenChanged(boolean isOpen);
    }

    protected final Context mContext;
    private final View mRootView;
    private TextView mTextView;
    private boolean mOpen;
    private IFilterListener mListener;

    public FilterTextWrapper(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        if (rootView instanceof TextView) {
            mTextView = (TextView) rootView;
        } else if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount() && mTextView == null; i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    mTextView = (TextView) group.getChildAt(i);
                }
            }
        }
        if (rootView != null) {
            rootView.setOnClickListener(v -> {
                setOpen(!mOpen);
                if (mListener != null) {
                    mListener.onOpenChanged(mOpen);
                }
            });
        }
        setOpen(false);
    }

    public View getRootView() {
        return mRootView;
    }

    public void setListener(IFilterListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public void setOpen(boolean open) {
        mOpen = open;
        if (mTextView == null) {
            return;
        }
        mTextView.setTextColor(ContextCompat.getColor(mContext, open ? R.color.color_B14 : R.color.color_H9));
        Drawable arrow = ContextCompat.getDrawable(mContext, open ? R.drawable.common_ic_arrow_up_blue_2 : R.drawable.common_ic_arrow_down_gray_2);
        if (arrow != null) {
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        }
        mTextView.setCompoundDrawables(null, null, arrow, null);
    }
}
