/*
 * Wires the comparison fragment's views from its inflated layout into the fragment's fields, and
 * sends debounced taps on the tv_right view to the fragment's onViewClicked. The constructor must
 * run on the UI thread before the fragment uses those fields. unbind may be called only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockDetailComparingFragment_ViewBinding implements Unbinder {
  private StockDetailComparingFragment target;

  /**
   * Keeps the clickable view so that unbind can still detach its listener after the target
   * reference has been cleared.
   */
  private View view2131756119;

  @UiThread
  public StockDetailComparingFragment_ViewBinding(final StockDetailComparingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a broken layout
    // fails here rather than later through a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mLlHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'mLlHeaderContainer'", LinearLayout.class);
    target.mLlCurrentContainer = Utils.findRequiredViewAsType(source, R.id.ll_current_container, "field 'mLlCurrentContainer'", LinearLayout.class);
    target.mLlIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_container, "field 'mLlIndexContainer'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'mTitle'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mMore' and method 'onViewClicked'");
    target.mMore = view;
    view2131756119 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailComparingFragment target = this.target;
    // A second unbind call fails fast here instead of touching a fragment that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvStockName = null;
    target.mLlHeaderContainer = null;
    target.mLlCurrentContainer = null;
    target.mLlIndexContainer = null;
    target.mLlContainer = null;
    target.mTitle = null;
    target.mMore = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, which
    // the view would otherwise keep.
    view2131756119.setOnClickListener(null);
    view2131756119 = null;
  }
}
