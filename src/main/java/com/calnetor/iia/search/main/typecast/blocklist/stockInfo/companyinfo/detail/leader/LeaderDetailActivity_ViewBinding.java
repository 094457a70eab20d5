/*
 * Binds the single leader description text view of a LeaderDetailActivity, searching the window's
 * decor view by default, and nulls it in unbind.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.leader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
  private LeaderDetailActivity target;

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target, View source) {
    this.target = target;

    // Throws if tv_leader_description is missing from the searched tree or is not a TextView.
    target.tvLeaderDescription = Utils.findRequiredViewAsType(source, R.id.tv_leader_description, "field 'tvLeaderDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaderDescription = null;
  }
}
