/*
 * Connects a SubscribeManageGridAdapter.SimpleViewHolder to its row views and later releases them.
 * The constructor finds the text view and delete icon by id, failing if either is missing or has
 * the wrong type. unbind nulls both fields so the holder no longer refers to them.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SubscribeManageGridAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SubscribeManageGridAdapter.SimpleViewHolder target;

  @UiThread
  public SubscribeManageGridAdapter$SimpleViewHolder_ViewBinding(
      SubscribeManageGridAdapter.SimpleViewHolder target, View source) {
    // Kept so unbind can clear the fields of this same holder.
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeManageGridAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, because the target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvDelete = null;
  }
}
