/*
 * Binds the RvWrapper's title, stock and rank containers, found under the given root, as plain
 * View fields with no cast, and clears them in unbind.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class RvWrapper_ViewBinding implements Unbinder {
  private RvWrapper target;

  /**
   * Only a root-taking constructor exists, so the caller must supply the inflated view. A missing
   * id makes the lookup throw with the field name in its message.
   */
  @UiThread
  public RvWrapper_ViewBinding(RvWrapper target, View source) {
    this.target = target;

    target.mTitleContainer = Utils.findRequiredView(source, R.id.ll_title_contianer, "field 'mTitleContainer'");
    target.mStockContainer = Utils.findRequiredView(source, R.id.ll_stock_contianer, "field 'mStockContainer'");
    target.mRankContainer = Utils.findRequiredView(source, R.id.ll_rank_contianer, "field 'mRankContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RvWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContainer = null;
    target.mStockContainer = null;
    target.mRankContainer = null;
  }
}
