/*
 * Wires a MorningReportStockListActivity to its layout. The constructor looks up four views by id
 * and stores them in the activity's fields, then sends clicks on the close view to the activity's
 * onClick(). unbind() undoes this by nulling the fields and detaching the listener, and it may run
 * only once per binding.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.LinearLayoutListView;

public class MorningReportStockListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind() runs; null afterwards marks the binding as cleared.
   */
  private MorningReportStockListActivity target;

  /**
   * The close view is kept so that unbind() can remove its click listener.
   */
  private View view7f0b03b4;

  @UiThread
  public MorningReportStockListActivity_ViewBinding(MorningReportStockListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningReportStockListActivity_ViewBinding(final MorningReportStockListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlStockListview = Utils.findRequiredViewAsType(source, R.id.ll_stock_listview, "field 'mLlStockListview'", LinearLayoutListView.class);
    target.mTvBondName = Utils.findRequiredViewAsType(source, R.id.tv_bond_name, "field 'mTvBondName'", TextView.class);
    target.mLlBondTitle = Utils.findRequiredViewAsType(source, R.id.ll_bond_title, "field 'mLlBondTitle'", LinearLayout.class);
    target.mLlBondListview = Utils.findRequiredViewAsType(source, R.id.ll_bond_listview, "field 'mLlBondListview'", LinearLayoutListView.class);
    // findRequiredView throws if tv_close_dialog is missing; the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onClick'");
    view7f0b03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningReportStockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStockListview = null;
    target.mTvBondName = null;
    target.mLlBondTitle = null;
    target.mLlBondListview = null;

    // Removing the listener drops the anonymous class that holds the activity, so this view no
    // longer keeps it reachable.
    view7f0b03b4.setOnClickListener(null);
    view7f0b03b4 = null;
  }
}
