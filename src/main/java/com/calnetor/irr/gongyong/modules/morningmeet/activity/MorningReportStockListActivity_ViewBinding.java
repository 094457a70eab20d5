/*
 * Binds the morning report stock list activity's views: the constructor looks up four required
 * views by id into the activity's fields and puts a debounced click listener on the close-dialog
 * view that calls the activity's onClick. unbind clears those fields and the listener. unbind must
 * follow construction and may run only once, since a second call throws.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.LinearLayoutListView;
import com.calnetor.irr.gongyong.R;

public class MorningReportStockListActivity_ViewBinding implements Unbinder {
  private MorningReportStockListActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvCloseDialogView;

  @UiThread
  public MorningReportStockListActivity_ViewBinding(MorningReportStockListActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningReportStockListActivity_ViewBinding(final MorningReportStockListActivity target, View source) {
    this.target = target;

    target.mLlStockListview = Utils.findRequiredViewAsType(source, R.id.ll_stock_listview, "field 'mLlStockListview'", LinearLayoutListView.class);
    target.mTvBondName = Utils.findRequiredViewAsType(source, R.id.tv_bond_name, "field 'mTvBondName'", TextView.class);
    target.mLlBondTitle = Utils.findRequiredViewAsType(source, R.id.ll_bond_title, "field 'mLlBondTitle'", LinearLayout.class);
    target.mLlBondListview = Utils.findRequiredViewAsType(source, R.id.ll_bond_listview, "field 'mLlBondListview'", LinearLayoutListView.class);

    // Looked up as a plain View because only its click is needed; the message text names the
    // method in a lookup failure.
    View view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onClick'");
    tvCloseDialogView = view;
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
    // target is nulled on the first unbind, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStockListview = null;
    target.mTvBondName = null;
    target.mLlBondTitle = null;
    target.mLlBondListview = null;

    tvCloseDialogView.setOnClickListener(null);
    tvCloseDialogView = null;
  }
}
