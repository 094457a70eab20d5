/*
 * Wraps a collapsing app bar found in a content view. When the context is an Activity, it makes
 * the status bar translucent. As the bar collapses, the toolbar background fades from transparent
 * to white. When the collapse reaches 0.85 of the scroll range, the optional title bar switches to
 * dark text, a black back arrow, the stored title and a light status bar style; going back below
 * that point reverts these. mIsCollapsed makes each switch happen once per crossing. init runs
 * from the constructor, so a subclass override runs before the subclass constructor body.
 */
package com.calnetor.irr.my.pay.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.my.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AppBarWrapper {
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private DYTitleBar mTitleBar;
    /**
     * Records which style is applied, so repeated offset events at the same side of the threshold
     * do nothing.
     */
    private boolean mIsCollapsed;
    private View mContentView;
    private Context mContext;
    /**
     * Shown in the title bar only while collapsed.
     */
    protected String mTitle;
    private AppBarLayout.OnOffsetChangedListener mOffsetChangedListener;

    public AppBarWrapper(View contentView) {
        mContext = contentView.getContext();
        mContentView = contentView;
        if (mContext instanceof Activity) {
            StatusBarUtils.translucentStatusBar((Activity) mContext, true);
        }
        mAppBarLayout = contentView.findViewById(R.id.app_bar);
        mCollapsingToolbarLayout = contentView.findViewById(R.id.collapsing_layout);
        mToolbar = contentView.findViewById(R.id.toolbar);
        mTitleBar = contentView.findViewById(R.id.common_title_bar);
        // Called only after the views are looked up, since init and subclass overrides use them.
        init();
    }

    protected void init() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The external listener gets every offset before the built-in styling runs.
                if (mOffsetChangedListener != null) {
                    mOffsetChangedListener.onOffsetChanged(appBarLayout, verticalOffset);
                }
                float mThreshold = 0.85F;
                // Alpha is |offset| divided by the scroll range. For example, an offset of -170 on
                // a range of 200 gives 0.85, an alpha byte of 216, and the collapsed style. With a
                // range and offset of 0 the result is NaN, which casts to alpha 0 and fails the
                // threshold test.
                float alpha = Math.abs(verticalOffset * 1.0f / mAppBarLayout.getTotalScrollRange());
                int bgColor = Color.argb((int) (alpha * 255), 0xFF, 0xFF, 0xFF);
                mToolbar.setBackgroundColor(bgColor);
                // If the layout has no title bar, only the toolbar fade is applied.
                if (mTitleBar != null) {
                    if (alpha >= mThreshold) {
                        if (!mIsCollapsed) {
                            mIsCollapsed = true;
                            mTitleBar.setTitleTextColor(R.color.color_Black);
                            mTitleBar.setLeftButtonResource(R.drawable.ic_arrow_left_black);
                            mTitleBar.setTitleText(mTitle);
                            if (mContext instanceof Activity) {
                                StatusBarStyleUtils.setStatusBarStyleToLight((Activity) mContext);
                            }
                        }
                    } else {
                        if (mIsCollapsed) {
                            mIsCollapsed = false;
                            mTitleBar.setTitleTextColor(R.color.color_W1);
                            mTitleBar.setLeftButtonResource(R.drawable.common_ic_left_arrow);
                            // A single space hides the title while expanded.
                            mTitleBar.setTitleText(" ");
                            if (mContext instanceof Activity) {
                                StatusBarStyleUtils.setStatusBarStyleToDark((Activity) mContext);
                            }
                        }
                    }
                }
            }
        });
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        return mContentView.findViewById(id);
    }

    public void setBarTitle(String title) {
        mTitle = title;
    }

    public DYTitleBar getTitleBar() {
        return mTitleBar;
    }

    public void setAppBarScrollEnable(boolean enable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        if (params != null) {
            // Enabled means scroll plus exit-until-collapsed. Disabled clears all flags, so the
            // bar stops scrolling.
            params.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
        }
    }

    /**
     * Only one external listener is held; a new one replaces the old, and null removes it.
     */
    public void setOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        mOffsetChangedListener = listener;
    }
}
