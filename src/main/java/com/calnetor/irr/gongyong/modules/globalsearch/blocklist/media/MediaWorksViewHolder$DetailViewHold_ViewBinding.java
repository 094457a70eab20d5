/*
 * Wires a DetailViewHold to its inflated layout. The constructor looks up the three content text
 * views, the new badge and the bottom line by id and stores them in the holder's fields. unbind
 * clears those fields again. findRequiredViewAsType throws when an id is missing or the view is
 * not a TextView.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MediaWorksViewHolder$DetailViewHold_ViewBinding implements Unbinder {
  private MediaWorksViewHolder.DetailViewHold target;

  @UiThread
  public MediaWorksViewHolder$DetailViewHold_ViewBinding(
      MediaWorksViewHolder.DetailViewHold target, View source) {
    this.target = target;

    target.mTvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'mTvContent0'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mNew'", TextView.class);
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaWorksViewHolder.DetailViewHold target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent0 = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mNew = null;
    target.mVBottomLine = null;
  }
}
