/*
 * Connects ZoneCommentListActivity's mBottomShareLayout field to its view, on top of the parent
 * binding's fields, and releases it on unbind.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1_ViewBinding;

public class ZoneCommentListActivity_ViewBinding extends BaseListActivity1_ViewBinding {
  private ZoneCommentListActivity target;

  @UiThread
  public ZoneCommentListActivity_ViewBinding(ZoneCommentListActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneCommentListActivity_ViewBinding(ZoneCommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is absent or of another type.
    target.mBottomShareLayout = Utils.findRequiredViewAsType(source, R.id.bottomShareLayout, "field 'mBottomShareLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZoneCommentListActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomShareLayout = null;

    super.unbind();
  }
}
