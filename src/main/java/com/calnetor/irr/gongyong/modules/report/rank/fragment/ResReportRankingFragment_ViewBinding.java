/*
 * Binds a ResReportRankingFragment's single RecyclerView from its root view with ButterKnife and
 * clears it on unbind. The lookup is required, so a layout without rv_ranking makes the
 * constructor throw IllegalStateException instead of leaving mRvRanking null.
 */
package com.calnetor.irr.gongyong.modules.report.rank.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ResReportRankingFragment_ViewBinding implements Unbinder {
  private ResReportRankingFragment target;

  @UiThread
  public ResReportRankingFragment_ViewBinding(ResReportRankingFragment target, View source) {
    this.target = target;

    target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'mRvRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResReportRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind hits the guard above.
    this.target = null;

    target.mRvRanking = null;
  }
}
