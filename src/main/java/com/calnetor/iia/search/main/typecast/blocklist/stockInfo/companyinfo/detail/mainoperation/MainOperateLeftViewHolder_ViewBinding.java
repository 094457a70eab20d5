/*
 * Finds the left-title text view under a given root, stores it in the holder's field, and clears
 * it in unbind. unbind may run only once.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;

public class MainOperateLeftViewHolder_ViewBinding implements Unbinder {
  private MainOperateLeftViewHolder target;

  @UiThread
  public MainOperateLeftViewHolder_ViewBinding(MainOperateLeftViewHolder target, View source) {
    this.target = target;

    // A root without tv_left_title makes this throw, and the error message names the field.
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
