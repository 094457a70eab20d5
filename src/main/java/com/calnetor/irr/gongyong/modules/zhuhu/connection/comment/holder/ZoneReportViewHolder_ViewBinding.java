/*
 * Binds a report-row holder to the views of its row and undoes that binding. The constructor
 * resolves each required view by id from source into a field of the holder. It then wires the
 * stock-info container and the content container to the holder's onClick through debouncing
 * listeners. The content container gets a listener but no field. unbind clears the fields and both
 * listeners, and a second call throws because target is already null.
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
import com.calnetor.irr.gongyong.modules.connection.widget.DYRatingBar;

public class ZoneReportViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ZoneReportViewHolder target;

  /**
   * Referenced only so unbind can remove the stock-info container's click listener.
   */
  private View viewStockInfoContainer;

  /**
   * The holder has no field for the content container, so this is the only handle unbind has for
   * clearing its listener.
   */
  private View viewContentContainer;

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
    // The description names both the field and the handler, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer' and method 'onClick'");
    target.mLlStockInfoContainer = Utils.castView(view, R.id.ll_stockInfo_container, "field 'mLlStockInfoContainer'", LinearLayout.class);
    viewStockInfoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    // The rating bar is checked against DYRatingBar, so a layout with another view type under this
    // id fails at bind time rather than on first use.
    target.mRbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingBar, "field 'mRbRatingBar'", DYRatingBar.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mIvGrayDot = Utils.findRequiredViewAsType(source, R.id.iv_gary_dot, "field 'mIvGrayDot'", ImageView.class);
    // Click-only binding: the view is found by id but never cast or stored in the holder.
    view = Utils.findRequiredView(source, R.id.ll_content_container, "method 'onClick'");
    viewContentContainer = view;
    // Shares onClick with the stock-info container; the handler gets the clicked view to tell the
    // two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Both saved views must be non-null here, which holds whenever the constructor finished
    // without throwing.
    viewStockInfoContainer.setOnClickListener(null);
    viewStockInfoContainer = null;
    viewContentContainer.setOnClickListener(null);
    viewContentContainer = null;
  }
}
