/*
 * Binds BaseMagicTabActivity's tab layout and view pager with Butter Knife, searching the window's
 * decor view unless a root is passed, and nulls both fields again on unbind.
 */
package com.calnetor.irr.gongyong.comm.activity.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYTabLayout;

public class BaseMagicTabActivity_ViewBinding implements Unbinder {
    private BaseMagicTabActivity target;

    @UiThread
    public BaseMagicTabActivity_ViewBinding(BaseMagicTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseMagicTabActivity_ViewBinding(BaseMagicTabActivity target, View source) {
        this.target = target;

        // Both views are required, so a layout without either id fails here rather than at first
        // use.
        target.mDYTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mDYTabLayout'", DYTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMagicTabActivity target = this.target;
        // A second call throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDYTabLayout = null;
        target.mViewPager = null;
    }
}
