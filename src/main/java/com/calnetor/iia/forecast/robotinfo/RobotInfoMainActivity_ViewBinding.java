/*
 * Fills the RobotInfoMainActivity fields for the header view, two description labels and the
 * history entry view, and clears them on unbind. The one-argument constructor searches the whole
 * window, so it must run after the content view has been set, or every required lookup throws.
 */
package com.calnetor.iia.forecast.robotinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.robotinfo.view.RobotHeaderView;

public class RobotInfoMainActivity_ViewBinding implements Unbinder {
  private RobotInfoMainActivity target;

  @UiThread
  public RobotInfoMainActivity_ViewBinding(RobotInfoMainActivity target) {
    // The decor view is the root of the activity window, so IDs anywhere in the content layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotInfoMainActivity_ViewBinding(RobotInfoMainActivity target, View source) {
    this.target = target;

    target.robotHeaderView = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'robotHeaderView'", RobotHeaderView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_self_desc, "field 'descTv'", TextView.class);
    target.descTv2 = Utils.findRequiredViewAsType(source, R.id.tv_self_desc2, "field 'descTv2'", TextView.class);
    target.mOpenHistoryView = Utils.findRequiredView(source, R.id.open_history, "field 'mOpenHistoryView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotInfoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robotHeaderView = null;
    target.descTv = null;
    target.descTv2 = null;
    target.mOpenHistoryView = null;
  }
}
