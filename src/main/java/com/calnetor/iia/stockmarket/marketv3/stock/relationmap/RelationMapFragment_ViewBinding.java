/*
 * Wires a click handler onto the v_mark view found under the given root so that taps reach the
 * fragment's onMoreClicked, and keeps that view so unbind can detach the listener. unbind may run
 * only once.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.relationmap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class RelationMapFragment_ViewBinding implements Unbinder {
  private RelationMapFragment target;

  /**
   * Held only so unbind can remove the listener, because the fragment gets no field for this view.
   */
  private View vMark;

  @UiThread
  public RelationMapFragment_ViewBinding(final RelationMapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_mark, "method 'onMoreClicked'");
    vMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    vMark.setOnClickListener(null);
    vMark = null;
  }
}
