/*
 * Fills a SearchResultViewHolder's name and code text fields by id lookup under the row view
 * passed in, and clears them again on unbind, which may be called only once.
 */
package com.calnetor.irr.gongyong.modules.smartreport.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultViewHolder target;

  @UiThread
  public SearchResultViewHolder_ViewBinding(SearchResultViewHolder target, View source) {
    this.target = target;

    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvTickerCode = Utils.findRequiredViewAsType(source, R.id.tv_tickerCode, "field 'mTvTickerCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before nulling the fields makes a second unbind call throw
    // instead of silently repeating.
    SearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTickerName = null;
    target.mTvTickerCode = null;
  }
}
