/*
 * Binds BaseMagicTabFragment's tab layout and pager from its view, and clears them again on
 * unbind.
 */
package com.calnetor.irr.gongyong.comm.activity.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.R;

/**
 * ButterKnife binding for the tab layout and view pager of BaseMagicTabFragment.
 */
public class BaseMagicTabFragment_ViewBinding implements Unbinder {
    private BaseMagicTabFragment target;

    @UiThread
    public BaseMagicTabFragment_ViewBinding(BaseMagicTabFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is of another type.
        target.mDYTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mDYTabLayout'", DYTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMagicTabFragment target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so that the fragment keeps no reference to the destroyed view.
        target.mDYTabLayout = null;
        target.mViewPager = null;
    }
}
