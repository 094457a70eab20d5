/*
 * Wires a TitleViewHold to its header layout. The constructor finds the three content text views
 * and the bottom line by id and stores them in the holder, and unbind clears them. A missing id or
 * a wrong view type throws during the constructor.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MediaWorksViewHolder$TitleViewHold_ViewBinding implements Unbinder {
  private MediaWorksViewHolder.TitleViewHold target;

  @UiThread
  public MediaWorksViewHolder$TitleViewHold_ViewBinding(MediaWorksViewHolder.TitleViewHold target,
      View source) {
    this.target = target;

    target.mTvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'mTvContent0'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaWorksViewHolder.TitleViewHold target = this.target;
    // A repeated unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent0 = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mVBottomLine = null;
  }
}
