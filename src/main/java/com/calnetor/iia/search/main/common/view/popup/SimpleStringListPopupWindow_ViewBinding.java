/*
 * Binds the list container of a SimpleStringListPopupWindow to its mLlList field and clears it on
 * unbind.
 */
package com.calnetor.iia.search.main.common.view.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

public class SimpleStringListPopupWindow_ViewBinding implements Unbinder {
  private SimpleStringListPopupWindow target;

  @UiThread
  public SimpleStringListPopupWindow_ViewBinding(SimpleStringListPopupWindow target, View source) {
    this.target = target;

    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlList'", LinearLayoutListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStringListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlList = null;
  }
}
