/*
 * Connects an AnnouncementViewHolder to its inflated layout by looking up five required views by
 * id. unbind releases them.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class AnnouncementViewHolder_ViewBinding implements Unbinder {
  private AnnouncementViewHolder target;

  @UiThread
  public AnnouncementViewHolder_ViewBinding(AnnouncementViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched type fails at bind time, with the field name in the error.
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mBottomLine'");
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_Title_One, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_Title_Two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_PublishTime, "field 'mTvPublishTime'", TextView.class);
    target.mTitleGap = Utils.findRequiredView(source, R.id.title_gap, "field 'mTitleGap'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLine = null;
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvPublishTime = null;
    target.mTitleGap = null;
  }
}
