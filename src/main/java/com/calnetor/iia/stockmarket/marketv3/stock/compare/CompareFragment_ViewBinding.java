/*
 * Binds the title bar of a CompareFragment from a layout root and clears it again on unbind, which
 * may run only once.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.compare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class CompareFragment_ViewBinding implements Unbinder {
  private CompareFragment target;

  @UiThread
  public CompareFragment_ViewBinding(CompareFragment target, View source) {
    this.target = target;

    // Unlike the typed lookups, this one does no class check, so mTitleBar receives a plain View.
    target.mTitleBar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
