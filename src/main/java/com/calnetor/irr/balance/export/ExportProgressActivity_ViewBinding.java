/*
 * Binds the export-progress screen's account, balance and confirm text views into fields of the
 * activity, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. unbind nulls the stored target first, so a second call throws instead of clearing again.
 */
package com.calnetor.irr.balance.export;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.balance.R;

public class ExportProgressActivity_ViewBinding implements Unbinder {
  private ExportProgressActivity target;

  @UiThread
  public ExportProgressActivity_ViewBinding(ExportProgressActivity target) {
    // Requires the activity's content view to be set already, since every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportProgressActivity_ViewBinding(ExportProgressActivity target, View source) {
    this.target = target;

    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvBalance = null;
    target.mTvOk = null;
  }
}
