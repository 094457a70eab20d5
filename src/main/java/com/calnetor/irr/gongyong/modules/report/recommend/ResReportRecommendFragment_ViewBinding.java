/*
 * Binds the fragment's recycler view from an inflated layout and later releases it. The
 * constructor looks the view up by id and stores it on the target, and unbind clears that field
 * again.
 */
package com.calnetor.irr.gongyong.modules.report.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ResReportRecommendFragment_ViewBinding implements Unbinder {
  private ResReportRecommendFragment target;

  @UiThread
  public ResReportRecommendFragment_ViewBinding(ResReportRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResReportRecommendFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
