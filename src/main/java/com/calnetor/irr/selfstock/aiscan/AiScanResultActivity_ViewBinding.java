/*
 * Binds AiScanResultActivity's description text and result view from its window, and wires the
 * bottom bar so that a click calls the activity's no-argument onViewClicked. The clicked view is
 * kept in rlBottomView only so that unbind can detach its listener. Unbind clears the fields and
 * the listener together and may run only once.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.selfstock.R;

public class AiScanResultActivity_ViewBinding implements Unbinder {
  private AiScanResultActivity target;

  private View rlBottomView;

  /**
   * Searches the activity's whole window decor view, so the layout must already be set or the
   * required lookups throw.
   */
  @UiThread
  public AiScanResultActivity_ViewBinding(AiScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiScanResultActivity_ViewBinding(final AiScanResultActivity target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'mResultView'", AIResultView.class);
    View view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    rlBottomView = view;
    // A debounced listener, so rapid repeated taps trigger onViewClicked once rather than several
    // times.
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
    AiScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mResultView = null;

    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
