/*
 * Binds a meeting-row holder to the views in its row and later removes that binding. The
 * constructor looks up each required view by id under source and stores it in a field of the
 * holder. It also routes clicks on the stock-info and content containers to the holder's
 * onViewClick through debouncing listeners. unbind clears those fields, detaches both listeners
 * and drops its own references, and it can run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ZoneMeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ZoneMeetingViewHolder target;

  /**
   * Kept only so unbind can remove the click listener attached to the stock-info container.
   */
  private View viewStockInfoContainer;

  /**
   * Kept only so unbind can remove the click listener attached to the content container.
   */
  private View viewContentContainer;

  @UiThread
  public ZoneMeetingViewHolder_ViewBinding(final ZoneMeetingViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if source has no view with the id or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mIvLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'mIvLineTop'", ImageView.class);
    target.mIvLineBottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'mIvLineBottom'", ImageView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_marketValue, "field 'mTvMarketValue'", TextView.class);
    target.mTvPE = Utils.findRequiredViewAsType(source, R.id.tv_PE, "field 'mTvPE'", TextView.class);
    // This view fills a field and also takes clicks, so it is found once as a plain View, cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer' and method 'onViewClick'");
    target.mLlStockInfoContainer = Utils.castView(view, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer'", LinearLayout.class);
    viewStockInfoContainer = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClick once. Both containers share this handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content_container, "field 'mLlContentContainer' and method 'onViewClick'");
    target.mLlContentContainer = Utils.castView(view, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
    viewContentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneMeetingViewHolder target = this.target;
    // Guards against a double unbind; this.target is cleared right after the check, so a second
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners keeps the anonymous classes, which hold the holder, from keeping it
    // reachable through these views.
    viewStockInfoContainer.setOnClickListener(null);
    viewStockInfoContainer = null;
    viewContentContainer.setOnClickListener(null);
    viewContentContainer = null;
  }
}
