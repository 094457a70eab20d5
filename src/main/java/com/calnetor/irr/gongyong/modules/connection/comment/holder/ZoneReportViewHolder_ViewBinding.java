/*
 * Connects a ZoneReportViewHolder to its row layout. The constructor fills each bound field by id
 * and type and routes taps on the stock and content containers to onClick. unbind clears the
 * fields and listeners again. A missing id or mismatched view type makes the lookup throw, with
 * the quoted description naming the binding.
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
import com.calnetor.irr.gongyong.modules.connection.widget.DYRatingBar;

public class ZoneReportViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated unbind call can be detected.
   */
  private ZoneReportViewHolder target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View stockInfoContainerView;

  private View contentContainerView;

  @UiThread
  public ZoneReportViewHolder_ViewBinding(final ZoneReportViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mIvLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'mIvLineTop'", ImageView.class);
    target.mIvLineBottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'mIvLineBottom'", ImageView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_marketValue, "field 'mTvMarketValue'", TextView.class);
    target.mTvPE = Utils.findRequiredViewAsType(source, R.id.tv_PE, "field 'mTvPE'", TextView.class);
    // Looked up once and used both as the mLlStockInfoContainer field and as the click target.
    view = Utils.findRequiredView(source, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer' and method 'onClick'");
    target.mLlStockInfoContainer = Utils.castView(view, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer'", LinearLayout.class);
    stockInfoContainerView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the stock
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mRbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingBar, "field 'mRbRatingBar'", DYRatingBar.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
    // The content container has no field in ZoneReportViewHolder, so it is looked up only to
    // attach the click handler. It is kept so unbind can detach that handler.
    view = Utils.findRequiredView(source, R.id.ll_content_container, "method 'onClick'");
    contentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneReportViewHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's views are null and setContent must not be called again.
    target.mTvUpdateTime = null;
    target.mIvLineTop = null;
    target.mIvLineBottom = null;
    target.mTvReportTitle = null;
    target.mTvComment = null;
    target.mTvTickerName = null;
    target.mTvMarketValue = null;
    target.mTvPE = null;
    target.mLlStockInfoContainer = null;
    target.mTvAuthor = null;
    target.mRbRatingBar = null;
    target.mTvYear = null;
    target.mIvGrayDot = null;

    // Clearing the listeners releases the anonymous classes that reference the holder through
    // target.
    stockInfoContainerView.setOnClickListener(null);
    stockInfoContainerView = null;
    contentContainerView.setOnClickListener(null);
    contentContainerView = null;
  }
}
