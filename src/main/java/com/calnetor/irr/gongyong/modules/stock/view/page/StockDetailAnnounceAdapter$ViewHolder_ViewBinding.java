/*
 * Fills a StockDetailAnnounceAdapter.ViewHolder from one inflated list row. Five views are found
 * by id, and two colors are resolved from the row's context for the read and unread title states.
 * unbind clears only the view fields. The two int colors stay in place, since a primitive holds no
 * reference to the row.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockDetailAnnounceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockDetailAnnounceAdapter.ViewHolder target;

  @UiThread
  public StockDetailAnnounceAdapter$ViewHolder_ViewBinding(StockDetailAnnounceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'mPublishTime'", TextView.class);
    target.mNoteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Note_RelativeLayout, "field 'mNoteRelativeLayout'", RelativeLayout.class);
    // The colors are resolved through the row view's context, so they follow that context's
    // resources; getView uses mNomalColor for unread titles and mPressColor for read ones.
    Context context = source.getContext();
    target.mNomalColor = ContextCompat.getColor(context, R.color.color_H9);
    target.mPressColor = ContextCompat.getColor(context, R.color.color_H11);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailAnnounceAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mSource = null;
    target.mPublishTime = null;
    target.mNoteRelativeLayout = null;
  }
}
