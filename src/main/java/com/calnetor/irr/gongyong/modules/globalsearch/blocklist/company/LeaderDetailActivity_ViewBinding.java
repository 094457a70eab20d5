/*
 * Binds the title bar and description text of a LeaderDetailActivity and clears both in unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
  private LeaderDetailActivity target;

  /**
   * This overload uses the window's decor view as the search root, so the activity's content must
   * be set before it is called.
   */
  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvLeaderDesc = Utils.findRequiredViewAsType(source, R.id.tv_leader_description, "field 'mTvLeaderDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, unbind cannot run again: the check above throws on the now null target.
    this.target = null;

    target.mTitleBar = null;
    target.mTvLeaderDesc = null;
  }
}
