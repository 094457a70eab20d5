/*
 * Connects a NewsBaseAdapter.ViewHolder to its row. It fills the four text views and the cluster
 * button, routes clicks on the button and the item container to the holder's onClick, and reads
 * the two title colors. unbind clears the fields and listeners and can be called only once.
 */
package com.calnetor.irr.gongyong.modules.news.news.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewsBaseAdapter$ViewHolder_ViewBinding implements Unbinder {

  private NewsBaseAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener from the tv_btn_cluter view; view2131756178 does the
   * same for ll_item_container.
   */
  private View view2131756313;

  private View view2131756178;

  @UiThread
  public NewsBaseAdapter$ViewHolder_ViewBinding(final NewsBaseAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the row has no such view, so
    // the layout must contain all of them.
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publishTime, "field 'mTvPublishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cluter, "field 'mTvBtnCluter' and method 'onClick'");
    target.mTvBtnCluter = Utils.castView(view, R.id.tv_btn_cluter, "field 'mTvBtnCluter'", TextView.class);
    view2131756313 = view;
    // Debounced, so taps in quick succession after the first are ignored rather than each opening
    // the detail page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_container, "method 'onClick'");
    view2131756178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    Context context = source.getContext();
    target.mNomalColor = ContextCompat.getColor(context, R.color.color_H9);
    target.mPressColor = ContextCompat.getColor(context, R.color.color_H11);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsBaseAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvSource = null;
    target.mTvPublishTime = null;
    target.mTvBtnCluter = null;

    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131756178.setOnClickListener(null);
    view2131756178 = null;
  }
}
