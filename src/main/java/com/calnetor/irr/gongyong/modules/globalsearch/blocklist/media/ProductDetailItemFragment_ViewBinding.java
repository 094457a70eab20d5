/*
 * Looks up a fragment's views inside a given root view, stores them in the fragment's fields and
 * connects two of them to the fragment's onClick. It also loads three arrow drawables from the
 * root view's context. The constructor does every lookup in one pass. unbind later nulls the six
 * view fields, detaches both click listeners and may run only once per instance.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class ProductDetailItemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the binding as already cleared.
   */
  private ProductDetailItemFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View mTvDateClickView;
  private View mTvTicketClickView;

  @UiThread
  public ProductDetailItemFragment_ViewBinding(final ProductDetailItemFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no such id. castView throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date_, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.tv_date_, "field 'mTvDate'", TextView.class);
    mTvDateClickView = view;
    // Both clickable views call the same onClick, so the fragment tells them apart by the view
    // passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket, "field 'mTvTicket' and method 'onClick'");
    target.mTvTicket = Utils.castView(view, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    mTvTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'mHeaderContainer'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", CListView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mNetworkAbnormalStateView = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNetworkAbnormalStateView'", NetworkAbnormalStateView.class);

    // The three sort drawables are resolved through the root view's context, so they use that
    // context's resources.
    Context context = source.getContext();
    target.mNormalSortBtn = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn);
    target.mAscSortBtn = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_top);
    target.mDescSortBtn = ContextCompat.getDrawable(context, R.drawable.ic_arrow_btn_below);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailItemFragment target = this.target;
    // The first call sets target to null, so a second call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTicket = null;
    target.mHeaderContainer = null;
    target.mListView = null;
    target.mLlContent = null;
    target.mNetworkAbnormalStateView = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the fragment.
    mTvDateClickView.setOnClickListener(null);
    mTvDateClickView = null;
    mTvTicketClickView.setOnClickListener(null);
    mTvTicketClickView = null;
  }
}
