/*
 * Binds VequSpoSimpleViewHolder's five TextView fields and a bottom line view from an item's root
 * view. unbind nulls them after a check that allows it to run only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class VequSpoSimpleViewHolder_ViewBinding implements Unbinder {
  private VequSpoSimpleViewHolder target;

  @UiThread
  public VequSpoSimpleViewHolder_ViewBinding(VequSpoSimpleViewHolder target, View source) {
    this.target = target;

    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mTvTickerName = Utils.findRequiredViewAsType(source, R.id.tv_tickerName, "field 'mTvTickerName'", TextView.class);
    target.mTvEventProcedure = Utils.findRequiredViewAsType(source, R.id.tv_eventProcedure, "field 'mTvEventProcedure'", TextView.class);
    target.mTvIssuePrice = Utils.findRequiredViewAsType(source, R.id.tv_issuePrice, "field 'mTvIssuePrice'", TextView.class);
    target.mTvChangePercent = Utils.findRequiredViewAsType(source, R.id.tv_changePercent, "field 'mTvChangePercent'", TextView.class);
    // Looked up as a plain View with no cast, so any view class with this id is accepted.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VequSpoSimpleViewHolder target = this.target;
    // Throws if unbind is called again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdateTime = null;
    target.mTvTickerName = null;
    target.mTvEventProcedure = null;
    target.mTvIssuePrice = null;
    target.mTvChangePercent = null;
    target.mViewLineBottom = null;
  }
}
