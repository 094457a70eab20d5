/*
 * Wires AnalystResearchFilterActivity to its views. Two RecyclerViews and a RadioGroup are stored
 * in the activity's fields. The close, reset and OK views all send clicks to the one onViewClicked
 * method, which receives the clicked view. This object keeps the three click views so unbind can
 * detach their listeners before dropping them. Bind once per view tree, and call unbind at most
 * once.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class AnalystResearchFilterActivity_ViewBinding implements Unbinder {
  private AnalystResearchFilterActivity target;

  private View ivCloseView;

  private View tvResetView;

  private View tvOkView;

  @UiThread
  public AnalystResearchFilterActivity_ViewBinding(AnalystResearchFilterActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched; the
    // content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystResearchFilterActivity_ViewBinding(final AnalystResearchFilterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRvCompany'", RecyclerView.class);
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
    target.mRgPage = Utils.findRequiredViewAsType(source, R.id.rg_page, "field 'mRgPage'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener filters rapid repeat taps, and onViewClicked tells the close, reset
    // and OK views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystResearchFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCompany = null;
    target.mRvIndustry = null;
    target.mRgPage = null;

    // Each listener captures the final target, so clearing it removes the view's hold on the
    // activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
