/*
 * Links the activity's permission-state view field to its layout view and clears it on unbind. The
 * one-argument constructor searches the window's decor view. unbind nulls its own target first, so
 * a second call throws instead of running twice.
 */
package com.calnetor.irr.gongyong.modules.quanshang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.permission.SystemPermissionView;

public class ResearchQuanShangActivity_ViewBinding implements Unbinder {
    private ResearchQuanShangActivity target;

    @UiThread
    public ResearchQuanShangActivity_ViewBinding(ResearchQuanShangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResearchQuanShangActivity_ViewBinding(ResearchQuanShangActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a
        // SystemPermissionView; the quoted text names the field in that error.
        target.mPermissionState = Utils.findRequiredViewAsType(source, R.id.permission_state, "field 'mPermissionState'", SystemPermissionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResearchQuanShangActivity target = this.target;
        // A second unbind fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPermissionState = null;
    }
}
