/*
 * Wires a CompanyMarketInfoView to its layout. The constructor finds seventeen views under the
 * given source and assigns them to the view's fields. It then resolves six colors and two arrow
 * drawables from the source's Context into further fields. unbind reverses only the view
 * assignments. One binding serves one target, the constructor must run first, and unbind succeeds
 * only once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.market;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class CompanyMarketInfoView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CompanyMarketInfoView target;

  @UiThread
  public CompanyMarketInfoView_ViewBinding(CompanyMarketInfoView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view found is not of the given class. A layout change that drops or retypes
    // one of these ids therefore fails here, at bind time.
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvStockTicker = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvStockTicker'", TextView.class);
    target.mTvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_price, "field 'mTvStockPrice'", TextView.class);
    target.mTvStopPlate = Utils.findRequiredViewAsType(source, R.id.tv_stop_plate, "field 'mTvStopPlate'", TextView.class);
    // This id and tv_rise_arrow are bound as ImageView despite their prefix, because the class
    // argument, not the id name, decides the type the view must have.
    target.mTvPriceArrow = Utils.findRequiredViewAsType(source, R.id.tv_price_arrow, "field 'mTvPriceArrow'", ImageView.class);
    target.mTvStockChange = Utils.findRequiredViewAsType(source, R.id.tv_stock_change, "field 'mTvStockChange'", TextView.class);
    target.mTvRiseArrow = Utils.findRequiredViewAsType(source, R.id.tv_rise_arrow, "field 'mTvRiseArrow'", ImageView.class);
    target.mTvStockChangePac = Utils.findRequiredViewAsType(source, R.id.tv_stock_change_pac, "field 'mTvStockChangePac'", TextView.class);
    target.mTvAddText = Utils.findRequiredViewAsType(source, R.id.tv_add_text, "field 'mTvAddText'", TextView.class);
    target.mLlAddClick = Utils.findRequiredViewAsType(source, R.id.ll_add_click, "field 'mLlAddClick'", LinearLayout.class);
    target.mTvTodayOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_open_price, "field 'mTvTodayOpenPrice'", TextView.class);
    target.mTvYesterdayClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_close_price, "field 'mTvYesterdayClosePrice'", TextView.class);
    target.mTvHighestPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_highest_price, "field 'mTvHighestPrice'", TextView.class);
    target.mTvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_lowest_price, "field 'mTvLowestPrice'", TextView.class);
    target.mLlStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_stock_detail_container, "field 'mLlStockDetailContainer'", LinearLayout.class);
    target.mColorContainer = Utils.findRequiredViewAsType(source, R.id.ll_color_container, "field 'mColorContainer'", LinearLayout.class);
    target.mMarketBackGround = Utils.findRequiredViewAsType(source, R.id.ll_marketView, "field 'mMarketBackGround'", LinearLayout.class);

    // Colors and drawables are resolved against the source view's Context, so they follow that
    // context's theme and configuration, and they are read only once per binding.
    Context context = source.getContext();
    target.mRedColor = ContextCompat.getColor(context, R.color.color_R1);
    target.mGreenColor = ContextCompat.getColor(context, R.color.color_G2);
    target.mNormalColor = ContextCompat.getColor(context, R.color.color_H10);
    target.mRedBackgroundColor = ContextCompat.getColor(context, R.color.search_color_R1_5alpha);
    target.mGreenBackgroundColor = ContextCompat.getColor(context, R.color.search_color_G2_5alpha);
    target.mNormalBackgroundColor = ContextCompat.getColor(context, R.color.search_color_H10_5alpha);
    target.mDownPic = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_down_white);
    target.mUpPic = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_up_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMarketInfoView target = this.target;
    // Copying target to a local and nulling the field before clearing makes a second unbind call
    // throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints and the two drawables set in the
    // constructor remain on the target after unbind.
    target.mTvStockName = null;
    target.mTvStockTicker = null;
    target.mTvStockPrice = null;
    target.mTvStopPlate = null;
    target.mTvPriceArrow = null;
    target.mTvStockChange = null;
    target.mTvRiseArrow = null;
    target.mTvStockChangePac = null;
    target.mTvAddText = null;
    target.mLlAddClick = null;
    target.mTvTodayOpenPrice = null;
    target.mTvYesterdayClosePrice = null;
    target.mTvHighestPrice = null;
    target.mTvLowestPrice = null;
    target.mLlStockDetailContainer = null;
    target.mColorContainer = null;
    target.mMarketBackGround = null;
  }
}
