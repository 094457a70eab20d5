/*
 * Butter Knife binding for HoldCompanyScrollViewHolder that fills its name label, eight content
 * labels and its horizontal scroll view from the given root view. unbind releases those views by
 * setting each field to null and refuses a second call.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class HoldCompanyScrollViewHolder_ViewBinding implements Unbinder {
  private HoldCompanyScrollViewHolder target;

  /**
   * source is the holder's item view; all ten ids must be in that layout, or binding throws.
   */
  @UiThread
  public HoldCompanyScrollViewHolder_ViewBinding(HoldCompanyScrollViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view is a TextView, and the
    // description string ends up in the error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mTvContent4'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mTvContent5'", TextView.class);
    target.mTvContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mTvContent6'", TextView.class);
    target.mTvContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mTvContent7'", TextView.class);
    target.mTvContent8 = Utils.findRequiredViewAsType(source, R.id.tv_content8, "field 'mTvContent8'", TextView.class);
    // The scroll view must be the ListenerHorizontalScrollView subclass; a plain
    // HorizontalScrollView in the layout would fail the type check.
    target.mHsvScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHsvScrollView'", ListenerHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldCompanyScrollViewHolder target = this.target;
    // Guards against double unbinding: the first call clears target, so a repeated call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be collected after the holder is dropped; any
    // holder code that runs afterwards must allow for null fields.
    target.mTvName = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mTvContent4 = null;
    target.mTvContent5 = null;
    target.mTvContent6 = null;
    target.mTvContent7 = null;
    target.mTvContent8 = null;
    target.mHsvScrollView = null;
  }
}
