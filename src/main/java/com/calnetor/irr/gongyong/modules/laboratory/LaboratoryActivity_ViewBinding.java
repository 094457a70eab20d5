/*
 * Finds the three demo entries in the activity's layout and wires each to onClick through a
 * debouncing listener; unbind removes the listeners and drops the target.
 */
package com.calnetor.irr.gongyong.modules.laboratory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Hands the taps on the three demo entries to LaboratoryActivity.onClick, as its @OnClick names
 * them.
 */
public class LaboratoryActivity_ViewBinding implements Unbinder {
  private LaboratoryActivity target;

  /**
   * Kept so unbind can reach the same three views to clear their listeners.
   */
  private View[] views;

  @UiThread
  public LaboratoryActivity_ViewBinding(LaboratoryActivity target) {
    // With no view given, the activity's decor view is the root the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryActivity_ViewBinding(final LaboratoryActivity target, View source) {
    this.target = target;
    views = new View[]{
        Utils.findRequiredView(source, R.id.recycler_view, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rxjava_mvp, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tabDemo, "method 'onClick'")};
    for (View view : views) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
