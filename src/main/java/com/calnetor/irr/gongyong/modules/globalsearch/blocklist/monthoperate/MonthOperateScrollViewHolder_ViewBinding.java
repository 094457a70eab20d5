/*
 * Binds a row's name, five content TextViews and a horizontal scroll view into a view holder, then
 * nulls all seven on unbind. Lookups happen once in the constructor against the given root.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class MonthOperateScrollViewHolder_ViewBinding implements Unbinder {
  private MonthOperateScrollViewHolder target;

  @UiThread
  public MonthOperateScrollViewHolder_ViewBinding(MonthOperateScrollViewHolder target,
      View source) {
    this.target = target;

    // Lookups run top to bottom, and the first missing or mistyped view throws
    // IllegalStateException, so later fields remain unset.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvContent4'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContent5'", TextView.class);
    // castView checks the view is a ListenerHorizontalScrollView and throws IllegalStateException
    // if the view under hsv_scrollView has another type.
    target.mHsvScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHsvScrollView'", ListenerHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOperateScrollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so a second unbind throws.
    this.target = null;

    target.mTvName = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mTvContent4 = null;
    target.mTvContent5 = null;
    target.mHsvScrollView = null;
  }
}
