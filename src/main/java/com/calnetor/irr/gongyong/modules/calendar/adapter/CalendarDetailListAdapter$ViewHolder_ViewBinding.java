/*
 * Connects the adapter's ViewHolder to its row views: the constructor looks up each required view
 * by id into the holder's fields and sends clicks on cell_content to target.onClick. unbind undoes
 * this once, setting every field to null and removing the click listener.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CalendarDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailListAdapter.ViewHolder target;

  /**
   * Keeps the cell_content view so unbind can detach its click listener later.
   */
  private View view2131690449;

  @UiThread
  public CalendarDetailListAdapter$ViewHolder_ViewBinding(
      final CalendarDetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_center_tag, "field 'mTvType'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBottomContent0 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_0, "field 'mTvBottomContent0'", TextView.class);
    target.mTvBottomContent1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_1, "field 'mTvBottomContent1'", TextView.class);
    target.mTvBottomContent2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content_2, "field 'mTvBottomContent2'", TextView.class);
    target.mLlBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'mLlBottomContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cell_content, "field 'mCellContent' and method 'onClick'");
    target.mCellContent = Utils.castView(view, R.id.cell_content, "field 'mCellContent'", RelativeLayout.class);
    view2131690449 = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap calls target.onClick once.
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
    CalendarDetailListAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so a second call to unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvSource = null;
    target.mTvTitle = null;
    target.mTvBottomContent0 = null;
    target.mTvBottomContent1 = null;
    target.mTvBottomContent2 = null;
    target.mLlBottomContent = null;
    target.mCellContent = null;

    view2131690449.setOnClickListener(null);
    view2131690449 = null;
  }
}
