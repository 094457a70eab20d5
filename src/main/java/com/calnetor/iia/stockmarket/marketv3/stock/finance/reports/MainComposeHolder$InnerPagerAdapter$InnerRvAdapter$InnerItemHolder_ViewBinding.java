/*
 * Binds the label and value TextViews of an InnerItemHolder to the views with the ids tv_label and
 * tv_value. unbind clears both fields so the holder no longer refers to them.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class MainComposeHolder$InnerPagerAdapter$InnerRvAdapter$InnerItemHolder_ViewBinding implements Unbinder {
  private MainComposeHolder.InnerPagerAdapter.InnerRvAdapter.InnerItemHolder target;

  @UiThread
  public MainComposeHolder$InnerPagerAdapter$InnerRvAdapter$InnerItemHolder_ViewBinding(
      MainComposeHolder.InnerPagerAdapter.InnerRvAdapter.InnerItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or points to a view
    // of another type.
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainComposeHolder.InnerPagerAdapter.InnerRvAdapter.InnerItemHolder target = this.target;
    // Calling unbind a second time throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
    target.mTvValue = null;
  }
}
