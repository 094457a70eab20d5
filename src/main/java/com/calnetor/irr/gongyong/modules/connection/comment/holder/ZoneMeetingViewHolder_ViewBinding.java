/*
 * Connects a ZoneMeetingViewHolder to its row layout. The constructor looks up each required view
 * by id, casts it into the holder's fields, and routes taps on the stock and content containers to
 * onViewClick. unbind reverses all of this. A missing id or wrong view type makes the lookup
 * throw, and the quoted field description names the failing binding in the message.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ZoneMeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private ZoneMeetingViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View stockInfoContainerView;

  private View contentContainerView;

  @UiThread
  public ZoneMeetingViewHolder_ViewBinding(final ZoneMeetingViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mIvLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'mIvLineTop'", ImageView.class);
    target.mIvLineBottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'mIvLineBottom'", ImageView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_marketValue, "field 'mTvMarketValue'", TextView.class);
    target.mTvPE = Utils.findRequiredViewAsType(source, R.id.tv_PE, "field 'mTvPE'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer' and method 'onViewClick'");
    target.mLlStockInfoContainer = Utils.castView(view, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer'", LinearLayout.class);
    stockInfoContainerView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens at most one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content_container, "field 'mLlContentContainer' and method 'onViewClick'");
    target.mLlContentContainer = Utils.castView(view, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
    contentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneMeetingViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references; after this, setContent would
    // fail on null views.
    target.mTvUpdateTime = null;
    target.mIvLineTop = null;
    target.mIvLineBottom = null;
    target.mTvReportTitle = null;
    target.mTvTickerName = null;
    target.mTvMarketValue = null;
    target.mTvPE = null;
    target.mLlStockInfoContainer = null;
    target.mTvSource = null;
    target.mLlContentContainer = null;
    target.mIvGrayDot = null;
    target.mTvYear = null;

    // Removing the listeners detaches the anonymous classes, which hold the holder through target,
    // from the views.
    stockInfoContainerView.setOnClickListener(null);
    stockInfoContainerView = null;
    contentContainerView.setOnClickListener(null);
    contentContainerView = null;
  }
}
