/*
 * Looks up the privilege source detail activity's content text, picture and buy text views and
 * stores them in its fields, then clears those fields on unbind. No listeners are attached here,
 * so unbinding only drops references.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class DataPrivilegeSourceDetailActivity_ViewBinding implements Unbinder {
  private DataPrivilegeSourceDetailActivity target;

  @UiThread
  public DataPrivilegeSourceDetailActivity_ViewBinding(
      DataPrivilegeSourceDetailActivity target) {
    // The decor view is the search root, so the activity's content must already be set when this
    // runs, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPrivilegeSourceDetailActivity_ViewBinding(
      DataPrivilegeSourceDetailActivity target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPrivilegeSourceDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvPicture = null;
    target.mTvBuy = null;
  }
}
