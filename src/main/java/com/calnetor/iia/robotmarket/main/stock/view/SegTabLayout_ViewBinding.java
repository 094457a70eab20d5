/*
 * Binds SegTabLayout's three CheckLayout children, looked up in the layout itself when the
 * one-argument constructor is used, and releases them on unbind.
 */
package com.calnetor.iia.robotmarket.main.stock.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.robotmarket.R;

public class SegTabLayout_ViewBinding implements Unbinder {
  private SegTabLayout target;

  @UiThread
  public SegTabLayout_ViewBinding(SegTabLayout target) {
    this(target, target);
  }

  @UiThread
  public SegTabLayout_ViewBinding(SegTabLayout target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing or the found view is not a
    // CheckLayout.
    target.mClFirst = Utils.findRequiredViewAsType(source, R.id.cl_first, "field 'mClFirst'", CheckLayout.class);
    target.mClSecond = Utils.findRequiredViewAsType(source, R.id.cl_second, "field 'mClSecond'", CheckLayout.class);
    target.mClThird = Utils.findRequiredViewAsType(source, R.id.cl_third, "field 'mClThird'", CheckLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegTabLayout target = this.target;
    // A second unbind throws because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClFirst = null;
    target.mClSecond = null;
    target.mClThird = null;
  }
}
