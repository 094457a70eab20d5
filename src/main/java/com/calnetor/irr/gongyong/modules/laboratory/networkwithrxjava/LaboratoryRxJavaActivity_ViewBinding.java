/*
 * Connects LaboratoryRxJavaActivity to its one clickable view. The constructor finds the required
 * btn_rxjava view and installs a debouncing click listener that forwards to onViewClicked. unbind
 * detaches that listener and drops both references, so the view no longer calls into the activity.
 */
package com.calnetor.irr.gongyong.modules.laboratory.networkwithrxjava;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class LaboratoryRxJavaActivity_ViewBinding implements Unbinder {
  private LaboratoryRxJavaActivity target;

  /**
   * Held so that unbind removes the listener from the same view the constructor found.
   */
  private View view2131755475;

  @UiThread
  public LaboratoryRxJavaActivity_ViewBinding(LaboratoryRxJavaActivity target) {
    // The window's decor view is the search root, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryRxJavaActivity_ViewBinding(final LaboratoryRxJavaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rxjava, "method 'onViewClicked'");
    view2131755475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755475.setOnClickListener(null);
    view2131755475 = null;
  }
}
