/*
 * Connects a CompanyMarketInfoView to its layout. It stores 28 child views in the target's fields,
 * routes clicks on two of them to the target's onViewClick, and resolves from resources the colors
 * and arrow drawables the view uses. All of this happens once, in the constructor, on the UI
 * thread. unbind reverses the view fields and listeners but leaves the resolved colors and
 * drawables on the target.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.modules.stock.view.charts.kline.GlobalSearchKlineView;

public class CompanyMarketInfoView_ViewBinding implements Unbinder {
  private CompanyMarketInfoView target;

  /**
   * Kept here rather than read back from target, because unbind nulls target.mTvAddText before it
   * detaches this view's listener.
   */
  private View addTextClickView;

  /**
   * The ll_marketView view whose click listener unbind must remove; it is held for the same reason
   * as addTextClickView.
   */
  private View marketClickView;

  @UiThread
  public CompanyMarketInfoView_ViewBinding(CompanyMarketInfoView target, View source) {
    this.target = target;

    // Reused for the two views that get a listener. Each is first fetched untyped so the cast and
    // the click setup can share one lookup.
    View view;
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvStockTicker = Utils.findRequiredViewAsType(source, R.id.tv_stock_ticker, "field 'mTvStockTicker'", TextView.class);
    target.mTvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_price, "field 'mTvStockPrice'", TextView.class);
    target.mTvStopPlate = Utils.findRequiredViewAsType(source, R.id.tv_stop_plate, "field 'mTvStopPlate'", TextView.class);
    // mTvPriceArrow and mTvRiseArrow are ImageViews despite the Tv prefix. The cast checks against
    // ImageView, so the layout must use an ImageView or a subclass for these ids.
    target.mTvPriceArrow = Utils.findRequiredViewAsType(source, R.id.tv_price_arrow, "field 'mTvPriceArrow'", ImageView.class);
    target.mTvStockChange = Utils.findRequiredViewAsType(source, R.id.tv_stock_change, "field 'mTvStockChange'", TextView.class);
    target.mTvRiseArrow = Utils.findRequiredViewAsType(source, R.id.tv_rise_arrow, "field 'mTvRiseArrow'", ImageView.class);
    target.mTvStockChangePac = Utils.findRequiredViewAsType(source, R.id.tv_stock_change_pac, "field 'mTvStockChangePac'", TextView.class);
    // The description names both the field and the click method, so a missing tv_add_text reports
    // both uses in its exception.
    view = Utils.findRequiredView(source, R.id.tv_add_text, "field 'mTvAddText' and method 'onViewClick'");
    target.mTvAddText = Utils.castView(view, R.id.tv_add_text, "field 'mTvAddText'", AutoFontSizeTextView.class);
    addTextClickView = view;
    // The DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
    // main thread has run, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call this same method, so onViewClick must tell them apart by the id
        // of the view it receives, tv_add_text or ll_marketView.
        target.onViewClick(p0);
      }
    });
    target.mLlAddClick = Utils.findRequiredViewAsType(source, R.id.ll_add_click, "field 'mLlAddClick'", LinearLayout.class);
    target.mTvTodayOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_open_price, "field 'mTvTodayOpenPrice'", TextView.class);
    target.mTvYesterdayClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_close_price, "field 'mTvYesterdayClosePrice'", TextView.class);
    target.mTvHighestPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_highest_price, "field 'mTvHighestPrice'", TextView.class);
    target.mTvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_lowest_price, "field 'mTvLowestPrice'", TextView.class);
    target.mLlStockDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_stock_detail_container, "field 'mLlStockDetailContainer'", LinearLayout.class);
    // mTvGroupName is bound from tv_already_exist_text, not from an id matching its name.
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_already_exist_text, "field 'mTvGroupName'", AutoFontSizeTextView.class);
    target.mKlineView = Utils.findRequiredViewAsType(source, R.id.kline_view, "field 'mKlineView'", GlobalSearchKlineView.class);
    target.mColorContainer = Utils.findRequiredViewAsType(source, R.id.ll_color_container, "field 'mColorContainer'", LinearLayout.class);
    // The market background is found once as a View and cast to LinearLayout for the field. It
    // then gets the same debounced click routing as the add text view.
    view = Utils.findRequiredView(source, R.id.ll_marketView, "field 'mMarketBackGround' and method 'onViewClick'");
    target.mMarketBackGround = Utils.castView(view, R.id.ll_marketView, "field 'mMarketBackGround'", LinearLayout.class);
    marketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCoefficientContainer = Utils.findRequiredViewAsType(source, R.id.ll_coefficient, "field 'mCoefficientContainer'", LinearLayout.class);
    target.mTvCoefficientName1 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_name_1, "field 'mTvCoefficientName1'", AppCompatTextView.class);
    target.mTvCoefficient1 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_1, "field 'mTvCoefficient1'", AppCompatTextView.class);
    target.mTvCoefficientName2 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_name_2, "field 'mTvCoefficientName2'", AppCompatTextView.class);
    target.mTvCoefficient2 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_2, "field 'mTvCoefficient2'", AppCompatTextView.class);
    target.mTvCoefficientName3 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_name_3, "field 'mTvCoefficientName3'", AppCompatTextView.class);
    target.mTvCoefficient3 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_3, "field 'mTvCoefficient3'", AppCompatTextView.class);
    target.mTvCoefficientName4 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_name_4, "field 'mTvCoefficientName4'", AppCompatTextView.class);
    target.mTvCoefficient4 = Utils.findRequiredViewAsType(source, R.id.tv_coefficient_4, "field 'mTvCoefficient4'", AppCompatTextView.class);

    // Resources are resolved from the source view's context once, at bind time. A later theme or
    // configuration change is not reflected in these stored values unless the view is bound again.
    Context context = source.getContext();
    target.mRedColor = ContextCompat.getColor(context, R.color.color_R1);
    target.mGreenColor = ContextCompat.getColor(context, R.color.color_G2);
    target.mNormalColor = ContextCompat.getColor(context, R.color.color_H10);
    target.mRedBackgroundColor = ContextCompat.getColor(context, R.color.color_R1_5alpha);
    target.mGreenBackgroundColor = ContextCompat.getColor(context, R.color.color_G2_5alpha);
    target.mNormalBackgroundColor = ContextCompat.getColor(context, R.color.color_H10_5alpha);
    target.mDownPic = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_white);
    target.mUpPic = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMarketInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException at the check above
    // instead of a repeated cleanup.
    this.target = null;

    // Only the 28 view fields are cleared; mRedColor through mUpPic keep their values.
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
    target.mTvGroupName = null;
    target.mKlineView = null;
    target.mColorContainer = null;
    target.mMarketBackGround = null;
    target.mCoefficientContainer = null;
    target.mTvCoefficientName1 = null;
    target.mTvCoefficient1 = null;
    target.mTvCoefficientName2 = null;
    target.mTvCoefficient2 = null;
    target.mTvCoefficientName3 = null;
    target.mTvCoefficient3 = null;
    target.mTvCoefficientName4 = null;
    target.mTvCoefficient4 = null;

    // Listeners are removed through the saved views because the target fields pointing at them
    // were just nulled. Afterwards the anonymous listeners, which hold target, are no longer
    // referenced by the views.
    addTextClickView.setOnClickListener(null);
    addTextClickView = null;
    marketClickView.setOnClickListener(null);
    marketClickView = null;
  }
}
