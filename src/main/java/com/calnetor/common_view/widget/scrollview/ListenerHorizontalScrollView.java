package com.calnetor.common_view.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A horizontal scroll view that reports its scrolling: com.calnetor.baseapp.view.
 * ListenerHorizontalScrollView under this library's package.
 */
public class ListenerHorizontalScrollView extends com.calnetor.baseapp.view.ListenerHorizontalScrollView {

    public ListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The fastest sideways fling, in pixels a second; 0 leaves flings as they are. */
    private int mMaxFlingVelocityX = 0;

    public void setFlingVelocityX(int maxVelocityX) {
        mMaxFlingVelocityX = maxVelocityX;
    }

    @Override
    public void fling(int velocityX) {
        if (mMaxFlingVelocityX > 0) {
            velocityX = Math.max(-mMaxFlingVelocityX, Math.min(mMaxFlingVelocityX, velocityX));
        }
        super.fling(velocityX);
    }
}
