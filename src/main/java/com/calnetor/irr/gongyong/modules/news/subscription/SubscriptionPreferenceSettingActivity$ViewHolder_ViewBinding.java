/*
 * Fills the ViewHolder's button field from the item view it is given, looking up id tv_content and
 * failing if that view is missing or is not a Button, and clears the field again on unbind.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SubscriptionPreferenceSettingActivity$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionPreferenceSettingActivity.ViewHolder target;

  @UiThread
  public SubscriptionPreferenceSettingActivity$ViewHolder_ViewBinding(SubscriptionPreferenceSettingActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionPreferenceSettingActivity.ViewHolder target = this.target;
    // Because target is nulled before the field is cleared, a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
