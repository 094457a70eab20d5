/*
 * Binds the two FinanceViewPager fields and the NestedScrollView of a FinanceAnalysisFragment from
 * a layout root, then nulls them on unbind. The constructor must run before unbind, and unbind
 * only once, since it throws when the stored target is already cleared.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis.view.FinanceViewPager;

public class FinanceAnalysisFragment_ViewBinding implements Unbinder {
  private FinanceAnalysisFragment target;

  @UiThread
  public FinanceAnalysisFragment_ViewBinding(FinanceAnalysisFragment target, View source) {
    this.target = target;

    // The top pager comes from fvp_chart0 and the bottom one from fvp_chart1; a missing id or
    // wrong class throws here, naming the field.
    target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.fvp_chart0, "field 'mTopViewPager'", FinanceViewPager.class);
    target.mBottomViewPager = Utils.findRequiredViewAsType(source, R.id.fvp_chart1, "field 'mBottomViewPager'", FinanceViewPager.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopViewPager = null;
    target.mBottomViewPager = null;
    target.mNestedScrollView = null;
  }
}
