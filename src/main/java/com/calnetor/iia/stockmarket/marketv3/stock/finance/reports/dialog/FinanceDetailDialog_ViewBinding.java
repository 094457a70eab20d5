/*
 * Binds the same three ids as the activity binding in this package (title, list and close icon),
 * but for a FinanceDetailDialog. There is no one-argument constructor, so the caller supplies the
 * root view.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class FinanceDetailDialog_ViewBinding implements Unbinder {
  private FinanceDetailDialog target;

  @UiThread
  public FinanceDetailDialog_ViewBinding(FinanceDetailDialog target, View source) {
    // The target is kept so unbind can null the three views; unbind throws if it has already run.
    this.target = target;

    // All three lookups are required, so the dialog's layout must contain every id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mIvClose = null;
  }
}
