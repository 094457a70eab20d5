/*
 * Binds a car model row's text views, divider and header container from the given row root onto
 * the holder. Debounced clicks on the header container are routed to the holder's onClick. unbind
 * clears the fields and removes that listener, and it throws on a second call.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainCarModelViewHolder_ViewBinding implements Unbinder {
  private MainCarModelViewHolder target;

  /**
   * Own reference to the clickable header, so unbind can remove its listener after the holder's
   * field has been nulled.
   */
  private View mLlSeniorManagerHeaderView;

  @UiThread
  public MainCarModelViewHolder_ViewBinding(final MainCarModelViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvCarModelName'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvSalesNum'", TextView.class);
    target.mTvSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvSalesPrice'", TextView.class);
    // The header is required twice, as a field and as the click source, and the message names both
    // so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.ll_senior_manager_header, "field 'mLlSeniorManagerHeader' and method 'onClick'");
    target.mLlSeniorManagerHeader = Utils.castView(view, R.id.ll_senior_manager_header, "field 'mLlSeniorManagerHeader'", LinearLayout.class);
    mLlSeniorManagerHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.mDividerLine = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCarModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarModelName = null;
    target.mTvSalesNum = null;
    target.mTvSalesPrice = null;
    target.mLlSeniorManagerHeader = null;
    target.mDividerLine = null;

    mLlSeniorManagerHeaderView.setOnClickListener(null);
    mLlSeniorManagerHeaderView = null;
  }
}
