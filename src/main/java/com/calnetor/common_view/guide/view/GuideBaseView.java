/*
 * A guide overlay that fills itself from a layout resource via setLayoutView and attaches itself
 * to a given parent. A click anywhere on it detaches it and then reports the click to two
 * auto-track helpers. The parent is kept in mParentView so subclasses can inflate new layouts into
 * the same place.
 */
package com.calnetor.common_view.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuideBaseView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    protected ViewGroup mParentView;

    public GuideBaseView(Context context) {
        super(context);
        init();
    }

    public GuideBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The view is its own click listener, so a tap anywhere on the overlay reaches onClick,
        // which subclasses override.
        this.setOnClickListener(this);
    }

    /**
     * 必须要调用该方法将遮罩层添加到指定布局中
     *
     * @param view         展示遮罩的父布局
     * @param layoutRes    遮罩层布局
     * @param layoutParams LayoutParams
     */
    public void setLayoutView(ViewGroup view, int layoutRes, LayoutParams layoutParams) {

        if (getContext() == null || layoutParams == null || view == null) {
            return;
        }

        mParentView = view;

        // Clearing first means a repeat call swaps the inflated content instead of stacking a
        // second layout on top.
        this.removeAllViews();

        inflate(getContext(), layoutRes, this);

        // Adding only when unattached keeps repeat calls from adding the same view twice, which
        // addView rejects with an exception.
        if (this.getParent() == null) {
            mParentView.addView(this, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before tracking, so the tracking calls receive a view that is already
        // detached.
        removeFromParent();
        // 自动埋点
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
