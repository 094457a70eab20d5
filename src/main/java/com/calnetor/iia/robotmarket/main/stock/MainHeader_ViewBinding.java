/*
 * Looks up six required child views by id in a source view and stores them in MainHeader's fields;
 * unbind later sets each of those fields back to null. The one-argument constructor passes the
 * header as its own source, so the ids must belong to views inside it. Unbind may run only once
 * per binding.
 */
package com.calnetor.iia.robotmarket.main.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.robotmarket.R;

public class MainHeader_ViewBinding implements Unbinder {
  private MainHeader target;

  @UiThread
  public MainHeader_ViewBinding(MainHeader target) {
    this(target, target);
  }

  @UiThread
  public MainHeader_ViewBinding(MainHeader target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent from source or the view found has another type;
    // the quoted text names the field in that message.
    target.mRlHeaderRoot = Utils.findRequiredViewAsType(source, R.id.rl_head_root, "field 'mRlHeaderRoot'", RelativeLayout.class);
    target.mTvMoreSet = Utils.findRequiredViewAsType(source, R.id.tv_more_set, "field 'mTvMoreSet'", TextView.class);
    target.mIvRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'mIvRobot'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvRobotDesc = Utils.findRequiredViewAsType(source, R.id.tv_robot_desc, "field 'mTvRobotDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHeaderRoot = null;
    target.mTvMoreSet = null;
    target.mIvRobot = null;
    target.mTvName = null;
    target.mTvFans = null;
    target.mTvRobotDesc = null;
  }
}
