/*
 * A multi-page guide overlay: setGuideList stores an array of layout resources and shows the first
 * one. Each click advances mCurGuidePos and inflates the next layout into the same view and
 * parent, and a click on the last page removes the overlay. setGuideList and onClick share the
 * stored list, parameters and parent, so setGuideList must run first, or clicks are only tracked.
 */
package com.calnetor.common_view.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 蒙层遮罩【多页】
 */
public class GuideMultipleBaseView extends GuideBaseView {

    /**
     * 蒙层引导布局列表
     */
    private int[] mGuideList;
    /**
     * 当前蒙层引导布局在引导列表中的位置（起始为0）
     */
    private int mCurGuidePos = 0;
    /**
     * 布局参数
     */
    private LayoutParams mLayoutParams;

    public GuideMultipleBaseView(Context context) {
        super(context);
    }

    public GuideMultipleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideMultipleBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param guideList    蒙层引导布局列表
     * @param layoutParams 引导布局的宽高、margin
     */
    public void setGuideList(ViewGroup view, int[] guideList, LayoutParams layoutParams) {
        if (guideList == null || guideList.length <= 0 || layoutParams == null || view == null) {
            return;
        }

        // Resetting the index lets a new list start again from page 0 even if an earlier list was
        // left part way through.
        mCurGuidePos = 0;
        mGuideList = guideList;
        mLayoutParams = layoutParams;
        mParentView = view;
        setLayoutView(mParentView, guideList[mCurGuidePos], layoutParams);
    }

    /**
     * Replaces the base behaviour without calling super, so clicks on earlier pages do not dismiss
     * the overlay.
     */
    @Override
    public void onClick(View v) {
        if (mGuideList != null && mGuideList.length > 0 && mLayoutParams != null && mParentView != null) {
            // Example: with three layouts, clicks at positions 0 and 1 move to 1 and 2, while a
            // click at 2 fails 3 < 3 and removes the view.
            if (mCurGuidePos + 1 < mGuideList.length) {
                mCurGuidePos++;
                setLayoutView(mParentView, mGuideList[mCurGuidePos], mLayoutParams);
            } else {
                this.removeFromParent();
            }
        }

        // 自动埋点
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
