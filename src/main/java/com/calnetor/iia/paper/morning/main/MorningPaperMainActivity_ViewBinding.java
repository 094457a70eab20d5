/*
 * Fills the morning paper activity's view fields from its layout by id and clears them again on
 * unbind. Each lookup checks that the view is present and, where typed, of the expected class.
 */
package com.calnetor.iia.paper.morning.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.topupdate.TopUpdateCountCard;

public class MorningPaperMainActivity_ViewBinding implements Unbinder {
  private MorningPaperMainActivity target;

  @UiThread
  public MorningPaperMainActivity_ViewBinding(MorningPaperMainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningPaperMainActivity_ViewBinding(MorningPaperMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field in its message.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTopUpdateCountCard = Utils.findRequiredViewAsType(source, R.id.top_update_count_card, "field 'mTopUpdateCountCard'", TopUpdateCountCard.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mStatusView'", StatusView.class);
    target.mStatusLayout = Utils.findRequiredView(source, R.id.status_layout, "field 'mStatusLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningPaperMainActivity target = this.target;
    // A second unbind fails fast instead of quietly running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTopUpdateCountCard = null;
    target.mStatusView = null;
    target.mStatusLayout = null;
  }
}
