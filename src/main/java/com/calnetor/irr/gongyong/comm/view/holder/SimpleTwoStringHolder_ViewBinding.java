/*
 * Binds a SimpleTwoStringHolder's two TextView fields to the views with ids tv_first and tv_second
 * under a source view, and nulls them again on unbind; the constructor must run first, and unbind
 * may run only once.
 */
package com.calnetor.irr.gongyong.comm.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SimpleTwoStringHolder_ViewBinding implements Unbinder {
  private SimpleTwoStringHolder target;

  @UiThread
  public SimpleTwoStringHolder_ViewBinding(SimpleTwoStringHolder target, View source) {
    this.target = target;

    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTwoStringHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirst = null;
    target.mTvSecond = null;
  }
}
