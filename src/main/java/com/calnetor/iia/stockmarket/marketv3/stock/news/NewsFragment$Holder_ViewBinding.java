/*
 * Binds the title, time and sub-content text views of a NewsFragment.Holder row and clears them on
 * unbind. The holder's constructor triggers this binding through ButterKnife.bind.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class NewsFragment$Holder_ViewBinding implements Unbinder {
  private NewsFragment.Holder target;

  @UiThread
  public NewsFragment$Holder_ViewBinding(NewsFragment.Holder target, View source) {
    // This two-argument form is the only constructor, and the row's item view is passed as the
    // search root.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSubContent = Utils.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'mTvSubContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment.Holder target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvSubContent = null;
  }
}
