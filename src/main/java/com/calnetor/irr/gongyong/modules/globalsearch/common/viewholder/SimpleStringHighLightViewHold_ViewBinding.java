/*
 * Binds the single text view of a highlighted-text list row into its holder and clears it on
 * unbind. The lookup throws if the row layout lacks tv_itemtext or the view there is not a
 * TextView, and a second unbind throws as well.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SimpleStringHighLightViewHold_ViewBinding implements Unbinder {
  private SimpleStringHighLightViewHold target;

  @UiThread
  public SimpleStringHighLightViewHold_ViewBinding(SimpleStringHighLightViewHold target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_itemtext, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStringHighLightViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
