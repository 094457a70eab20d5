/*
 * Connects a stock-list row's ViewHolder to its inflated row layout. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It attaches debounced click
 * listeners to the row container and the change badge, both forwarding to the holder's onClick,
 * and fills the holder's color, drawable and string fields from the row's context resources.
 * unbind undoes the view part by clearing the view fields and both click listeners, and it may run
 * only once per binding.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;

public class StockListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null marks the binding as already cleared.
   */
  private StockListAdapter.ViewHolder target;

  /**
   * Kept separately from the holder field so unbind can still detach the click listener after it
   * has nulled the holder's view fields.
   */
  private View itemContainerView;

  private View txtChangeContainerView;

  @UiThread
  public StockListAdapter$ViewHolder_ViewBinding(final StockListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_outer_container, "field 'mItemContainer' and method 'onClick'");
    target.mItemContainer = view;
    itemContainerView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap cannot
    // open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'mStockName'", TextView.class);
    target.mStockCode = Utils.findRequiredViewAsType(source, R.id.stockCode, "field 'mStockCode'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'mTxtPrice'", AutoFontSizeTextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txtChange, "field 'mTxtChange'", AutoFontSizeTextView.class);
    view = Utils.findRequiredView(source, R.id.txtChangeContainer, "field 'mTxtChangeContainer' and method 'onClick'");
    // castView checks that the badge is a LinearLayout; the untyped view is kept as well so its
    // listener can be removed later.
    target.mTxtChangeContainer = Utils.castView(view, R.id.txtChangeContainer, "field 'mTxtChangeContainer'", LinearLayout.class);
    txtChangeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors, drawables and strings are resolved once per holder from the row's context, not on
    // every bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mGrayColor = ContextCompat.getColor(context, R.color.color_H10);
    target.mGrayCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_h10_corner_3);
    target.mRedCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_r1_corner_3);
    target.mBlueCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g2_corner_3);
    target.mNoDataZeroText = res.getString(R.string.no_data_show_zero);
    target.mNoDataRateText = res.getString(R.string.no_data_zero_rate);
    target.mPlusValue = res.getString(R.string.plus_of_value);
    target.mExitMarketStr = res.getString(R.string.exit_market);
    target.mUnlisedStr = res.getString(R.string.unlisted_);
    target.mPauseMarketStr = res.getString(R.string.pause_market);
    target.mSuspendedStr = res.getString(R.string.suspended);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mStockName = null;
    target.mStockCode = null;
    target.mTxtPrice = null;
    target.mTxtChange = null;
    target.mTxtChangeContainer = null;

    // Removing the listeners drops the anonymous classes that capture the holder, so the views no
    // longer reach it.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
    txtChangeContainerView.setOnClickListener(null);
    txtChangeContainerView = null;
  }
}
