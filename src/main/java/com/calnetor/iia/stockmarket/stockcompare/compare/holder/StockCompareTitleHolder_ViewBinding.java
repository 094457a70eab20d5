/*
 * Loads the three sort-state drawables (normal, ascending and descending) from resources into the
 * title holder's fields; no views are looked up.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.calnetor.iia.stockmarket.R;

public class StockCompareTitleHolder_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public StockCompareTitleHolder_ViewBinding(StockCompareTitleHolder target, View source) {
    // Takes only the context from the given view and delegates to the context constructor.
    this(target, source.getContext());
  }

  @UiThread
  public StockCompareTitleHolder_ViewBinding(StockCompareTitleHolder target, Context context) {
    target.mNormal = ContextCompat.getDrawable(context, R.drawable.common_ic_sort_normal);
    target.mASC = ContextCompat.getDrawable(context, R.drawable.common_ic_sort_up);
    target.mDESC = ContextCompat.getDrawable(context, R.drawable.common_ic_sort_down);
  }

  /**
   * Empty because only drawables were set, leaving no listeners or view fields to clear; the
   * holder keeps its drawables.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
