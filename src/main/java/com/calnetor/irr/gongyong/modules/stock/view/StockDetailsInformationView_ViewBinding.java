/*
 * Attaches a StockDetailsInformationView to eleven child views found by id: current price, price
 * change and change rate, current, highest and lowest PE and EPS, a suspended label and a
 * container layout. Each is cast to its declared type and stored in the view's fields. Unbind
 * releases all of them and may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;

public class StockDetailsInformationView_ViewBinding implements Unbinder {
  private StockDetailsInformationView target;

  @UiThread
  public StockDetailsInformationView_ViewBinding(StockDetailsInformationView target) {
    // Using the view itself as the lookup root means the ids must belong to its own inflated
    // children, so its layout has to be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public StockDetailsInformationView_ViewBinding(StockDetailsInformationView target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name is
    // what appears in that error.
    target.mTvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'mTvCurPrice'", TextView.class);
    // The two change fields expect AutoFontSizeTextView, so the layout must use that class at
    // these ids rather than a plain TextView.
    target.mTvPriceChange = Utils.findRequiredViewAsType(source, R.id.tv_price_change, "field 'mTvPriceChange'", AutoFontSizeTextView.class);
    target.mTvPriceChangeRate = Utils.findRequiredViewAsType(source, R.id.tv_price_change_rate, "field 'mTvPriceChangeRate'", AutoFontSizeTextView.class);
    target.mTvCurPe = Utils.findRequiredViewAsType(source, R.id.tv_cur_pe, "field 'mTvCurPe'", TextView.class);
    target.mTvHighestPe = Utils.findRequiredViewAsType(source, R.id.tv_highest_pe, "field 'mTvHighestPe'", TextView.class);
    target.mTvLowestPe = Utils.findRequiredViewAsType(source, R.id.tv_lowest_pe, "field 'mTvLowestPe'", TextView.class);
    target.mTvCurEps = Utils.findRequiredViewAsType(source, R.id.tv_cur_eps, "field 'mTvCurEps'", TextView.class);
    target.mTvHighestEps = Utils.findRequiredViewAsType(source, R.id.tv_highest_eps, "field 'mTvHighestEps'", TextView.class);
    target.mTvLowestEps = Utils.findRequiredViewAsType(source, R.id.tv_lowest_eps, "field 'mTvLowestEps'", TextView.class);
    target.mTvSuspended = Utils.findRequiredViewAsType(source, R.id.tv_suspended, "field 'mTvSuspended'", TextView.class);
    target.mLlViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_view_container, "field 'mLlViewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailsInformationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurPrice = null;
    target.mTvPriceChange = null;
    target.mTvPriceChangeRate = null;
    target.mTvCurPe = null;
    target.mTvHighestPe = null;
    target.mTvLowestPe = null;
    target.mTvCurEps = null;
    target.mTvHighestEps = null;
    target.mTvLowestEps = null;
    target.mTvSuspended = null;
    target.mLlViewContainer = null;
  }
}
