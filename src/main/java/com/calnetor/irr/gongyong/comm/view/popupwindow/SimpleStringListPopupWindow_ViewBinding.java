/*
 * Looks up the LinearLayoutListView with id ll_list under the given source view, stores it in the
 * popup's mLlList, and nulls it again on unbind.
 */
package com.calnetor.irr.gongyong.comm.view.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.LinearLayoutListView;

public class SimpleStringListPopupWindow_ViewBinding implements Unbinder {
  private SimpleStringListPopupWindow target;

  @UiThread
  public SimpleStringListPopupWindow_ViewBinding(SimpleStringListPopupWindow target, View source) {
    this.target = target;

    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayoutListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStringListPopupWindow target = this.target;
    // target doubles as the bound flag: it is nulled before the field is cleared, so a repeat
    // unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlList = null;
  }
}
