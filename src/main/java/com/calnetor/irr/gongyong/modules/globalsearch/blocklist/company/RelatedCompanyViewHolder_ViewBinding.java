/*
 * Finds the views of a related-company row under the given source view and stores them in the
 * holder's fields. A tap on the senior-manager header goes to the holder's no-argument onClick.
 * Each lookup throws at once if the id is missing or the view has another type. The header view is
 * also kept here so unbind can detach its listener after the holder's fields are nulled. unbind
 * works only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RelatedCompanyViewHolder_ViewBinding implements Unbinder {
  private RelatedCompanyViewHolder target;

  private View seniorManagerHeaderView;

  @UiThread
  public RelatedCompanyViewHolder_ViewBinding(final RelatedCompanyViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvStockTicker = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvStockTicker'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'mTvMarketValue'", TextView.class);
    target.mTvPe = Utils.findRequiredViewAsType(source, R.id.tv_pe, "field 'mTvPe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_senior_manager_header, "field 'mLlSeniorManagerHeader' and method 'onClick'");
    target.mLlSeniorManagerHeader = Utils.castView(view, R.id.ll_senior_manager_header, "field 'mLlSeniorManagerHeader'", LinearLayout.class);
    // Kept apart from the holder's field because unbind nulls that field but still needs this view
    // to remove the listener.
    seniorManagerHeaderView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mDividerLine = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedCompanyViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from dereferencing
    // seniorManagerHeaderView, which is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStockTicker = null;
    target.mTvMarketValue = null;
    target.mTvPe = null;
    target.mLlSeniorManagerHeader = null;
    target.mDividerLine = null;

    seniorManagerHeaderView.setOnClickListener(null);
    seniorManagerHeaderView = null;
  }
}
