/*
 * Binds StockMarketViewHolder to its inflated row. All six views are looked up as required, so
 * lookup fails if the layout lacks any of them. One color, three corner drawables and seven
 * strings are resolved from the root view's context and resources. unbind sets the six view fields
 * to null once and throws on a repeated call. The color, drawables and strings stay assigned after
 * unbind.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;

public class StockMarketViewHolder_ViewBinding implements Unbinder {
  private StockMarketViewHolder target;

  @UiThread
  public StockMarketViewHolder_ViewBinding(StockMarketViewHolder target, View source) {
    this.target = target;

    // Each description string names the field, so a failed required lookup reports which binding
    // had no matching view.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mStockName = Utils.findRequiredViewAsType(source, R.id.stockName, "field 'mStockName'", TextView.class);
    target.mStockCode = Utils.findRequiredViewAsType(source, R.id.stockCode, "field 'mStockCode'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'mTxtPrice'", AutoFontSizeTextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txtChange, "field 'mTxtChange'", AutoFontSizeTextView.class);
    target.mTxtChangeContainer = Utils.findRequiredViewAsType(source, R.id.txtChangeContainer, "field 'mTxtChangeContainer'", LinearLayout.class);

    // Values are resolved against the context the row was inflated with.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor yields a resolved color int, which setContent passes to
    // setBackgroundColor when there is no snapshot.
    target.mGrayColor = ContextCompat.getColor(context, R.color.color_H10);
    target.mGrayCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_h10_corner_3);
    target.mRedCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_r1_corner_3);
    target.mBlueCorner = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g2_corner_3);
    // Strings come from Resources directly, which needs no theme, unlike the drawables above.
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
    StockMarketViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared here.
    target.mBottomLine = null;
    target.mStockName = null;
    target.mStockCode = null;
    target.mTxtPrice = null;
    target.mTxtChange = null;
    target.mTxtChangeContainer = null;
  }
}
