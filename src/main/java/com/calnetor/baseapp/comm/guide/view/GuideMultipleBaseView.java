/*
 * Shows a sequence of layout resources in one overlay. setGuideList starts at the first layout,
 * and each click either inflates the next layout in place or, after the last one, detaches the
 * view. With three layouts, the first two clicks show layouts two and three and the third click
 * removes the view.
 */
package com.calnetor.baseapp.comm.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GuideMultipleBaseView extends GuideBaseView {
    private int[] mGuideList;

    private int mCurGuidePos = 0;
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

    public void setGuideList(ViewGroup parentView, int [] guideList, LayoutParams layoutParams){
        if(guideList == null || guideList.length <= 0 || layoutParams == null || parentView == null){
            return;
        }

        // Resets the position so a new list starts at its first layout, even if this view was
        // already stepping through another one.
        mCurGuidePos = 0;
        mGuideList = guideList;
        mLayoutParams = layoutParams;
        mParentView = parentView;

        setLayoutView(mParentView, guideList [mCurGuidePos], layoutParams);
    }

    @Override
    public void onClick(View v) {

        // Until setGuideList has succeeded, clicks do nothing, so the view is not removed either.
        if(mGuideList == null || mGuideList.length <= 0 || mLayoutParams == null || mParentView == null){
            return;
        }

        if ((mCurGuidePos + 1) < mGuideList.length) {
            mCurGuidePos ++;
            // The view is already attached here, so setLayoutView only swaps the inflated content.
            setLayoutView(mParentView, mGuideList [mCurGuidePos], mLayoutParams);
        }else{
            removeFromParent();
        }
    }
}
