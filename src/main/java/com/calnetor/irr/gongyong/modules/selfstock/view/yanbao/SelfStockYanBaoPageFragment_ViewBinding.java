/*
 * Binds a fragment's status view to its layout by id and clears that one field on unbind; a
 * repeated unbind throws.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.inter.contract.IStatusContract;
import com.calnetor.irr.gongyong.R;

public class SelfStockYanBaoPageFragment_ViewBinding implements Unbinder {
  private SelfStockYanBaoPageFragment target;

  @UiThread
  public SelfStockYanBaoPageFragment_ViewBinding(SelfStockYanBaoPageFragment target,
      View source) {
    this.target = target;

    // The lookup casts to an interface type rather than a concrete view class, so whatever view
    // sits under this id must implement it or binding throws.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mStatusView'", IStatusContract.IStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStockYanBaoPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
  }
}
