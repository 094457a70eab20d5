/*
 * Shows each load step as centred text, changed by the four step callbacks; setIsHeaderOrFooter
 * and onPositionChange do nothing.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Footer of a CanRefreshLayout: tells the state of the load at the end of the list.
 */
public class DYRefreshFooter extends AppCompatTextView implements CanRefresh {

    public DYRefreshFooter(Context context) {
        this(context, null);
    }

    public DYRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Sets the starting text, so the footer reads as idle before any load.
        onReset();
    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeaderOrFooter) {
    }

    @Override
    public void onReset() {
        setText("上拉加载更多");
    }

    @Override
    public void onPrepare() {
        setText("松开加载更多");
    }

    @Override
    public void onRelease() {
        setText("加载中…");
    }

    @Override
    public void onComplete() {
        // CanRefreshLayout calls onReset right after this, so this text is replaced at once.
        setText("加载完成");
    }

    @Override
    public void onPositionChange(float currentY) {
    }
}
