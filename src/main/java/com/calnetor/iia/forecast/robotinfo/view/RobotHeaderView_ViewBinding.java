/*
 * Binds six TextViews of a RobotHeaderView, such as the name, nickname and work labels, into its
 * fields and releases them on unbind. State is held only in target. After unbind the binding is
 * spent, and a new instance is needed to bind again.
 */
package com.calnetor.iia.forecast.robotinfo.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;

public class RobotHeaderView_ViewBinding implements Unbinder {
  private RobotHeaderView target;

  @UiThread
  public RobotHeaderView_ViewBinding(RobotHeaderView target) {
    this(target, target);
  }

  @UiThread
  public RobotHeaderView_ViewBinding(RobotHeaderView target, View source) {
    this.target = target;

    // Lookups run from top to bottom, so the first missing ID stops construction and the fields
    // after it stay unset.
    target.fansView = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'fansView'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickNameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'descTv'", TextView.class);
    target.workTv = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'workTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'workTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the view reachable for the field resets below after the binding has let
    // go of it.
    this.target = null;

    target.fansView = null;
    target.nameTv = null;
    target.nickNameTv = null;
    target.descTv = null;
    target.workTv = null;
    target.workTimeTv = null;
  }
}
