/*
 * A HorizontalScrollView that passes each change of scroll offset to an optional listener and can
 * have its touch handling turned off. It also calls its click listener itself when a touch ends
 * close to where it started horizontally.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ListenerHorizontalScrollView extends HorizontalScrollView {
    public ListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollEnable(boolean isScrollEnable) {
        isScrollEnable_ = isScrollEnable;
    }

    /**
     * When false, onTouchEvent ignores every event and returns false, so the view neither scrolls
     * by touch nor reports these clicks.
     */
    private boolean isScrollEnable_ = true;

    public interface HorizontalScrollViewChangedListener {
        void onScrollChanged(HorizontalScrollView v, int l, int t, int oldl, int oldt);
    }

    private HorizontalScrollViewChangedListener listener_;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != listener_) {
            listener_.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Copy of the click listener, kept so onTouchEvent can call it directly.
     */
    private View.OnClickListener onClickListener_;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        onClickListener_ = l;
    }

    /**
     * X position of the last ACTION_DOWN in view coordinates, compared against the position at
     * ACTION_UP.
     */
    private float moveX_;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (isScrollEnable_) {
            handled = super.onTouchEvent(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moveX_ = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // 横向位移很小时视为点击
                    if (Math.abs(moveX_ - ev.getX()) < 10) {
                        if (null != onClickListener_) {
                            onClickListener_.onClick(this);
                        }
                    }
                    break;
            }
        }
        return handled;
    }

    public void setOnScrollViewChangedListener(HorizontalScrollViewChangedListener listener) {
        this.listener_ = listener;
    }
}
