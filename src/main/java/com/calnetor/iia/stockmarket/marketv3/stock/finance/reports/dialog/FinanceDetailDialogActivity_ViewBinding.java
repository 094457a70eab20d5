/*
 * Wires a FinanceDetailDialogActivity's title text, list and close icon to views in its window,
 * and nulls the three fields on unbind.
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

public class FinanceDetailDialogActivity_ViewBinding implements Unbinder {
  private FinanceDetailDialogActivity target;

  @UiThread
  public FinanceDetailDialogActivity_ViewBinding(FinanceDetailDialogActivity target) {
    // The decor view holds the whole window tree, so the activity's content must be set before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceDetailDialogActivity_ViewBinding(FinanceDetailDialogActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view found under rv_content must be a RecyclerView or a subclass of it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailDialogActivity target = this.target;
    // Guards against a second unbind, because the first call has already dropped the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mIvClose = null;
  }
}
