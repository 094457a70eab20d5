/*
 * Wraps a focusable PopupWindow whose content layout is chosen by a subclass, and can dim the
 * hosting Activity window while the popup is shown. The constructor inflates the layout, creates
 * the window, then calls the hooks initView, initEvent and initWindow in that order. Each show
 * method displays the popup, repeats the call to VdsAgent with the same arguments and applies the
 * dim. The dismiss listener installed in initWindow removes the dim again.
 */
package com.calnetor.irr.selfstock.common.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class AbstractPopupWindow {
    private PopupWindow mRealPopupWindow;
    private View mContentView;
    private Context mContext;
    private int mAnimateStyle;
    private Window mWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public AbstractPopupWindow(Context context, int width, int height) {
        mContext = context;
        // Dimming needs an Activity's window. With any other Context, mWindow stays null and
        // showDim and hideDim do nothing.
        if (mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
        }
        mContentView = View.inflate(context, getLayoutId(), null);
        mRealPopupWindow = new PopupWindow(mContentView, width, height, true);
        // These hooks run inside the superclass constructor, before the subclass's field
        // initializers and constructor body, so they cannot rely on state set there.
        init();
    }

    private void init() {
        initView();
        initEvent();
        initWindow();
    }

    protected void initWindow() {
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        mRealPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mRealPopupWindow.setOutsideTouchable(true);
        mRealPopupWindow.setTouchable(true);
        // Only a positive style id is applied, and only the value held when initWindow runs. A
        // subclass can call setAnimateStyle in initView or initEvent to have it applied here.
        if (mAnimateStyle > 0) {
            mRealPopupWindow.setAnimationStyle(mAnimateStyle);
        }
        mRealPopupWindow.setOnDismissListener(() -> {
            // The caller's listener runs first, then the dim is removed. hasDim is asked again
            // here, so it should give the same answer as when the popup was shown.
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            hideDim(hasDim());
        });
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void showWindowOfAnchor(View anchor, LayoutGravity gravity, int xOffset, int yOffset) {
        // getOffset yields an x and y shift that is added to the caller's offsets; for example,
        // [10, -20] with offsets 5 and 0 shows the popup at 15, -20 from the anchor.
        int[] relativeOffset = gravity.getOffset(anchor, mRealPopupWindow);
        PopupWindow instance = mRealPopupWindow;
        int relativeOffset0 = relativeOffset[0] + xOffset;
        int relativeOffset1 = relativeOffset[1] + yOffset;
        instance.showAsDropDown(anchor, relativeOffset0, relativeOffset1);
        VdsAgent.showAsDropDown(instance, anchor, relativeOffset0, relativeOffset1);
        showDim(hasDim());
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        PopupWindow instance = mRealPopupWindow;
        instance.showAsDropDown(anchor, xOffset, yOffset);
        VdsAgent.showAsDropDown(instance, anchor, xOffset, yOffset);
        showDim(hasDim());
    }

    public void showAtLocation(View anchor, int gravity, int xOffset, int yOffset) {
        PopupWindow instance = mRealPopupWindow;
        instance.showAtLocation(anchor, gravity, xOffset, yOffset);
        VdsAgent.showAtLocation(instance, anchor, gravity, xOffset, yOffset);
        showDim(hasDim());
    }

    private void showDim(boolean isDim) {
        if (isDim && mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Alpha 0.3 plus FLAG_DIM_BEHIND darkens the Activity behind the popup, and hideDim
            // restores alpha 1 and clears the flag.
            lp.alpha = 0.3f;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(lp);
        }
    }

    private void hideDim(boolean isDim) {
        if (isDim && mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 1f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(lp);
        }
    }

    protected abstract boolean hasDim();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract int getLayoutId();

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getRealPopupWindow() {
        return mRealPopupWindow;
    }

    public boolean isShowing() {
        return mRealPopupWindow.isShowing();
    }

    public int getAnimateStyle() {
        return mAnimateStyle;
    }

    public void setAnimateStyle(int animateStyle) {
        mAnimateStyle = animateStyle;
    }
}
