/*
 * A ViewPager whose touch handling can be turned off entirely, and which takes a gesture away from
 * its children once the gesture moves more than 10 pixels horizontally and further horizontally
 * than vertically.
 */
package com.calnetor.baseapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentViewPage extends ViewPager {

    private float downPosX;
    private float downPosY;


    private boolean touchEnabled = true;
    public ParentViewPage(Context context) {
        super(context);

    }

    public ParentViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, it returns false without calling super, so the pages cannot be dragged.
        return touchEnabled && super.onTouchEvent(event);
    }


    /**
     * Set once a gesture has been claimed, so later moves skip the test; reset on each
     * ACTION_DOWN.
     */
    private boolean mIsMoved;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(touchEnabled){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Raw screen coordinates keep distances valid even while the pager's content
                    // moves.
                    downPosX = ev.getRawX();
                    downPosY = ev.getRawY();
                    mIsMoved = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!mIsMoved) {
                        // For example, 15 pixels across and 8 down is intercepted; 15 across and
                        // 20 down is left to the children; 8 across is not decided yet.
                        float tmpX = Math.abs(ev.getRawX() - downPosX);
                        float tmpY = Math.abs(ev.getRawY() - downPosY);
                        if (tmpX > 10) {
                            if (tmpY < tmpX) {
                                // 以横向为主的滑动由本ViewPager拦截
                                mIsMoved = true;
                                return true;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Otherwise ViewPager's own interception rules decide.
        return touchEnabled && super.onInterceptTouchEvent(ev);
    }
}
