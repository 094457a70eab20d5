/*
 * Binds the financing dialog's chart and loading view onto the activity and forwards close-button
 * clicks to its onClick with debouncing. unbind releases these references and the click listener,
 * and it works only once.
 */
package com.calnetor.irr.gongyong.modules.stock.view.rongquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_chart.financingsecurity.FinancingSecurityChart;

public class FinancingDialogActivity_ViewBinding implements Unbinder {
  private FinancingDialogActivity target;

  private View view2131755349;

  @UiThread
  public FinancingDialogActivity_ViewBinding(FinancingDialogActivity target) {
    // Looks up views in the window's decor view, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancingDialogActivity_ViewBinding(final FinancingDialogActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view, or one of the wrong type, throws with the quoted field
    // name in the message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.financing_security_chart, "field 'mChart'", FinancingSecurityChart.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_, "field 'mLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onClick'");
    view2131755349 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so target.onClick runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancingDialogActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mLoadingView = null;

    // The listener is removed before the reference is dropped, so the close button no longer holds
    // the activity.
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
  }
}
