/*
 * Shows an adapter's notices as flipper children, one at a time. Once start is called and there
 * are at least two children, the current notice slides up and out and the next slides up from
 * below every three seconds. setAdapter stops flipping and rebuilds the children, so start must be
 * called again after it.
 */
package com.calnetor.common_view.widget.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Notices shown one at a time, each scrolling up to the next every few seconds while started.
 */
public class AutoScrollNoticeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final long ANIM_DURATION = 400;

    public AutoScrollNoticeView(Context context) {
        this(context, null);
    }

    public AutoScrollNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Distances are fractions of the view's own height: the new notice enters from one height
        // below and the old one leaves to one height above, each over 400 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** One child per notice, bound now. */
    public void setAdapter(AutoScrollNoticeAdapter adapter) {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // getView is asked for a fresh view for each position, because a view can have only one
        // parent.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this);
            adapter.bindData(view, adapter.getItem(i));
            addView(view);
        }
    }

    /** Scrolls while there is more than one notice. */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }
}
