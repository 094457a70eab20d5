/*
 * Binds this activity's bottom share layout on top of the base list bindings and releases it
 * again; the view is looked up by id under the given root and must exist.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1_ViewBinding;

public class ZoneCommentListActivity_ViewBinding extends BaseListActivity1_ViewBinding {
    private ZoneCommentListActivity target;

    @UiThread
    public ZoneCommentListActivity_ViewBinding(ZoneCommentListActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZoneCommentListActivity_ViewBinding(ZoneCommentListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mBottomShareLayout = Utils.findRequiredViewAsType(source, R.id.bottomShareLayout, "field 'mBottomShareLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ZoneCommentListActivity target = this.target;
        // A second unbind fails. The target reference is dropped first, then the field is cleared
        // and the base bindings are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomShareLayout = null;

        super.unbind();
    }
}
