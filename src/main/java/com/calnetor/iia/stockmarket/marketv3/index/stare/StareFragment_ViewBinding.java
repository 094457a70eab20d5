/*
 * Binds the ViewStub of a StareFragment from a layout root and clears it on unbind; only the stub
 * itself is looked up here, so views it inflates later are not bound by this class.
 */
package com.calnetor.iia.stockmarket.marketv3.index.stare;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class StareFragment_ViewBinding implements Unbinder {
  private StareFragment target;

  @UiThread
  public StareFragment_ViewBinding(StareFragment target, View source) {
    this.target = target;

    target.mViewStubRecycler = Utils.findRequiredViewAsType(source, R.id.view_stub_recycler, "field 'mViewStubRecycler'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any second unbind throws.
    this.target = null;

    target.mViewStubRecycler = null;
  }
}
