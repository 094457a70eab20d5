/*
 * ButterKnife binding for CompareFragment: the constructor finds R.id.rl_title_bar in the source
 * view and assigns it to mTitleBar, failing if the view is absent, and unbind clears that field
 * and the target.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.compare;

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

    target.mTitleBar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
