package com.calnetor.iia.module_common.base.wrapper;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.calnetor.iia.module_common.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A screen's collapsing app bar (app_bar_layout) and the toolbar pinned in it (toolbar), whose
 * navigation button leaves the screen.
 */
public class ActivityBarLayoutWrapper {

    private final AppBarLayout mAppBarLayout;
    private final Toolbar mToolbar;

    public ActivityBarLayoutWrapper(Activity activity) {
        mAppBarLayout = activity.findViewById(R.id.app_bar_layout);
        mToolbar = activity.findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
            mToolbar.setNavigationOnClickListener(v -> activity.finish());
        }
    }

    public AppBarLayout getmAppBarLayout() {
        return mAppBarLayout;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
}
