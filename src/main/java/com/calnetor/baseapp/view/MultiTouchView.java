/*
 * Counts clicks in a row and calls the listener once they reach CLICK_COUNT. Each click must come
 * no more than CLICK_INTERVAL ms after the one before, or the count starts again at 1.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A blank view that reports a multi-tap: CLICK_COUNT taps, each within CLICK_INTERVAL ms of the
 * one before. A single tap does nothing.
 */
public class MultiTouchView extends View {

    static final int CLICK_COUNT = 5;
    static final long CLICK_INTERVAL = 500;

    private OnMultipleClickListener mListener;
    private int mCount;
    /**
     * Starts at 0, so the first click after creation begins a new count.
     */
    private long mLastClickTime;

    public interface OnMultipleClickListener {
        void onMultiClick(View v);
    }

    public MultiTouchView(Context context) {
        this(context, null);
    }

    public MultiTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clicks arrive through the view's own click listener; setting another OnClickListener on
        // this view replaces it and stops the counting.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap(v);
            }
        });
    }

    public void setOnMultipleClickListener(OnMultipleClickListener listener) {
        mListener = listener;
    }

    private void onTap(View v) {
        long now = SystemClock.uptimeMillis();
        // Example: clicks at t, t+300, t+700, t+1000 and t+1400 are each within 500 ms of the one
        // before, so the count runs 1 to 5 and the fifth fires; a 600 ms gap anywhere resets it to
        // 1.
        mCount = now - mLastClickTime <= CLICK_INTERVAL ? mCount + 1 : 1;
        mLastClickTime = now;
        if (mCount >= CLICK_COUNT) {
            // The reset comes before the listener runs, so a sixth quick click starts a new series
            // at 1.
            mCount = 0;
            if (mListener != null) {
                mListener.onMultiClick(v);
            }
        }
    }
}
