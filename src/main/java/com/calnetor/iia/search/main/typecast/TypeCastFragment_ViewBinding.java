/*
 * Binds a TypeCastFragment's content LinearLayout and its StatusView from the fragment's root
 * view, and releases both on unbind.
 */
package com.calnetor.iia.search.main.typecast;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;

public class TypeCastFragment_ViewBinding implements Unbinder {
  private TypeCastFragment target;

  @UiThread
  public TypeCastFragment_ViewBinding(TypeCastFragment target, View source) {
    this.target = target;

    target.mLlContener = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContener'", LinearLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the check above.
    this.target = null;

    target.mLlContener = null;
    target.mStatusView = null;
  }
}
