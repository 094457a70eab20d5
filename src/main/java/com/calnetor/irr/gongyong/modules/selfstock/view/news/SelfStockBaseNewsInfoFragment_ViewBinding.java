/*
 * Binds the fragment's four views to its fields and routes taps on the add-stock button to the
 * fragment's onClick. The constructor looks up each required view in the given root, and unbind
 * reverses this. After unbind the fragment's view fields are null, which is why the fragment
 * null-checks them in its network callbacks.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class SelfStockBaseNewsInfoFragment_ViewBinding implements Unbinder {
  private SelfStockBaseNewsInfoFragment target;

  private View stockAddView;

  @UiThread
  public SelfStockBaseNewsInfoFragment_ViewBinding(final SelfStockBaseNewsInfoFragment target,
      View source) {
    this.target = target;

    target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", CListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stock_add, "field 'mStockAdd' and method 'onClick'");
    target.mStockAdd = Utils.castView(view, R.id.stock_add, "field 'mStockAdd'", ImageButton.class);
    // The button view is kept so that unbind can remove its click listener after the fragment's
    // fields are cleared.
    stockAddView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'mLlAddView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStockBaseNewsInfoFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoInquiryContainer = null;
    target.mLvListView = null;
    target.mStockAdd = null;
    target.mLlAddView = null;

    stockAddView.setOnClickListener(null);
    stockAddView = null;
  }
}
