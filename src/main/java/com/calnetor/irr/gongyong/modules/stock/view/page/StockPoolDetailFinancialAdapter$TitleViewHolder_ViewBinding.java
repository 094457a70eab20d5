/*
 * Gives the financial adapter's title row holder its section title, its year text and its right
 * arrow image, and takes them back on unbind. Each lookup is required and throws on a missing or
 * mistyped id.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds a section title row's name and period.
 */
public class StockPoolDetailFinancialAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private StockPoolDetailFinancialAdapter.TitleViewHolder target;

  @UiThread
  public StockPoolDetailFinancialAdapter$TitleViewHolder_ViewBinding(StockPoolDetailFinancialAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.mTvSecitonTitle = Utils.findRequiredViewAsType(source, R.id.tv_secitonTitle, "field 'mTvSecitonTitle'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // img_right is bound as an ImageView. The chart card's holder also binds an img_right, each
    // one from its own row view.
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPoolDetailFinancialAdapter.TitleViewHolder target = this.target;
    // Throws on a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecitonTitle = null;
    target.mTvYear = null;
    target.mImgRight = null;
  }
}
