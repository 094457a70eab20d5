/*
 * Binds the single title TextView of a view holder's layout into its field, and clears it on
 * unbind, which may run only once.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainOperateLeftViewHolder_ViewBinding implements Unbinder {
  private MainOperateLeftViewHolder target;

  @UiThread
  public MainOperateLeftViewHolder_ViewBinding(MainOperateLeftViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mTvLeftTitle if the id is missing or its view is not a
    // TextView.
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOperateLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTitle = null;
  }
}
