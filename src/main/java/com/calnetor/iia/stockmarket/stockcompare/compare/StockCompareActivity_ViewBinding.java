/*
 * Connects the compare activity's bottom bar. It stores the bar layout and three filter labels on
 * the activity, and makes three bottom frames forward clicks to onViewClicked. The frames are kept
 * privately only so unbind can remove their listeners. unbind nulls the activity fields first,
 * then detaches and drops the frames, and throws if called twice.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class StockCompareActivity_ViewBinding implements Unbinder {
  private StockCompareActivity target;

  /**
   * All three frames call the same onViewClicked with the clicked view, so that method receives
   * the fl_bottom_1, fl_bottom_2 or fl_bottom_3 view as its argument.
   */
  private View flBottom1;
  private View flBottom2;
  private View flBottom3;

  @UiThread
  public StockCompareActivity_ViewBinding(StockCompareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCompareActivity_ViewBinding(final StockCompareActivity target, View source) {
    this.target = target;

    // Reused for each of the three frame lookups, and the private fields keep each result once the
    // variable is overwritten.
    View view;
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_, "field 'mBottomView'", LinearLayout.class);
    target.mTvFilter1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_1, "field 'mTvFilter1'", TextView.class);
    target.mTvFilter2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_2, "field 'mTvFilter2'", TextView.class);
    target.mTvFilter3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_3, "field 'mTvFilter3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_bottom_1, "method 'onViewClicked'");
    flBottom1 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom_2, "method 'onViewClicked'");
    flBottom2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom_3, "method 'onViewClicked'");
    flBottom3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCompareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomView = null;
    target.mTvFilter1 = null;
    target.mTvFilter2 = null;
    target.mTvFilter3 = null;

    // Each listener is set to null before its reference is dropped, so the frames stop calling
    // into the released activity.
    flBottom1.setOnClickListener(null);
    flBottom1 = null;
    flBottom2.setOnClickListener(null);
    flBottom2 = null;
    flBottom3.setOnClickListener(null);
    flBottom3 = null;
  }
}
